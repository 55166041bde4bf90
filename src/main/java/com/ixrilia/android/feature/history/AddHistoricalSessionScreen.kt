/*
 * A Compose form for backfilling a past birding session, in which every field's value comes from
 * AddHistoricalSessionViewModel's uiState and every edit is sent back to a view-model method
 * rather than kept locally. AddHistoricalSessionScreen collects the state, wires the top bar and
 * bottom sheets, and hands the state and callbacks down to AddHistoricalContent, which lays out
 * the sections through the stateless helpers below. Local remember flags only decide whether the
 * species sheet and the date and time dialogs are open; the hotspot sheets are opened and closed
 * through state flags owned by the view model. Saving is a round trip: the Save action calls
 * save(), and when uiState.saved turns true the screen clears that flag and then calls onSaved.
 * Dates cross the Material DatePicker boundary as UTC-midnight epoch millis, using the two
 * extension functions at the end.
 */
package com.ixrilia.android.feature.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.ixrilia.android.core.MediaUrls
import com.ixrilia.android.shared.ui.component.CustomHotspotEditorSheet
import com.ixrilia.android.shared.ui.component.HotspotPickerSheet
import com.ixrilia.android.shared.ui.component.SpeciesPickerSheet
import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMIconSize
import com.ixrilia.android.shared.ui.theme.BMRadius
import com.ixrilia.android.shared.ui.theme.BMSpacing
import com.ixrilia.android.shared.ui.theme.IxriLiaColor
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Stateless minus/value/plus control that only shows count and forwards taps, with no bounds of
 * its own; each caller applies its own limits, so SessionDetailFields clamps at zero while draft
 * rows pass taps straight to the view model.
 */
@Composable
fun CountStepper(
    count: Int,
    onIncrement: () -> Unit,
    onDecrement: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(BMSpacing.current.s),
    ) {
        IconButton(onClick = onDecrement) {
            Icon(Icons.Default.Remove, contentDescription = null)
        }
        Text(
            text = count.toString(),
            style = BMFont.current.bodyMaxStrong,
            color = MaterialTheme.colorScheme.onSurface,
        )
        IconButton(onClick = onIncrement) {
            Icon(Icons.Default.Add, contentDescription = null)
        }
    }
}

/**
 * Shows date, start time and an optional end time as tappable buttons, each opening its own
 * dialog; the values belong to the caller and only change through the callbacks. The dialogs are
 * composed after the Column so that they open as separate windows over the form, and each confirm
 * reports the picked value before hiding its dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateTimeFields(
    date: LocalDate,
    startTime: LocalTime,
    endTime: LocalTime,
    hasEndTime: Boolean,
    onDateChange: (LocalDate) -> Unit,
    onStartTimeChange: (LocalTime) -> Unit,
    onEndTimeChange: (LocalTime) -> Unit,
    onHasEndTimeChange: (Boolean) -> Unit,
) {
    // Remembered so that the formatters are built once per composition instead of on every
    // recomposition; the date pattern writes year, month and day without zero padding.
    val dateFormatter = remember { DateTimeFormatter.ofPattern("yyyy年M月d日") }
    val timeFormatter = remember { DateTimeFormatter.ofPattern("HH:mm") }

    // These open flags are local UI state, so an open dialog is lost if this composable leaves
    // composition; they are not stored in the view model.
    val showDatePicker = remember { mutableStateOf(false) }
    val showStartPicker = remember { mutableStateOf(false) }
    val showEndPicker = remember { mutableStateOf(false) }

    Column(verticalArrangement = Arrangement.spacedBy(BMSpacing.current.s)) {
        DateTimePickerButton(
            label = "日期",
            value = date.format(dateFormatter),
            onClick = { showDatePicker.value = true },
        )
        DateTimePickerButton(
            label = "开始时间",
            value = startTime.format(timeFormatter),
            onClick = { showStartPicker.value = true },
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("有结束时间", style = BMFont.current.body)
            Switch(checked = hasEndTime, onCheckedChange = onHasEndTimeChange)
        }
        // With the switch off, only the button is hidden; endTime is still passed in and held by
        // the caller, so switching back on shows the earlier end time.
        if (hasEndTime) {
            DateTimePickerButton(
                label = "结束时间",
                value = endTime.format(timeFormatter),
                onClick = { showEndPicker.value = true },
            )
        }
    }

    if (showDatePicker.value) {
        // The picker state exists only while the dialog is shown, so each opening starts again
        // from the current date instead of from an earlier, unconfirmed selection.
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = date.toDatePickerMillis(),
        )
        // On confirm, a null selectedDateMillis (nothing selected) skips onDateChange, but the
        // dialog still closes; dismissing never changes the date.
        DatePickerDialog(
            onDismissRequest = { showDatePicker.value = false },
            confirmButton = {
                TextButton(onClick = {
                    datePickerState.selectedDateMillis?.let { onDateChange(it.toLocalDate()) }
                    showDatePicker.value = false
                }) { Text("确定") }
            },
            dismissButton = {
                TextButton(onClick = { showDatePicker.value = false }) { Text("取消") }
            },
        ) {
            DatePicker(state = datePickerState)
        }
    }

    // Start and end share one dialog helper; neither path here checks that the end time comes
    // after the start time.
    if (showStartPicker.value) {
        TimePickerDialog(
            title = "开始时间",
            time = startTime,
            onDismiss = { showStartPicker.value = false },
            onConfirm = { t -> onStartTimeChange(t); showStartPicker.value = false },
        )
    }
    if (showEndPicker.value) {
        TimePickerDialog(
            title = "结束时间",
            time = endTime,
            onDismiss = { showEndPicker.value = false },
            onConfirm = { t -> onEndTimeChange(t); showEndPicker.value = false },
        )
    }
}

/**
 * Button that stacks a small label above the formatted value and fills the row width, so every
 * picker row lines up; contentPadding replaces the default button padding with theme spacing.
 */
