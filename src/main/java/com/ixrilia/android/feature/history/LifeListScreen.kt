/*
 * Draws the life list screen from LifeListViewModel's state: a search field, then a spinner, an
 * error with a retry button, or the sectioned species list, with a sort sheet and a first-seen
 * dialog layered above. User actions are forwarded to the view model, and the screen redraws from
 * the new uiState it publishes. Only the sort sheet's visibility is held locally. A row's
 * first-seen control calls selectFirstSeen, and FirstSeenDialog stays on screen for as long as
 * uiState.selectedItem is non-null. The dialog edits the date and the flag through the view model,
 * which also handles save and dismiss.
 */
package com.ixrilia.android.feature.history

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixrilia.android.shared.ui.component.SortSheet
import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMRadius
import com.ixrilia.android.shared.ui.theme.BMSpacing
import com.ixrilia.android.shared.ui.theme.BMSpacingValues
import com.ixrilia.android.shared.ui.theme.IxriLiaColor
import java.time.LocalDate

/**
 * Life list: every species seen, grouped by the chosen sort, with a search field, a sort sheet
 * and a dialog that overrides a species' first-seen date.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LifeListScreen(
    onBack: () -> Unit,
    onOpenSpecies: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: LifeListViewModel = hiltViewModel(),
) {
    // The state is collected only while the lifecycle is at least started, and each new value
    // recomposes the whole screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val spacing = BMSpacing.current
    // This uses plain remember, not rememberSaveable, so an open sort sheet closes again after a
    // configuration change.
    var sortSheetVisible by remember { mutableStateOf(false) }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        containerColor = IxriLiaColor.warmBeige,
        topBar = {
            CenterAlignedTopAppBar(
                title = { lifeListTitle(uiState) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "返回") }
                },
                actions = { IconButton(onClick = { sortSheetVisible = true }) { renderSortIcon() } },
            )
        },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The field shows uiState.query, not local text, so what appears is whatever the view
            // model stores after updateQuery.
            OutlinedTextField(
                value = uiState.query,
                onValueChange = viewModel::updateQuery,
                modifier = Modifier.fillMaxWidth().padding(horizontal = spacing.base, vertical = spacing.s),
                singleLine = true,
                placeholder = { Text("搜索鸟种") },
                trailingIcon = if (uiState.query.isNotEmpty()) {
                    { IconButton(onClick = { viewModel.updateQuery("") }) { renderCloseIcon() } }
                } else {
                    // A null trailing icon leaves no slot, so the clear button exists only while
                    // there is text to clear. Clearing calls updateQuery with an empty string, the
                    // same as any other edit.
                    null
                },
            )
            // The order of the checks decides the view. Loading wins over everything else. An
            // error replaces the list only when there are no sections, so with an error and three
            // loaded sections the list stays and the error text is not shown.
            when {
                uiState.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = IxriLiaColor.brandGreen)
                }
                uiState.error != null && uiState.sections.isEmpty() -> Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(spacing.m, Alignment.CenterVertically),
                ) {
                    // orEmpty only turns a null into empty text; the branch condition has already
                    // required a non-null error.
                    Text(uiState.error.orEmpty(), color = MaterialTheme.colorScheme.error, style = BMFont.current.headline)
                    Button(onClick = viewModel::retry) { renderRetryText() }
                }
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(spacing.base),
                    verticalArrangement = Arrangement.spacedBy(spacing.s),
                ) {
                    // selectFirstSeen becomes each row's first-seen callback, and that is how the
                    // dialog further down gets its selectedItem.
                    buildLifeList(uiState, spacing, onOpenSpecies, viewModel::selectFirstSeen)
                }
            }
        }
    }

    // The arguments are positional: the entries to offer, the current sort, the label for each
    // entry, the choice callback, and a dismiss callback that only hides the sheet here.
    if (sortSheetVisible) {
        SortSheet(
            LifeListSort.entries,
            uiState.sort,
            ::sortLabel,
            viewModel::updateSort,
            { sortSheetVisible = false },
        )
    }

    // The dialog is tied to selectedItem, so it closes when the view model clears that item, not
    // through any flag in this screen.
    uiState.selectedItem?.let { item ->
        FirstSeenDialog(
            item = item,
            date = uiState.firstSeenDate,
            beforeRecords = uiState.firstSeenBeforeRecords,
            onDateChange = viewModel::updateFirstSeenDate,
            onBeforeRecordsChange = viewModel::updateFirstSeenBeforeRecords,
            onSave = viewModel::saveFirstSeen,
            onDismiss = viewModel::dismissFirstSeen,
        )
    }
}

@Composable
private fun lifeListTitle(uiState: LifeListUiState) {
    // The title text comes ready-made from the view model's state.
    Text(uiState.title, style = BMFont.current.bodyLargeStrong)
}

/**
 * One header per titled section, then one row per species of that section. A group title can
 * come back later in the list (see buildGroupedSections), so headers carry no key.
 */
