package com.ixrilia.android.feature.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixrilia.android.core.cbr.CbrSpeciesEntry
import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.shared.ui.component.CustomHotspotEditorSheet
import com.ixrilia.android.shared.ui.component.HotspotPickerSheet
import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMIconSize
import com.ixrilia.android.shared.ui.theme.BMSpacing
import com.ixrilia.android.shared.ui.theme.BMSpacingValues
import com.ixrilia.android.shared.ui.theme.IxriLiaColor
import java.time.LocalDate
import java.time.LocalTime

/**
 * Preview of a CBR report screenshot read by the view model: date and times, place with suggested
 * hotspots, matched and unmatched species. Saving stores the session and calls onImported.
 */
@Composable
fun CbrImportPreviewScreen(
    onBack: () -> Unit,
    onImported: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CbrImportPreviewViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    LaunchedEffect(uiState.saved) {
        if (uiState.saved) onImported()
    }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        containerColor = IxriLiaColor.warmBeige,
        topBar = { topBar(onBack, viewModel, uiState) },
    ) { padding ->
        screenBody(uiState, viewModel, padding)
    }

    if (uiState.showHotspotPicker) {
        HotspotPickerSheet(
            hotspot = uiState.selectedHotspot,
            nearby = uiState.nearbyHotspots,
            searchQuery = uiState.hotspotSearchQuery,
            searchResults = uiState.hotspotSearchResults,
            location = null,
            isLoading = uiState.isLoadingNearby,
            isSearching = uiState.isSearchingHotspots,
            onSearchChange = viewModel::updateHotspotSearchQuery,
            onSelect = viewModel::selectHotspot,
            onDismiss = viewModel::dismissHotspotPicker,
            customHotspots = uiState.customHotspots,
            usageCounts = uiState.customHotspotUsageCounts,
            onCreateCustom = viewModel::openCustomEditor,
            onEditCustom = viewModel::openCustomEditorForEdit,
            onDeleteCustom = viewModel::deleteCustomHotspot,
        )
    }

    if (uiState.showCustomEditor) {
        CustomHotspotEditorSheet(
            hotspot = uiState.editingCustomHotspot,
            defaultName = uiState.customEditorNameSeed,
            location = null,
            onSave = { name, lat, lng -> submitCustomHotspot(uiState, viewModel, name, lat, lng) },
            onDismiss = viewModel::closeCustomEditor,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun topBar(onBack: () -> Unit, viewModel: CbrImportPreviewViewModel, uiState: CbrImportPreviewUiState) {
    CenterAlignedTopAppBar(
        title = { Text("导入分享图", style = BMFont.current.bodyLargeStrong) },
        navigationIcon = {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, "返回") }
        },
        actions = { saveButton(viewModel, uiState) },
    )
}

@Composable
private fun RowScope.saveButton(viewModel: CbrImportPreviewViewModel, uiState: CbrImportPreviewUiState) {
    TextButton(onClick = viewModel::save, enabled = uiState.canSave) {
        if (uiState.isSaving) {
            CircularProgressIndicator(modifier = Modifier.size(BMIconSize.current.small), color = IxriLiaColor.brandGreen)
        } else {
            Text("保存")
        }
    }
}

@Composable
private fun screenBody(uiState: CbrImportPreviewUiState, viewModel: CbrImportPreviewViewModel, padding: PaddingValues) {
    val spacing = BMSpacing.current
    when {
        uiState.isLoading -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(spacing.m)) {
                CircularProgressIndicator(color = IxriLiaColor.brandGreen)
                Text("正在识别分享图…", style = BMFont.current.body, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        // Without a result there is nothing to edit, so the error takes the whole screen.
        uiState.importResult == null -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            Text(
                uiState.error ?: "导入失败",
                modifier = Modifier.padding(spacing.xl),
                color = MaterialTheme.colorScheme.error,
                style = BMFont.current.headline,
            )
        }
        else -> LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(spacing.base),
            verticalArrangement = Arrangement.spacedBy(spacing.base),
        ) {
            item { importHeaderItem(uiState, spacing) }
            item {
                dateTimeItem(uiState, viewModel::updateDate, viewModel::updateStartTime, viewModel::updateEndTime, viewModel::updateHasEndTime)
            }
            item {
                HistoryFormSection("地点") {
                    locationContent(spacing, uiState, viewModel::showHotspotPicker, viewModel::selectHotspot)
                }
            }
            item {
                HistoryFormSection("详情") {
                    sessionDetailFields(uiState, viewModel::updateCompanionCount, viewModel::updateIsComplete)
                }
            }
            item { importSummaryItem(uiState, spacing) }
            item {
                HistoryFormSection("备注") {
                    OutlinedTextField(
                        value = uiState.notes,
                        onValueChange = viewModel::updateNotes,
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { Text("备注") },
                        minLines = 2,
                    )
                }
            }
            item { importFooterItem(uiState, spacing) }
        }
    }
}

/**
 * Report number, recorder and the place as written in the report, then the cross-day warning.
 */