@Composable
private fun DateTimePickerButton(
    label: String,
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val spacing = BMSpacing.current
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        contentPadding = PaddingValues(horizontal = spacing.m, vertical = spacing.s),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(BMSpacing.current.xs),
        ) {
            Text(
                text = label,
                style = BMFont.current.caption,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Text(
                text = value,
                style = BMFont.current.bodyLargeMedium,
                color = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}

/**
 * Screen entry point that connects the Hilt view model to the form. The UI never alters form data
 * itself; it only calls view-model methods and redraws from the collected state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddHistoricalSessionScreen(
    onBack: () -> Unit,
    onSaved: () -> Unit,
    modifier: Modifier = Modifier,
    prefilledSpeciesId: String? = null,
    viewModel: AddHistoricalSessionViewModel = hiltViewModel(),
) {
    // Both flows are collected with lifecycle awareness, so collection pauses while the screen is
    // below STARTED and picks up the latest value when it resumes.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val pickerSpecies by viewModel.pickerSpecies.collectAsStateWithLifecycle()
    // Only the species sheet uses a local flag; the hotspot picker and custom editor are shown
    // from uiState flags, so the view model can close them, for example after a selection.
    val showPicker = remember { mutableStateOf(false) }

    // Prefill the draft with the given species, if any.
    androidx.compose.runtime.LaunchedEffect(prefilledSpeciesId) {
        // The effect is keyed on the id, so it runs on the first composition and again only when
        // the id changes, not on every recomposition.
        if (prefilledSpeciesId != null) {
            viewModel.prefillSpecies(prefilledSpeciesId)
        }
    }

    // Treats saved as a one-shot event: the flag is cleared before navigating, so a later
    // recomposition or a return to this screen does not call onSaved a second time. When saved
    // goes back to false, the effect restarts and does nothing.
    LaunchedEffect(uiState.saved) {
        if (uiState.saved) {
            viewModel.clearSavedFlag()
            onSaved()
        }
    }

    // The Save action is enabled only when uiState.canSave is true; the result of save() comes
    // back either through uiState.saved, caught by the effect above, or through uiState.error,
    // shown at the end of the list.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        containerColor = IxriLiaColor.warmBeige,
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text("补录观鸟") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    TextButton(
                        onClick = { viewModel.save() },
                        enabled = uiState.canSave,
                    ) {
                        Text("保存")
                    }
                },
            )
        },
    ) { padding ->
        AddHistoricalContent(
            state = uiState,
            onDateChange = { viewModel.updateDate(it) },
            onStartTimeChange = { viewModel.updateStartTime(it) },
            onEndTimeChange = { viewModel.updateEndTime(it) },
            onHasEndTimeChange = { viewModel.updateHasEndTime(it) },
            onLocationModeChange = { viewModel.updateLocationMode(it) },
            onOpenHotspotPicker = { viewModel.showHotspotPicker() },
            onCountChange = { viewModel.updateCompanionCount(it) },
            onCompleteChange = { viewModel.updateIsComplete(it) },
            onNotesChange = { viewModel.updateNotes(it) },
            onSpeciesClick = { showPicker.value = true },
            onIncrementDraft = { viewModel.increment(it) },
            onDecrementDraft = { viewModel.decrement(it) },
            modifier = Modifier.padding(padding),
        )

        // Picking a species adds it, resets the search query to empty so the next opening starts
        // unfiltered, and closes the sheet; closing without a pick also resets the query. The
        // exclusion set comes from uiState, not from this screen.
        if (showPicker.value) {
            SpeciesPickerSheet(
                query = uiState.pickerQuery,
                list = pickerSpecies,
                excludedSpeciesIds = uiState.excludedSpeciesIds,
                onQueryChange = { viewModel.updatePickerQuery(it) },
                onPick = { s ->
                    viewModel.addSpecies(s)
                    viewModel.updatePickerQuery("")
                    showPicker.value = false
                },
                onClose = { viewModel.updatePickerQuery(""); showPicker.value = false },
            )
        }

        // Visibility, search text, results, nearby list and loading flags all come from uiState;
        // selection, search edits, dismissal and requests to create or edit a custom hotspot are
        // all passed to the view model.
        if (uiState.showHotspotPicker) {
            HotspotPickerSheet(
                hotspot = uiState.selectedHotspot,
                nearby = uiState.nearbyHotspots,
                searchQuery = uiState.hotspotSearchQuery,
                searchResults = uiState.hotspotSearchResults,
                location = uiState.userLocation,
                isLoading = uiState.isLoadingNearby,
                isSearching = uiState.isSearchingHotspots,
                onSearchChange = { viewModel.updateHotspotSearchQuery(it) },
                onDismiss = { viewModel.dismissHotspotPicker() },
                customHotspots = uiState.customHotspots,
                usageCounts = uiState.customHotspotUsageCounts,
                onSelect = { viewModel.selectHotspot(it) },
                onEditCustom = { viewModel.openCustomEditorForEdit(it) },
                onCreateCustom = { viewModel.openCustomEditor(it) },
            )
        }

        // One sheet handles both create and edit: a non-null editingCustomHotspot means an update
        // of that hotspot's id, while null means a new hotspot seeded with customEditorNameSeed.
        // The onSave lambda is rebuilt on each recomposition, so it reads the editing hotspot from
        // the most recently composed state.
        if (uiState.showCustomEditor) {
            CustomHotspotEditorSheet(
                hotspot = uiState.editingCustomHotspot,
                defaultName = uiState.customEditorNameSeed,
                location = uiState.userLocation,
                onSave = { name, lat, lng ->
                    val editing = uiState.editingCustomHotspot
                    if (editing != null) {
                        viewModel.updateCustomHotspot(editing.id, name, lat, lng)
                    } else {
                        viewModel.saveCustomHotspot(name, lat, lng)
                    }
                },
                onDismiss = { viewModel.closeCustomEditor() },
            )
        }
    }
}

/**
 * Stateless body of the form with five titled sections in a LazyColumn; each section is one lazy
 * item, and an error item is appended only when state.error is non-null.
 */
@Composable
private fun AddHistoricalContent(
    state: AddHistoricalSessionUiState,
    onDateChange: (LocalDate) -> Unit,
    onStartTimeChange: (LocalTime) -> Unit,
    onEndTimeChange: (LocalTime) -> Unit,
    onHasEndTimeChange: (Boolean) -> Unit,
    onLocationModeChange: (HistoryLocationMode) -> Unit,
    onOpenHotspotPicker: () -> Unit,
    onCountChange: (Int) -> Unit,
    onCompleteChange: (Boolean) -> Unit,
    onNotesChange: (String) -> Unit,
    onSpeciesClick: () -> Unit,
    onIncrementDraft: (String) -> Unit,
    onDecrementDraft: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = BMSpacing.current
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(IxriLiaColor.warmBeige),
        contentPadding = PaddingValues(spacing.base),
        verticalArrangement = Arrangement.spacedBy(spacing.base),
    ) {
        // 鸟种
        item {
            HistoryFormSection("鸟种") {
                Column(verticalArrangement = Arrangement.spacedBy(spacing.s)) {
                    // Drafts are drawn with forEach inside a single item rather than as lazy
                    // items, so all draft rows are composed whenever the section is on screen.
                    // Each row's callbacks pass only the species id, which is how the view model
                    // tells drafts apart.
                    state.drafts.forEach { draft ->
                        DraftObservationRow(
                            observation = draft,
                            onIncrement = { onIncrementDraft(draft.species.id) },
                            onDecrement = { onDecrementDraft(draft.species.id) },
                        )
                    }
                    Button(onClick = onSpeciesClick) {
                        Text("添加鸟种")
                    }
                }
            }
        }

        // 时间
        item {
            HistoryFormSection("时间") {
                DateTimeFields(
                    date = state.date,
                    startTime = state.startTime,
                    endTime = state.endTime,
                    hasEndTime = state.hasEndTime,
                    onDateChange = onDateChange,
                    onStartTimeChange = onStartTimeChange,
                    onEndTimeChange = onEndTimeChange,
                    onHasEndTimeChange = onHasEndTimeChange,
                )
            }
        }

        // 地点
        item {
            HistoryFormSection("地点") {
                // hotspotName is null while no hotspot is selected, and LocationModeFields then
                // shows a muted placeholder.
                LocationModeFields(
                    mode = state.locationMode,
                    onModeChange = onLocationModeChange,
                    hotspotName = state.selectedHotspot?.displayName,
                    onPickHotspot = onOpenHotspotPicker,
                )
            }
        }

        // 详情
        item {
            HistoryFormSection("详情") {
                SessionDetailFields(
                    companionCount = state.companionCount,
                    isComplete = state.isComplete,
                    onCountChange = onCountChange,
                    onCompleteChange = onCompleteChange,
                )
            }
        }

        // 备注
        item {
            HistoryFormSection("备注") {
                OutlinedTextField(
                    value = state.notes,
                    onValueChange = onNotesChange,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text("备注") },
                    minLines = 3,
                )
            }
        }

        // The error item exists only while an error is set, so clearing the error removes the row
        // instead of leaving an empty gap.
        if (state.error != null) {
            item {
                Text(
                    text = state.error,
                    color = MaterialTheme.colorScheme.error,
                    style = BMFont.current.body,
                )
            }
        }
    }
}

