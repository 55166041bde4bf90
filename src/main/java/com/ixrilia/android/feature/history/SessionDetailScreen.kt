/*
 * Shows one recorded birding session, with an overview card, a sortable list of observations,
 * optional notes and a delete action, and adds the dialogs and sheets for picking species,
 * removing one, deleting the session and exporting it. SessionDetailScreen reads state from
 * SessionDetailViewModel and owns the flags that open each dialog or sheet. It hands the loaded
 * state and callbacks to SessionDetailContent, which builds the list. SessionDetailContent in turn
 * draws each observation with SessionObservationRow. User actions flow back up as callbacks that
 * either call view-model methods directly or set a screen-level flag, so every dialog is driven by
 * state held in SessionDetailScreen.
 */
package com.ixrilia.android.feature.history

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.AddCircle
import androidx.compose.material.icons.rounded.ArrowBackIosNew
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.FilterList
import androidx.compose.material.icons.rounded.IosShare
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material.icons.rounded.Sort
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.ixrilia.android.core.MediaUrls
import com.ixrilia.android.core.map.TrackMapView
import com.ixrilia.android.feature.session.FullScreenTrackMapDialog
import com.ixrilia.android.shared.ui.component.SortSheet
import com.ixrilia.android.shared.ui.component.SpeciesPickerSheet
import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMIconSize
import com.ixrilia.android.shared.ui.theme.BMRadius
import com.ixrilia.android.shared.ui.theme.BMSpacing
import com.ixrilia.android.shared.ui.theme.IxriLiaColor

@Composable
fun exportIconContent() {
    Icon(Icons.Rounded.Share, "导出", tint = IxriLiaColor.brandGreen)
}

@Composable
fun RowScope.removeLabel() {
    Text("移除", color = MaterialTheme.colorScheme.error)
}

@Composable
fun sessionDetailTitle() {
    Text(
        text = "观鸟详情",
        style = BMFont.current.bodyLargeStrong,
    )
}

@Composable
fun RowScope.cancelButtonLabel() {
    Text("取消")
}

@Composable
fun deleteWarningText() {
    Text("该记录的鸟种数据和轨迹将被永久删除,无法恢复。")
}

@Composable
fun RowScope.deleteRecordAction() {
    Icon(Icons.Rounded.Delete, null)
    Text("删除记录", color = MaterialTheme.colorScheme.error)
}

@Composable
fun sortIcon() {
    Icon(Icons.Rounded.FilterList, "排序", tint = MaterialTheme.colorScheme.onSurfaceVariant)
}

@Composable
fun RowScope.addSpeciesAction() {
    Icon(Icons.Rounded.AddCircle, null)
    Text("添加鸟种")
}

@Composable
fun removeSpeciesText() {
    Text("移除鸟种")
}

@Composable
fun RowScope.cancelDialogLabel() {
    Text("取消")
}

@Composable
fun backIcon() {
    Icon(Icons.AutoMirrored.Rounded.ArrowBack, "返回")
}

@Composable
fun deleteRecordLabel() {
    Text("删除记录")
}

@Composable
fun RowScope.deleteLabel() {
    Text("删除", color = MaterialTheme.colorScheme.error)
}

@Composable
fun editIcon() {
    Icon(Icons.Rounded.Edit, "编辑记录", tint = IxriLiaColor.brandGreen)
}

