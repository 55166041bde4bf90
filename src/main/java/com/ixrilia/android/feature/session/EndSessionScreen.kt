/*
 * Shows the screen that closes a session: a summary card with species count, total count and
 * elapsed time, a card with start and end clock times, and a form with a companion count, a
 * completeness switch, notes and a finish button. EndSessionScreen reads EndSessionUiState from
 * EndSessionViewModel and passes it down to stateless private composables. Every edit and the
 * finish tap flow back up as callbacks bound to the view model's update methods and finish. When
 * the state reports completion, the screen calls onCompleted. Two top-level helpers turn raw
 * seconds and instants into display strings.
 */
package com.ixrilia.android.feature.session

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.AddCircle
import androidx.compose.material.icons.rounded.Flag
import androidx.compose.material.icons.rounded.RemoveCircle
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMIconSize
import com.ixrilia.android.shared.ui.theme.BMRadius
import com.ixrilia.android.shared.ui.theme.BMSpacing
import com.ixrilia.android.shared.ui.theme.IxriLiaColor

import java.time.ZoneId
import java.time.format.DateTimeFormatter

import kotlin.time.Instant

/**
 * Entry composable. The default model is resolved through Hilt from the current
 * ViewModelStoreOwner, and passing model overrides it. onBack is wired only to the top bar's
 * navigation icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EndSessionScreen(
    onBack: () -> Unit,
    onCompleted: () -> Unit,
    modifier: Modifier = Modifier,
    model: EndSessionViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED. Reading .value here means any change
    // to the state recomposes the whole screen.
    val state = model.uiState.collectAsStateWithLifecycle().value

    // Keyed on completed, so the effect restarts only when the flag changes or the screen enters
    // composition again. A screen that re-enters composition while completed is still true calls
    // onCompleted again.
    LaunchedEffect(state.completed) {
        if (state.completed) {
            onCompleted()
        }
    }

    // The Scaffold's inner padding is passed to the form so its content starts below the top app
    // bar.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            CenterAlignedTopAppBar(
                title = { EndSessionAppBarTitle() },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        BackIconGlyph()
                    }
                },
            )
        },
        containerColor = IxriLiaColor.warmBeige,
    ) { padding ->
        EndSessionForm(
            state = state,
            onCompanionCountChange = model::updateCompanionCount,
            onCompleteChange = model::updateIsComplete,
            onNotesChange = model::updateNotes,
            onFinish = model::finish,
            modifier = Modifier.padding(padding),
        )
    }
}

@Composable
private fun EndSessionAppBarTitle() {
    Text(text = "结束观鸟", style = BMFont.current.bodyLargeStrong)
}

@Composable
private fun BackIconGlyph() {
    Icon(imageVector = Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "返回")
}

@Composable
private fun NotesLabel() {
    Text(text = "备注")
}

/**
 * Stateless form: every value comes from state and every change leaves through a callback. The
 * switch, field and stepper therefore update only after the view model emits new state.
 */
@Composable
private fun EndSessionForm(
    state: EndSessionUiState,
    onCompanionCountChange: (Int) -> Unit,
    onCompleteChange: (Boolean) -> Unit,
    onNotesChange: (String) -> Unit,
    onFinish: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = BMSpacing.current
    val font = BMFont.current

    // spacedBy(spacing.base) puts the same gap between the summary card, the time card and the
    // input card.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = IxriLiaColor.warmBeige)
            .padding(spacing.base),
        verticalArrangement = Arrangement.spacedBy(spacing.base),
        horizontalAlignment = Alignment.Start,
    ) {
        EndSessionSummaryCard(state = state)

        EndSessionTimeCard(state = state)

        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(BMRadius.current.l),
            colors = CardDefaults.cardColors(containerColor = Color.White),
        ) {
            Column(
                modifier = Modifier.padding(spacing.base),
                verticalArrangement = Arrangement.spacedBy(spacing.m),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "同行人数",
                        color = MaterialTheme.colorScheme.onSurface,
                        style = font.bodyStrong,
                    )
                    // Both lambdas compute the new count from the value captured in this
                    // composition and send an absolute number, not a delta. For example, at 3 a
                    // plus tap sends 4. In this file the 0..20 range is enforced only by the
                    // stepper's enabled flags.
                    EndSessionStepper(
                        count = state.companionCount,
                        onIncrement = { onCompanionCountChange(state.companionCount + 1) },
                        onDecrement = { onCompanionCountChange(state.companionCount - 1) },
                    )
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(spacing.m),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the text column all the width the Switch does not use. The
                    // switch keeps its natural size at the row end, and a long caption wraps
                    // instead of pushing it off screen.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = "完整记录所有观察到的鸟种",
                            color = MaterialTheme.colorScheme.onSurface,
                            style = font.bodyStrong,
                        )
                        Text(
                            text = "如果有遗漏未记录的鸟种，请关闭此选项",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = font.caption,
                        )
                    }
                    // Controlled switch: it shows the new position only after the view model
                    // publishes the updated isComplete.
                    Switch(
                        checked = state.isComplete,
                        onCheckedChange = onCompleteChange,
                    )
                }

                // Controlled field: each keystroke goes out through onNotesChange and comes back
                // as state.notes. minLines = 3 reserves three lines of height even when the notes
                // are empty.
                OutlinedTextField(
                    value = state.notes,
                    onValueChange = onNotesChange,
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = font.body,
                    label = { NotesLabel() },
                    minLines = 3,
                )

                // The error line is composed only while state.error is non-null, and it shows the
                // message text unchanged.
                state.error?.let { message ->
                    Text(
                        text = message,
                        color = MaterialTheme.colorScheme.error,
                        style = font.caption,
                    )
                }

                // The button is disabled while isSaving is true, so onFinish cannot fire again
                // until the view model clears that flag.
                Button(
                    onClick = onFinish,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.isSaving,
                    colors = ButtonDefaults.buttonColors(containerColor = IxriLiaColor.brandGreen),
                    contentPadding = PaddingValues(spacing.m),
                ) {
                    // While saving, the flag icon and text are replaced by a spinner. The spinner
                    // uses the same small icon size as the flag icon.
                    if (state.isSaving) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(BMIconSize.current.small),
                            color = MaterialTheme.colorScheme.onPrimary,
                        )
                    } else {
                        Icon(
                            imageVector = Icons.Rounded.Flag,
                            contentDescription = null,
                            modifier = Modifier.size(BMIconSize.current.small),
                        )
                        Spacer(modifier = Modifier.size(spacing.s))
                        Text(text = "完成")
                    }
                }
            }
        }
    }
}