/**
 * One draft row: a Coil-loaded thumbnail for the species id, the display and scientific names, and
 * a count stepper. The faint outline-colored background is what shows while the image loads or if
 * it fails; weight(1f) gives the names the leftover width so the stepper stays at the end, and
 * both names are cut to one line with an ellipsis.
 */
@Composable
private fun DraftObservationRow(
    observation: DraftObservation,
    onIncrement: () -> Unit,
    onDecrement: () -> Unit,
) {
    val spacing = BMSpacing.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spacing.m),
    ) {
        AsyncImage(
            model = MediaUrls.thumbnail(observation.species.id),
            contentDescription = observation.species.displayName,
            modifier = Modifier
                .size(BMIconSize.current.large)
                .clip(RoundedCornerShape(BMRadius.current.chip))
                .background(MaterialTheme.colorScheme.outline.copy(alpha = 0.16f)),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = observation.species.displayName,
                style = BMFont.current.bodyLargeMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = observation.species.scientificName,
                style = BMFont.current.caption,
                fontStyle = FontStyle.Italic,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        CountStepper(
            count = observation.count,
            onIncrement = onIncrement,
            onDecrement = onDecrement,
        )
    }
}

/**
 * White rounded card with a title row, an optional action slot at the far end of that row, and the
 * content below. clip comes before background so that the white fill is rounded, and padding comes
 * after background so that the spacing falls inside the card.
 */