/**
 * Entry point for the detail route: it loads the session for sessionId, picks among a loading,
 * failure or content layout, and hosts the overlays. Its local flags live in plain remember, so
 * they reset whenever this composable leaves composition. The view model is resolved through Hilt
 * unless a caller passes one in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SessionDetailScreen(
    sessionId: String,
    onBack: () -> Unit,
    onEditSession: (String) -> Unit,
    onSpeciesClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SessionDetailViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Both flows are collected with lifecycle awareness, so they stop updating while the screen is
    // below the started state. pickerSpecies is a separate flow from uiState, so the picker's
    // search results arrive apart from the main state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    val pickerSpecies = viewModel.pickerSpecies.collectAsStateWithLifecycle().value
    var showSpeciesPicker by remember { mutableStateOf(false) }
    var showDeleteDialog by remember { mutableStateOf(false) }
    var showExportSheet by remember { mutableStateOf(false) }
    // Holds the observation awaiting removal confirmation; it is non-null only while the remove
    // dialog is shown, and it is cleared on confirm, cancel or dismiss.
    var observationToRemove by remember { mutableStateOf<ObservationWithSpecies?>(null) }

    // Keyed on sessionId, so load runs once on entry and again only if the id changes, not on each
    // recomposition.
    LaunchedEffect(sessionId) { viewModel.load(sessionId) }
    // Navigates back once the view model reports a completed delete. The flag is cleared before
    // onBack so that the effect does not trigger another navigation if this state is seen again.
    LaunchedEffect(uiState.deleted) {
        if (uiState.deleted) {
            viewModel.clearDeletedFlag()
            onBack()
        }
    }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        containerColor = IxriLiaColor.warmBeige,
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text("记录详情") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Rounded.ArrowBackIosNew, null) } },
                actions = {
                    if (uiState.session != null && uiState.observations.isNotEmpty()) {
                        // The export action appears only when a session is loaded and has at least
                        // one observation, so an empty record offers nothing to export.
                        IconButton(onClick = { showExportSheet = true }) {
                            Icon(Icons.Rounded.IosShare, null)
                        }
                    }
                },
            )
        },
    ) { padding ->
        when {
            // The branches are checked in order, so a load in progress wins over a missing
            // session. A null session after loading shows uiState.error, or a fixed fallback
            // message when error is null.
            uiState.isLoading -> Box(
                Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = IxriLiaColor.brandGreen)
            }
            uiState.session == null -> Box(
                Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) { Text(uiState.error ?: "加载失败", color = MaterialTheme.colorScheme.error) }
            else -> SessionDetailContent(
                state = uiState,
                onEditSession = { onEditSession(sessionId) },
                onEdit = viewModel::toggleObservationEditing,
                onSortSelected = viewModel::setObservationSort,
                onAddSpecies = { showSpeciesPicker = true },
                onIncrement = viewModel::incrementObservation,
                onDecrement = viewModel::decrementObservation,
                onRemoveSpecies = { observationToRemove = it },
                onSpeciesClick = onSpeciesClick,
                onDeleteClick = { showDeleteDialog = true },
                modifier = Modifier.padding(padding),
            )
        }
        // Choosing a species adds it, clears the search query and closes the sheet. Dismissing
        // also clears the query, so the picker always reopens with an empty search.
        // excludedSpeciesIds is passed so that species already in the record can be kept out of
        // the choices.
        if (showSpeciesPicker) {
            SpeciesPickerSheet(
                uiState.pickerQuery,
                pickerSpecies,
                uiState.excludedSpeciesIds,
                viewModel::updatePickerQuery,
                { species ->
                    viewModel.addSpecies(species)
                    viewModel.updatePickerQuery("")
                    showSpeciesPicker = false
                },
                { viewModel.updatePickerQuery(""); showSpeciesPicker = false },
            )
        }
        // The confirm button sends the observation's id through decrementObservation, the same
        // call the stepper uses, rather than through a separate remove method. What happens to a
        // count of one is therefore decided by the view model.
        observationToRemove?.let { item ->
            AlertDialog(
                onDismissRequest = { observationToRemove = null },
                title = { Text("移除物种") },
                text = { Text("确定从本次记录中移除「${item.species.displayName}」吗?移除后该鸟种记录将不再保留。") },
                confirmButton = {
                    TextButton(onClick = {
                        viewModel.decrementObservation(item.observation.id)
                        observationToRemove = null
                    }) { Text("移除") }
                },
                dismissButton = { TextButton(onClick = { observationToRemove = null }) { Text("取消") } },
            )
        }
        // The dialog closes before deleteSession is called. Navigation away happens later, through
        // the deleted-flag effect above, not here.
        if (showDeleteDialog) {
            AlertDialog(
                onDismissRequest = { showDeleteDialog = false },
                title = { Text("确定删除本次记录？") },
                text = { Text("这条记录及全部鸟种数据将被永久删除，且无法恢复。") },
                confirmButton = {
                    TextButton(onClick = { showDeleteDialog = false; viewModel.deleteSession() }) { Text("删除") }
                },
                dismissButton = { TextButton(onClick = { showDeleteDialog = false }) { Text("取消") } },
            )
        }
        // Export reports its result through a callback. The sheet closes and the share intent
        // starts only when a file comes back. On null the sheet stays open, and
        // uiState.exportError is what it receives to display.
        if (showExportSheet) {
            ExportSheet(
                uiState.isExporting,
                uiState.exportError,
                { format ->
                    viewModel.export(format) { file ->
                        if (file != null) {
                            showExportSheet = false
                            shareFile(
                                context, file, when (format) {
                                    ExportFormat.EBird -> "text/csv"
                                    ExportFormat.KMZ -> "application/vnd.google-earth.kmz"
                                    ExportFormat.BirdReport -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                                },
                            )
                        }
                    }
                },
                { showExportSheet = false },
            )
        }
    }
}

/**
 * Builds the scrolling body from a loaded state. The sections are the overview card, the
 * observations section, notes only when present, the delete button and a trailing spacer. All
 * mutations go out through the callbacks; only the sort sheet and full-screen map flags are kept
 * locally.
 */