/**
 * Stepper for a count meant to stay in 0..20. Minus is enabled only when count > 0 and plus only
 * when count < 20. The same conditions pick brandGreen or the outline color, so disabled buttons
 * look muted. A count outside the range is still displayed as is.
 */
@Composable
private fun EndSessionStepper(
    count: Int,
    onIncrement: () -> Unit,
    onDecrement: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(BMSpacing.current.s),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(
            onClick = onDecrement,
            enabled = count > 0,
        ) {
            Icon(
                imageVector = Icons.Rounded.RemoveCircle,
                contentDescription = "减少",
                tint = if (count > 0) IxriLiaColor.brandGreen else MaterialTheme.colorScheme.outline,
            )
        }

        // The count is shown followed by a unit suffix, with a space between them.
        Text(
            text = "$count 人",
            color = MaterialTheme.colorScheme.onSurface,
            style = BMFont.current.bodyMaxStrong,
        )

        IconButton(
            onClick = onIncrement,
            enabled = count < 20,
        ) {
            Icon(
                imageVector = Icons.Rounded.AddCircle,
                contentDescription = "增加",
                tint = if (count < 20) IxriLiaColor.brandGreen else MaterialTheme.colorScheme.outline,
            )
        }
    }
}

/**
 * SpaceEvenly spreads the free width equally around the three stats, so they stay evenly spaced at
 * any card width.
 */
@Composable
private fun EndSessionSummaryCard(
    state: EndSessionUiState,
    modifier: Modifier = Modifier,
) {
    val spacing = BMSpacing.current
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(BMRadius.current.l),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.s, vertical = spacing.base),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SummaryStat(value = state.speciesCount.toString(), label = "物种数")
            SummaryStat(value = state.totalCount.toString(), label = "总数量")
            // Elapsed time is formatted from elapsedSeconds. Leftover seconds below a full minute
            // are not shown.
            SummaryStat(value = formatElapsedTime(state.elapsedSeconds), label = "时长")
        }
    }
}

/**
 * Shows the session's start and end clock times under a heading.
 */
@Composable
private fun EndSessionTimeCard(
    state: EndSessionUiState,
    modifier: Modifier = Modifier,
) {
    val spacing = BMSpacing.current
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(BMRadius.current.l),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        Column(
            modifier = Modifier.padding(spacing.base),
            verticalArrangement = Arrangement.spacedBy(spacing.s),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "时间",
                color = MaterialTheme.colorScheme.onSurface,
                style = BMFont.current.headline,
            )
            // A null startTime or endTime is shown as "--" by formatTime.
            EndSessionTimeRow(label = "开始时间", value = formatTime(state.startTime))
            EndSessionTimeRow(label = "结束时间", value = formatTime(state.endTime))
        }
    }
}

/**
 * SpaceBetween pushes the label to the left edge and the value to the right edge.
 */
@Composable
private fun EndSessionTimeRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurface,
            style = BMFont.current.body,
        )
        Text(
            text = value,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = BMFont.current.bodyMedium,
        )
    }
}

/**
 * Stacks the value above its caption, both centered horizontally, with an xs gap between them.
 */
@Composable
private fun SummaryStat(
    value: String,
    label: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(BMSpacing.current.xs),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = value,
            color = MaterialTheme.colorScheme.onSurface,
            style = BMFont.current.title,
        )
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = BMFont.current.caption,
        )
    }
}

/**
 * Uses integer division, so partial units are truncated. For 3725 s: hours = 1 and minutes = (3725
 * % 3600) / 60 = 125 / 60 = 2, giving "1h 2m". 59 s gives "0m", and 7200 s gives "2h 0m". The hour
 * part appears only when hours > 0.
 */
private fun formatElapsedTime(secondsLong: Long): String {
    val hours = secondsLong / 3600
    val minutes = (secondsLong % 3600) / 60
    return if (hours > 0) {
        "${hours}h ${minutes}m"
    } else {
        "${minutes}m"
    }
}

/**
 * A null instant yields "--". Otherwise the kotlin.time.Instant is converted to java.time.Instant
 * through epoch milliseconds and formatted as 24-hour HH:mm. For example, epoch 0 in a UTC+8 zone
 * shows "08:00".
 */
private fun formatTime(instant: Instant?): String {
    return instant?.let {
        // The zone is read from ZoneId.systemDefault() on each call, so a change of device time
        // zone shows up at the next recomposition. A new formatter is built on each call.
        DateTimeFormatter.ofPattern("HH:mm")
            .withZone(ZoneId.systemDefault())
            .format(java.time.Instant.ofEpochMilli(it.toEpochMilliseconds()))
    } ?: "--"
}