private fun LazyListScope.buildLifeList(
    uiState: LifeListUiState,
    spacing: BMSpacingValues,
    onOpenSpecies: (String) -> Unit,
    onFirstSeen: (LifeListItem) -> Unit,
) {
    // Sections are emitted in list order. A section with a null title adds no header, but its rows
    // still follow.
    uiState.sections.forEach { section ->
        section.title?.let { title ->
            item {
                Text(
                    title,
                    modifier = Modifier.padding(top = spacing.s),
                    style = BMFont.current.captionStrong,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        val items = section.items
        // The key lambda joins the section key and the species id, so a species listed in two
        // sections still gets distinct keys, as LazyColumn requires. For example, section "a" with
        // species "x" gives "a-x". Each row's content is built per index from the same items list.
        items(
            count = items.size,
            key = LifeListContentKeyFunction({ "${section.key}-${it.species.id}" }, items),
            contentType = LifeListContentContentTypeFunction(LifeListContentNullFunction, items),
        ) { index ->
            LifeListContentItemContent(items, onOpenSpecies, onFirstSeen)(this, index)
        }
    }
}

/**
 * Tapping the row opens the species; the trailing first-seen control opens the override dialog.
 */
@Composable
fun LifeListRow(
    item: LifeListItem,
    onClick: () -> Unit,
    onFirstSeen: () -> Unit,
) {
    val spacing = BMSpacing.current
    // Clip comes before background and clickable, so both the fill and the touch ripple take the
    // rounded shape. Padding comes last, so the whole card, padding included, can be tapped.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(BMRadius.current.md))
            .background(IxriLiaColor.cardBackground)
            .clickable(onClick = onClick)
            .padding(spacing.m),
        horizontalArrangement = Arrangement.spacedBy(spacing.m),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the names whatever width the first-seen control leaves. The single-line
        // ellipsis keeps a long name from pushing that control off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                item.species.displayName,
                style = BMFont.current.bodyLargeMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                item.species.scientificName,
                style = BMFont.current.caption,
                fontStyle = FontStyle.Italic,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
            )
        }
        // This inner clickable takes taps on the label and the icon, so they call onFirstSeen and
        // do not also open the species.
        Row(
            modifier = Modifier.clickable(onClick = onFirstSeen),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                firstSeenLabel(item),
                style = BMFont.current.caption,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            renderFirstSeenIcon()
        }
    }
}

private fun firstSeenLabel(item: LifeListItem): String {
    val date = item.entry.firstSeenDate
    // The before-records flag wins over any stored date, and a missing date shows the same fixed
    // label. Only a set date with the flag off is formatted by formatIsoDay.
    return if (item.entry.isBeforeRecords || date == null) "更早以前" else formatIsoDay(date)
}

/**
 * This is an exhaustive when over the enum, so a new LifeListSort entry will not compile until it
 * gets a label here.
 */
internal fun sortLabel(sort: LifeListSort): String = when (sort) {
    LifeListSort.Date -> "首次记录日期"
    LifeListSort.Frequency -> "常见度"
    LifeListSort.Alphabetical -> "拼音"
    LifeListSort.Taxonomic -> "分类"
}

/**
 * The date field takes YYYY-MM-DD; only a text that parses as a date is handed on.
 */
@Composable
private fun FirstSeenDialog(
    item: LifeListItem,
    date: LocalDate,
    beforeRecords: Boolean,
    onDateChange: (LocalDate) -> Unit,
    onBeforeRecordsChange: (Boolean) -> Unit,
    onSave: () -> Unit,
    onDismiss: () -> Unit,
) {
    val spacing = BMSpacing.current
    // The text is keyed on item only. It resets to the given date when another species is opened,
    // but later date changes from the view model do not overwrite what the user is typing.
    var text by remember(item) { mutableStateOf(date.toString()) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("第一次看到「${item.species.displayName}」") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(spacing.s)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text("更早以前（记录之前）", style = BMFont.current.body)
                    // The switch shows the caller's beforeRecords and only reports flips, so it
                    // moves once the view model publishes the new flag.
                    Switch(checked = beforeRecords, onCheckedChange = onBeforeRecordsChange)
                }
                // Every keystroke updates the text, but LocalDate.parse accepts only the ISO form.
                // A half-typed value therefore stays on screen and is not reported, and the view
                // model keeps the last value that parsed. The field is disabled while the
                // before-records switch is on.
                OutlinedTextField(
                    value = text,
                    onValueChange = { value ->
                        text = value
                        runCatching { LocalDate.parse(value) }.getOrNull()?.let(onDateChange)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !beforeRecords,
                    singleLine = true,
                    label = { renderDateText() },
                    placeholder = { renderPlaceholderText() },
                )
            }
        },
        confirmButton = { TextButton(onClick = onSave) { renderDoneText() } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
    )
}