@Composable
private fun LazyItemScope.importHeaderItem(uiState: CbrImportPreviewUiState, spacing: BMSpacingValues) {
    val result = uiState.importResult ?: return
    Column(verticalArrangement = Arrangement.spacedBy(spacing.xs)) {
        result.reportId?.let { Text("报告编号 $it", style = BMFont.current.bodyStrong) }
        result.recorder?.let {
            Text("记录用户 $it", style = BMFont.current.caption, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        uiState.crossDayWarning?.let {
            Text(it, style = BMFont.current.caption, color = MaterialTheme.colorScheme.error)
        }
    }
}

@Composable
private fun LazyItemScope.dateTimeItem(
    uiState: CbrImportPreviewUiState,
    onDateChange: (LocalDate) -> Unit,
    onStartTimeChange: (LocalTime) -> Unit,
    onEndTimeChange: (LocalTime) -> Unit,
    onHasEndTimeChange: (Boolean) -> Unit,
) {
    HistoryFormSection("时间") {
        dateTimeFields(uiState, onDateChange, onStartTimeChange, onEndTimeChange, onHasEndTimeChange)
    }
}

@Composable
private fun dateTimeFields(
    uiState: CbrImportPreviewUiState,
    onDateChange: (LocalDate) -> Unit,
    onStartTimeChange: (LocalTime) -> Unit,
    onEndTimeChange: (LocalTime) -> Unit,
    onHasEndTimeChange: (Boolean) -> Unit,
) {
    DateTimeFields(
        date = uiState.date,
        startTime = uiState.startTime,
        endTime = uiState.endTime,
        hasEndTime = uiState.hasEndTime,
        onDateChange = onDateChange,
        onStartTimeChange = onStartTimeChange,
        onEndTimeChange = onEndTimeChange,
        onHasEndTimeChange = onHasEndTimeChange,
    )
}

/**
 * The place from the report, the chosen hotspot (tap to open the picker) and the hotspots the
 * search suggested for that place.
 */
@Composable
private fun locationContent(
    spacing: BMSpacingValues,
    uiState: CbrImportPreviewUiState,
    onPickHotspot: () -> Unit,
    onSelectHotspot: (Hotspot) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(spacing.s)) {
        uiState.locationHint?.let {
            Text("报告地点：$it", style = BMFont.current.caption, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        OutlinedButton(
            onClick = onPickHotspot,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = spacing.m, vertical = spacing.s),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val name = uiState.selectedHotspot?.displayName
                Text(
                    text = name ?: "选择观鸟点",
                    modifier = Modifier.weight(1f),
                    style = BMFont.current.bodyLargeMedium,
                    color = if (name != null) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Icon(Icons.Rounded.ChevronRight, null, Modifier.size(BMIconSize.current.small))
            }
        }
        if (uiState.suggestedHotspots.isNotEmpty()) {
            Text("推荐观鸟点", style = BMFont.current.captionStrong)
            uiState.suggestedHotspots.forEach { hotspot ->
                FilterChip(
                    selected = hotspot.id == uiState.selectedHotspot?.id,
                    onClick = { onSelectHotspot(hotspot) },
                    label = {
                        Text(
                            listOfNotNull(hotspot.displayName, hotspot.subtitle).joinToString(" · "),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    },
                )
            }
        }
    }
}

@Composable
private fun sessionDetailFields(
    uiState: CbrImportPreviewUiState,
    onCountChange: (Int) -> Unit,
    onCompleteChange: (Boolean) -> Unit,
) {
    SessionDetailFields(
        companionCount = uiState.companionCount,
        isComplete = uiState.isComplete,
        onCountChange = onCountChange,
        onCompleteChange = onCompleteChange,
    )
}

/**
 * Matched species are saved with their counts; unmatched lines are listed but not saved.
 */
@Composable
private fun LazyItemScope.importSummaryItem(uiState: CbrImportPreviewUiState, spacing: BMSpacingValues) {
    Column(verticalArrangement = Arrangement.spacedBy(spacing.base)) {
        HistoryFormSection("已匹配鸟种 · ${uiState.matchedEntries.size} 种") {
            Column(verticalArrangement = Arrangement.spacedBy(spacing.s)) {
                uiState.matchedEntries.forEach { entry -> ImportSpeciesRow(entry) }
            }
        }
        if (uiState.unmatchedEntries.isNotEmpty()) {
            HistoryFormSection("未匹配 · ${uiState.unmatchedEntries.size} 条") {
                Column(verticalArrangement = Arrangement.spacedBy(spacing.s)) {
                    Text(
                        "未能在图鉴中找到，保存时不会写入",
                        style = BMFont.current.caption,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    uiState.unmatchedEntries.forEach { entry -> ImportSpeciesRow(entry) }
                }
            }
        }
    }
}

@Composable
private fun ImportSpeciesRow(entry: CbrSpeciesEntry) {
    val species = entry.matchedSpecies
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(BMSpacing.current.m),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                species?.displayName ?: entry.chineseName.ifBlank { entry.scientificName },
                style = BMFont.current.bodyLargeMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                entry.scientificName,
                style = BMFont.current.caption,
                fontStyle = FontStyle.Italic,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            entry.shortDescription?.let {
                Text(it, style = BMFont.current.captionSmall, color = MaterialTheme.colorScheme.tertiary)
            }
        }
        Text("× ${entry.count}", style = BMFont.current.bodyStrong, color = IxriLiaColor.brandGreen)
    }
}

/**
 * A failed save leaves the form as it is and shows the view model's message below it.
 */
@Composable
private fun LazyItemScope.importFooterItem(uiState: CbrImportPreviewUiState, spacing: BMSpacingValues) {
    uiState.error?.let {
        Text(it, modifier = Modifier.padding(bottom = spacing.xl), color = MaterialTheme.colorScheme.error, style = BMFont.current.body)
    }
}

/**
 * An edited hotspot is updated by id; otherwise a new custom hotspot is saved.
 */
private fun submitCustomHotspot(
    uiState: CbrImportPreviewUiState,
    viewModel: CbrImportPreviewViewModel,
    name: String,
    latitude: Double,
    longitude: Double,
) {
    val editing = uiState.editingCustomHotspot
    if (editing != null) {
        viewModel.updateCustomHotspot(editing.id, name, latitude, longitude)
    } else {
        viewModel.saveCustomHotspot(name, latitude, longitude)
    }
}