@Composable
fun HistoryFormSection(
    title: String,
    modifier: Modifier = Modifier,
    action: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    val spacing = BMSpacing.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(BMRadius.current.md))
            .background(Color.White)
            .padding(spacing.base),
        verticalArrangement = Arrangement.spacedBy(spacing.m),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = title,
                style = BMFont.current.headline,
                color = MaterialTheme.colorScheme.onSurface,
            )
            action?.invoke()
        }
        content()
    }
}

/**
 * Two chips switch between Forgot and Hotspot. Tapping the Hotspot chip both changes the mode and
 * opens the picker at once; if no onPickHotspot is given, the chip only changes the mode and the
 * picker button does nothing. Forgot mode shows a caption saying the location will be recorded as
 * not remembered.
 */
@Composable
fun LocationModeFields(
    mode: HistoryLocationMode,
    onModeChange: (HistoryLocationMode) -> Unit,
    hotspotName: String? = null,
    onPickHotspot: (() -> Unit)? = null,
) {
    val spacing = BMSpacing.current
    Column(verticalArrangement = Arrangement.spacedBy(spacing.s)) {
        Row(horizontalArrangement = Arrangement.spacedBy(spacing.s)) {
            FilterChip(
                selected = mode == HistoryLocationMode.Forgot,
                onClick = { onModeChange(HistoryLocationMode.Forgot) },
                label = { Text("不记得了") },
            )
            FilterChip(
                selected = mode == HistoryLocationMode.Hotspot,
                onClick = { onModeChange(HistoryLocationMode.Hotspot); onPickHotspot?.invoke() },
                label = { Text("观鸟点") },
            )
        }
        if (mode == HistoryLocationMode.Hotspot) {
            OutlinedButton(
                onClick = { onPickHotspot?.invoke() },
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = spacing.m, vertical = spacing.s),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Falls back to a placeholder in the muted variant color while no hotspot name
                    // is set, so an empty choice looks different from a real one.
                    Text(
                        text = hotspotName ?: "选择观鸟点",
                        modifier = Modifier.weight(1f),
                        style = BMFont.current.bodyLargeMedium,
                        color = if (hotspotName != null) {
                            MaterialTheme.colorScheme.onSurface
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant
                        },
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Icon(
                        imageVector = Icons.Rounded.ChevronRight,
                        contentDescription = null,
                        modifier = Modifier.size(BMIconSize.current.small),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        } else {
            Text(
                text = "地点将记为「不记得了」",
                style = BMFont.current.caption,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/**
 * Companion count stepper and completeness switch. Decrement clamps at zero through maxOf: at a
 * count of 0, maxOf(-1, 0) gives 0, so onCountChange(0) is still called. Increment has no upper
 * limit.
 */
@Composable
fun SessionDetailFields(
    companionCount: Int,
    isComplete: Boolean,
    onCountChange: (Int) -> Unit,
    onCompleteChange: (Boolean) -> Unit,
) {
    val spacing = BMSpacing.current
    Column(verticalArrangement = Arrangement.spacedBy(spacing.s)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text("同行人数: $companionCount", style = BMFont.current.body)
            CountStepper(
                count = companionCount,
                onDecrement = { onCountChange(maxOf(companionCount - 1, 0)) },
                onIncrement = { onCountChange(companionCount + 1) },
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text("完整记录", style = BMFont.current.body)
            Switch(checked = isComplete, onCheckedChange = onCompleteChange)
        }
    }
}

/**
 * Time dialog whose picker state is seeded from time in 24-hour mode and built anew each time the
 * dialog enters composition. Confirm builds a LocalTime from hour and minute only, so any seconds
 * are dropped; for example, 07:45:30 comes back as 07:45:00. Dismiss reports nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TimePickerDialog(
    title: String,
    time: LocalTime,
    onDismiss: () -> Unit,
    onConfirm: (LocalTime) -> Unit,
) {
    val timePickerState = rememberTimePickerState(
        initialHour = time.hour,
        initialMinute = time.minute,
        is24Hour = true,
    )
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            // Use Material 3 TimePicker (requires @OptIn above)
            TimePicker(state = timePickerState)
        },
        confirmButton = {
            TextButton(
                onClick = {
                    val picked = LocalTime.of(timePickerState.hour, timePickerState.minute)
                    onConfirm(picked)
                },
            ) { Text("确定") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("取消") }
        },
    )
}

/**
 * DatePicker works in UTC-midnight epoch millis, so the date is converted at UTC rather than in
 * the device zone; epoch day 1 becomes 86,400,000 ms, and the picker shows the same calendar day
 * whatever the device's offset.
 */
private fun LocalDate.toDatePickerMillis(): Long =
    this.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()

/**
 * Inverse of toDatePickerMillis, read in UTC so that the same calendar day comes back; reading
 * 86,400,000 ms in a zone at UTC-5 would instead give the evening of the day before.
 */
private fun Long.toLocalDate(): LocalDate =
    Instant.ofEpochMilli(this).atZone(ZoneOffset.UTC).toLocalDate()