@Composable
private fun SessionDetailContent(
    state: SessionDetailUiState,
    onEditSession: () -> Unit,
    onEdit: () -> Unit,
    onSortSelected: (ObservationSort) -> Unit,
    onAddSpecies: () -> Unit,
    onIncrement: (String) -> Unit,
    onDecrement: (String) -> Unit,
    onRemoveSpecies: (ObservationWithSpecies) -> Unit,
    onSpeciesClick: (String) -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller already handles the null-session case, so this early return only guards the smart
    // cast and renders nothing.
    val session = state.session ?: return
    val spacing = BMSpacing.current
    LazyColumn(
        modifier = modifier.fillMaxSize().background(IxriLiaColor.warmBeige),
        contentPadding = PaddingValues(spacing.base),
        verticalArrangement = Arrangement.spacedBy(spacing.base),
    ) {
        // Remembered flags inside LazyColumn items, such as showFullScreenMap and showSortSheet,
        // are forgotten when the item scrolls out and is disposed, so an open sheet or map can
        // close on a long scroll.
        item {
            HistoryFormSection("概览") {
                Column(verticalArrangement = Arrangement.spacedBy(spacing.s)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // The weight lets the location name take the remaining width and wrap to
                        // two lines before ellipsizing, while the edit button keeps its size at
                        // the end.
                        Row(
                            modifier = Modifier.weight(1f),
                            horizontalArrangement = Arrangement.spacedBy(spacing.s),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                Icons.Rounded.LocationOn,
                                null,
                                modifier = Modifier.size(BMIconSize.current.medium),
                                tint = MaterialTheme.colorScheme.error,
                            )
                            Text(
                                session.locationName,
                                style = BMFont.current.headline,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                        IconButton(onClick = onEditSession) {
                            Icon(Icons.Rounded.Edit, null)
                        }
                    }
                    Text(
                        "${session.startTime.formatDate()} · ${formatTimeRange(session)}",
                        style = BMFont.current.caption,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    // A track without points is treated as no track at all
                    val gpsTrack = state.gpsTrack?.takeIf { it.points.isNotEmpty() }
                    Text(
                        buildString {
                            // The summary joins species count, total individuals and duration, and
                            // adds distance only when a non-empty track exists. For example, with
                            // 12 species, 30 birds and a track, it shows four parts separated by
                            // dots; without a track it shows three.
                            append("${state.speciesCount} 种 · ${state.totalCount} 只 · ${formatDuration(session)}")
                            if (gpsTrack != null) {
                                append(" · ${gpsTrack.formattedDistance()}")
                            }
                        },
                        style = BMFont.current.bodyStrong,
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                    // A null companionCount is treated as zero, so the line appears only for one
                    // or more companions.
                    if ((session.companionCount ?: 0) > 0) {
                        Text(
                            "同行人数: ${session.companionCount}",
                            style = BMFont.current.caption,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                    // The incomplete marker shows only when the session is flagged as not
                    // complete; complete sessions show nothing here.
                    if (!session.isComplete) {
                        Text(
                            "不完整",
                            style = BMFont.current.captionStrong,
                            color = MaterialTheme.colorScheme.tertiary,
                        )
                    }
                    // The map preview, its divider and the full-screen dialog are all composed
                    // only when the filtered track has points.
                    if (gpsTrack != null) {
                        var showFullScreenMap by remember { mutableStateOf(false) }
                        HorizontalDivider(
                            modifier = Modifier.padding(vertical = spacing.xs),
                            color = Color.Black.copy(alpha = 0.05f),
                        )
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(180.dp)
                                .clip(RoundedCornerShape(BMRadius.current.md)),
                        ) {
                            // The overlay is drawn after the map, so it sits on top and takes the
                            // tap. This keeps the preview from handling gestures itself and turns
                            // any tap into opening the full-screen dialog.
                            TrackMapView(gpsTrack.points, Modifier.fillMaxSize())
                            // Transparent overlay so a tap anywhere on the map opens it full screen
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clickable { showFullScreenMap = true },
                            )
                        }
                        if (showFullScreenMap) {
                            FullScreenTrackMapDialog(
                                gpsTrack,
                                { showFullScreenMap = false },
                                "轨迹地图",
                            )
                        }
                    }
                }
            }
        }
        // The sort button opens a local sheet. Choosing an option calls onSortSelected, and the
        // sheet's own dismiss callback is what clears showSortSheet.
        item {
            var showSortSheet by remember { mutableStateOf(false) }
            HistoryFormSection(
                "观测记录",
                Modifier,
                {
                    IconButton(
                        onClick = { showSortSheet = true },
                        modifier = Modifier.size(BMIconSize.current.xl),
                    ) {
                        Icon(Icons.Rounded.Sort, null)
                    }
                },
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // The count shows the number of observation entries, that is species, from
                    // state.observations. The rows below iterate state.sortedObservations instead,
                    // so the order can change while this number stays the same.
                    Text(
                        "${state.observations.size} 种",
                        style = BMFont.current.caption,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    TextButton(onClick = onEdit) {
                        Text(if (state.isEditingObservations) "完成" else "编辑")
                    }
                }
                // The add-species button appears only in edit mode; the same toggle also switches
                // each row between a read-only count and a stepper.
                if (state.isEditingObservations) {
                    Button(onClick = onAddSpecies) {
                        Icon(Icons.Rounded.Add, null)
                        Spacer(Modifier.width(spacing.xs))
                        Text("添加鸟种")
                    }
                }
                Column(verticalArrangement = Arrangement.spacedBy(spacing.s)) {
                    state.sortedObservations.forEach { item ->
                        SessionObservationRow(
                            item = item,
                            isEditing = state.isEditingObservations,
                            onClick = { onSpeciesClick(item.species.id) },
                            onIncrement = { onIncrement(item.observation.id) },
                            onDecrement = {
                                // Decrementing the last individual asks to remove the species instead
                                if (item.observation.count <= 1) {
                                    onRemoveSpecies(item)
                                } else {
                                    onDecrement(item.observation.id)
                                }
                            },
                        )
                    }
                }
            }
            if (showSortSheet) {
                SortSheet(
                    ObservationSort.entries,
                    state.observationSort,
                    { it.label },
                    { onSortSelected(it) },
                    { showSortSheet = false },
                )
            }
        }
        // The notes section is added only for notes that contain non-whitespace text. The
        // isNullOrBlank contract is what lets session.notes be passed as a non-null String.
        if (!session.notes.isNullOrBlank()) {
            item {
                HistoryFormSection("备注") {
                    Text(session.notes, style = BMFont.current.body)
                }
            }
        }
        item {
            TextButton(
                onClick = onDeleteClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(BMRadius.current.md))
                    .padding(vertical = spacing.s),
            ) {
                Text("删除记录", color = MaterialTheme.colorScheme.error)
            }
        }
        // The trailing spacer adds room below the delete button beyond the list's content padding.
        item { Spacer(Modifier.height(spacing.xl)) }
    }
}

/**
 * Draws one observation as a clickable card. The whole row opens the species through onClick,
 * whatever the edit mode. The right side depends on isEditing: a CountStepper wired to the
 * increment and decrement callbacks, or a read-only count with a chevron.
 */
@Composable
private fun SessionObservationRow(
    item: ObservationWithSpecies,
    isEditing: Boolean,
    onClick: () -> Unit,
    onIncrement: () -> Unit,
    onDecrement: () -> Unit,
) {
    val spacing = BMSpacing.current
    val radius = BMRadius.current
    val iconSize = BMIconSize.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(radius.md))
            .background(Color.White)
            .clickable(onClick = onClick)
            .padding(spacing.m),
        horizontalArrangement = Arrangement.spacedBy(spacing.m),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The thumbnail is loaded asynchronously from a URL built from the species id. The faint
        // outline-colored background fills the clipped square while the image is loading or if it
        // fails, and Crop fills that square whatever the source aspect ratio.
        AsyncImage(
            model = MediaUrls.thumbnail(item.species.id),
            contentDescription = item.species.displayName,
            modifier = Modifier
                .size(iconSize.large)
                .clip(RoundedCornerShape(radius.chip))
                .background(MaterialTheme.colorScheme.outline.copy(alpha = 0.16f)),
            contentScale = ContentScale.Crop,
        )
        // The weight gives the names all space left between the image and the count, and each line
        // is cut to one line with an ellipsis so long names cannot push the count off the row.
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
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontStyle = FontStyle.Italic,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        if (isEditing) {
            // In edit mode the stepper receives the raw count. The decrement lambda passed in from
            // SessionDetailContent is what turns a decrement at one into a removal prompt.
            CountStepper(item.observation.count, onIncrement, onDecrement)
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing.xs),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    item.observation.count.toString(),
                    style = BMFont.current.bodyStrong,
                    color = IxriLiaColor.brandGreen,
                )
                Icon(
                    Icons.Rounded.ChevronRight,
                    null,
                    modifier = Modifier.size(iconSize.micro),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}
