/*
 * Draws the birding session screen from SessionViewModel's state. With no active session it shows
 * a start form. With one it shows a green top bar, a list with a header card and optional record
 * and history tabs, and a bottom bar with pause, a hold-to-talk mic, an add button and a
 * slide-to-end knob. Sheets and dialogs appear while a matching uiState field says so, and they
 * report back through the view model: the species picker, voice match, hotspot picker, custom
 * hotspot editor and the permission guides. Local state holds only transient UI choices (selected
 * tab, open sort sheet, track map, pending removal); counts and session status come from uiState.
 */
package com.ixrilia.android.feature.session

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Mic
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.RemoveCircle
import androidx.compose.material.icons.rounded.SwapHoriz
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Tab
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixrilia.android.core.data.model.BirdingSession
import com.ixrilia.android.core.data.model.SessionState
import com.ixrilia.android.core.data.model.SessionStatus
import com.ixrilia.android.core.data.model.Species
import com.ixrilia.android.core.data.model.SpeciesListSort
import com.ixrilia.android.core.data.model.effectiveElapsedSeconds
import com.ixrilia.android.core.data.model.label
import com.ixrilia.android.shared.ui.component.BackgroundLocationGuideDialog
import com.ixrilia.android.shared.ui.component.CustomHotspotEditorSheet
import com.ixrilia.android.shared.ui.component.HotspotPickerSheet
import com.ixrilia.android.shared.ui.component.OemAutoStartGuideDialog
import com.ixrilia.android.shared.ui.component.SortSheet
import com.ixrilia.android.shared.ui.component.SpeciesPickerSheet
import com.ixrilia.android.shared.ui.component.openAppLocationSettings
import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMIconSize
import com.ixrilia.android.shared.ui.theme.BMRadius
import com.ixrilia.android.shared.ui.theme.BMSpacing
import com.ixrilia.android.shared.ui.theme.IxriLiaColor
import com.ixrilia.android.shared.util.OemAutoStartIntents
import kotlin.math.roundToInt
import kotlin.time.Clock
import kotlinx.coroutines.delay

// SessionScreen lives in this file, not in SessionScreen.kt: the decompiled
// `ComposableSingletons$SessionScreenKt` it draws its fixed labels and icons from already holds the
// JVM class name the Compose compiler would generate for a SessionScreen.kt.
private typealias Singletons = `ComposableSingletons$SessionScreenKt`

/**
 * The live session: recorded species with counts, the hotspot's history, voice entry, pause,
 * cancel and end. Without an active session it shows the name-only start form.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SessionScreen(
    onBack: () -> Unit,
    onEnd: () -> Unit,
    onOpenSpecies: (String) -> Unit,
    onOpenHotspot: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SessionViewModel = hiltViewModel(),
) {
    // .value is read on each recomposition, so every new state the view model emits redraws this
    // screen.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    val active = uiState.active
    val context = LocalContext.current
    // The host is remembered so it keeps its queue across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    // This local flag for the cancel confirmation is not saved across configuration changes.
    var showCancelDialog by remember { mutableStateOf(false) }

    // The snackbar offers the settings once per start that left the background permission
    // missing. Either way it is cleared, so it does not come back on recomposition.
    LaunchedEffect(uiState.backgroundLocationDenied) {
        if (uiState.backgroundLocationDenied) {
            val result = snackbarHostState.showSnackbar(
                message = "未开启后台定位，锁屏后轨迹可能中断",
                actionLabel = "去设置",
                duration = SnackbarDuration.Long,
            )
            // Settings open only when the action is tapped. A timeout or a swipe falls straight
            // through to clearing the flag.
            if (result == SnackbarResult.ActionPerformed) openAppLocationSettings(context)
            viewModel.dismissBackgroundLocationSnackbar()
        }
    }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        containerColor = IxriLiaColor.warmBeige,
        snackbarHost = { SnackbarHost(snackbarHostState) },
        topBar = {
            if (active == null) {
                // This bar is shown while there is no active session, with only a back button and
                // the fixed title.
                CenterAlignedTopAppBar(
                    title = { Text("开始观鸟", style = BMFont.current.bodyLargeStrong) },
                    navigationIcon = { IconButton(onClick = onBack, content = Singletons.`lambda$-1373840819`) },
                )
            } else {
                SessionTopBar(
                    session = active.session,
                    onCollapse = onBack,
                    onCancel = { showCancelDialog = true },
                    onLocationClick = {
                        // A session tied to a hotspot goes through the hotspot page, whose switch
                        // chip brings the picker back here. A name-only session opens it directly.
                        val hotspotId = active.session.hotspotId
                        if (hotspotId != null) onOpenHotspot(hotspotId) else viewModel.openHotspotPicker()
                    },
                )
            }
        },
        bottomBar = {
            if (active != null) {
                // The bottom controls exist only while a session is active.
                SessionBottomBar(uiState = uiState, viewModel = viewModel, onEnd = onEnd)
            }
        },
    ) { padding ->
        if (active == null) {
            // remember keyed on viewModel keeps one handler instance per view model, so the form
            // does not get a new callback on each recomposition.
            StartSessionForm(
                uiState = uiState,
                onNameChange = remember(viewModel) { UpdateStartLocationNameHandler(viewModel) },
                onStart = remember(viewModel) { StartSessionHandler(viewModel) },
                modifier = Modifier.padding(padding),
            )
        } else {
            ActiveSessionContent(
                uiState = uiState,
                active = active,
                viewModel = viewModel,
                onOpenSpecies = onOpenSpecies,
                modifier = Modifier.padding(padding),
            )
        }
    }

    if (showCancelDialog) {
        // Confirming first hides the dialog, then asks the view model to cancel, passing it onBack
        // to call itself.
        AlertDialog(
            onDismissRequest = { showCancelDialog = false },
            title = { Text("取消本次观鸟？") },
            text = { Text("本次记录的鸟种和轨迹将被删除") },
            confirmButton = {
                TextButton(onClick = closeDialogAndRun({ viewModel.cancelActiveSession(onBack) }) { showCancelDialog = false }) {
                    Text("取消观鸟", color = MaterialTheme.colorScheme.error)
                }
            },
            dismissButton = {
                TextButton(onClick = { showCancelDialog = false }) { Text("继续观鸟") }
            },
        )
    }

    // The picker list is collected only while the sheet is in composition, so its flow is not
    // observed while the picker is closed.
    if (uiState.isPickerOpen) {
        SpeciesPickerSheet(
            query = uiState.pickerQuery,
            list = viewModel.pickerSpecies.collectAsStateWithLifecycle().value,
            excludedSpeciesIds = uiState.excludedSpeciesIds,
            onQueryChange = viewModel::updatePickerQuery,
            onPick = viewModel::addSpecies,
            onClose = viewModel::closePicker,
        )
    }

    // Swiping the sheet away and the card's close button both call dismissPendingVoiceMatch, so
    // the two ways out behave the same.
    uiState.pendingVoiceMatch?.let { pending ->
        ModalBottomSheet(onDismissRequest = viewModel::dismissPendingVoiceMatch) {
            VoiceConfirmationCard(
                state = pending,
                onConfirm = viewModel::confirmPendingVoiceMatch,
                onDismiss = viewModel::dismissPendingVoiceMatch,
                onAdjustCount = viewModel::adjustPendingVoiceCount,
            )
        }
    }

    // All picker data comes from uiState. Selecting, searching and editing custom hotspots go back
    // to the view model, which decides when isHotspotPickerOpen turns off.
    if (uiState.isHotspotPickerOpen) {
        HotspotPickerSheet(
            hotspot = uiState.currentHotspotStub,
            nearby = uiState.nearbyHotspots,
            searchQuery = uiState.hotspotSearchQuery,
            searchResults = uiState.hotspotSearchResults,
            location = uiState.userLocation,
            isLoading = uiState.isHotspotLoading,
            isSearching = uiState.isSearchingHotspots,
            onSearchChange = viewModel::updateHotspotSearchQuery,
            onSelect = viewModel::selectHotspotFromPicker,
            onDismiss = viewModel::closeHotspotPicker,
            customHotspots = uiState.customHotspots,
            usageCounts = uiState.customHotspotUsageCounts,
            onCreateCustom = viewModel::openCustomEditor,
            onEditCustom = viewModel::openCustomEditorForEdit,
            onDeleteCustom = viewModel::deleteCustomHotspot,
        )
    }

    // Saving goes through submitCustomHotspot, which chooses between create and update based on
    // the hotspot being edited.
    if (uiState.showCustomEditor) {
        CustomHotspotEditorSheet(
            hotspot = uiState.editingCustomHotspot,
            defaultName = uiState.customEditorNameSeed,
            location = uiState.userLocation,
            onSave = { name, latitude, longitude -> submitCustomHotspot(uiState, viewModel, name, latitude, longitude) },
            onDismiss = viewModel::closeCustomEditor,
        )
    }

    // Opening the settings passes false, so the guide shows again next time; plain dismissal
    // marks it seen.
    uiState.showOemGuide?.let { brand ->
        OemAutoStartGuideDialog(
            brand = brand,
            onConfirm = {
                OemAutoStartIntents.launchBest(context, OemAutoStartIntents.forBrand(context, brand))
                viewModel.dismissOemGuide(false)
            },
            onDismiss = { viewModel.dismissOemGuide(true) },
        )
    }

    // This follows the same pattern as the auto-start guide: true on plain dismissal, false after
    // opening the settings.
    if (uiState.showBackgroundLocationGuide) {
        BackgroundLocationGuideDialog(
            onOpenSettings = {
                openAppLocationSettings(context)
                viewModel.dismissBackgroundLocationGuide(false)
            },
            onDismiss = { viewModel.dismissBackgroundLocationGuide(true) },
        )
    }
}

/** Saves a new custom hotspot, or updates the one being edited. */
private fun submitCustomHotspot(
    uiState: SessionUiState,
    viewModel: SessionViewModel,
    name: String,
    latitude: Double,
    longitude: Double,
) {
    // uiState is the value captured by the composition that built the save lambda, so the choice
    // follows the hotspot that was being edited when the sheet was drawn.
    val editing = uiState.editingCustomHotspot
    if (editing != null) {
        // The edited hotspot keeps its id; only its name and coordinates are passed on.
        viewModel.updateCustomHotspot(editing.id, name, latitude, longitude)
    } else {
        viewModel.saveCustomHotspot(name, latitude, longitude)
    }
}

/** The dialog is closed before the action runs, so a failing action cannot leave it open. */
private fun closeDialogAndRun(action: () -> Unit, close: () -> Unit): () -> Unit = {
    close()
    action()
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SessionTopBar(
    session: BirdingSession,
    onCollapse: () -> Unit,
    onCancel: () -> Unit,
    onLocationClick: () -> Unit,
) {
    // The whole title row is clickable, so tapping either the name or the swap icon runs
    // onLocationClick.
    CenterAlignedTopAppBar(
        title = {
            Row(modifier = Modifier.clickable(onClick = onLocationClick), verticalAlignment = Alignment.CenterVertically) {
                // weight with fill = false lets a long name shrink and ellipsize while the icon
                // stays visible, and lets a short name keep its natural width.
                Text(
                    text = session.locationName,
                    style = BMFont.current.bodyLargeStrong,
                    color = Color.White,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f, fill = false),
                )
                Icon(Icons.Rounded.SwapHoriz, contentDescription = "切换观鸟点", tint = Color.White)
            }
        },
        navigationIcon = { IconButton(onClick = onCollapse, content = Singletons.`lambda$577505371`) },
        actions = { IconButton(onClick = onCancel, content = Singletons.`lambda$-1652955580`) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = IxriLiaColor.brandGreen),
    )
}

@Composable
private fun StartSessionForm(
    uiState: SessionUiState,
    onNameChange: (String) -> Unit,
    onStart: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = BMSpacing.current
    Column(
        modifier = modifier.fillMaxSize().padding(spacing.base),
        verticalArrangement = Arrangement.spacedBy(spacing.m),
    ) {
        OutlinedTextField(
            value = uiState.startLocationName,
            onValueChange = onNameChange,
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            label = Singletons.`lambda$49235253`,
            placeholder = Singletons.`lambda$1715108948`,
        )
        // Any error sits between the name field and the start button.
        uiState.error?.let { SessionErrorText(it) }
        // The button is disabled while isStarting, so a second tap cannot start again before the
        // first start finishes.
        Button(
            onClick = onStart,
            enabled = !uiState.isStarting,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = IxriLiaColor.brandGreen),
        ) {
            Singletons.`lambda$-1440640595`()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ActiveSessionContent(
    uiState: SessionUiState,
    active: SessionState.Active,
    viewModel: SessionViewModel,
    onOpenSpecies: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = BMSpacing.current
    val isPaused = active.session.status == SessionStatus.Paused
    // This is the record tab's list. Its emptiness is read together with the query below to tell
    // "nothing recorded" apart from "nothing matches".
    val sessionSpecies = viewModel.sessionSpecies.collectAsStateWithLifecycle().value
    // Observations are one per species, so the map gives each recorded species its count.
    val countBySpecies = active.observations.associate { it.speciesId to it.count }
    // Recorded species never seen in an earlier session are lifers.
    val liferSpeciesIds = countBySpecies.keys - uiState.previouslyObservedSpeciesIds
    // rememberSaveable keeps the chosen tab across configuration changes; the other local flags
    // below use plain remember.
    var selectedTab by rememberSaveable { mutableIntStateOf(0) }
    var showSortSheet by remember { mutableStateOf(false) }
    var showTrackMap by remember { mutableStateOf(false) }
    var pendingRemovalId by remember { mutableStateOf<String?>(null) }
    // The history tab disappears when it has nothing to show, and the record tab takes over.
    val tab = if (uiState.showHistoryTab) selectedTab else 0

    // Decrementing a species at count 3 calls decrementSpecies and leaves 2. At count 1, or with
    // no count at all, it only sets pendingRemovalId and waits for the dialog.
    val rowItem = SessionSpeciesListRowItem(
        items = sessionSpecies,
        countBySpecies = countBySpecies,
        liferSpeciesIds = liferSpeciesIds,
        isPaused = isPaused,
        onSpeciesDetail = onOpenSpecies,
        onRecordSpecies = viewModel::recordSpecies,
        // The last bird of a species is removed only after the user confirms it.
        onDecrementSpecies = { id ->
            if ((countBySpecies[id] ?: 0) <= 1) pendingRemovalId = id else viewModel.decrementSpecies(id)
        },
    )
    // History ids with no entry in speciesById are dropped, so the history tab's count and rows
    // cover only species that can be drawn.
    val historySpecies = uiState.historySpeciesIds.mapNotNull { uiState.speciesById[it] }
    val historyItem = SessionSpeciesListHistoryItem(
        items = historySpecies,
        countBySpecies = countBySpecies,
        isPaused = isPaused,
        onSpeciesDetail = onOpenSpecies,
        onHistoryAdd = viewModel::recordSpecies,
    )

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = spacing.base, vertical = spacing.s),
        verticalArrangement = Arrangement.spacedBy(spacing.s),
    ) {
        // The header card is the first list item and scrolls away with the list.
        item {
            SessionHeaderCard(
                active = active,
                isPaused = isPaused,
                onContinue = viewModel::continueSession,
                onOpenMap = { showTrackMap = true },
            )
        }
        // An error appears under the header as its own item, above the tabs.
        uiState.error?.let { message -> item { SessionErrorText(message) } }
        if (uiState.showHistoryTab) {
            item {
                PrimaryTabRow(selectedTabIndex = tab, containerColor = Color.Transparent) {
                    Tab(
                        selected = tab == 0,
                        onClick = { selectedTab = 0 },
                        text = { Text("本次记录 ${countBySpecies.size}") },
                    )
                    Tab(
                        selected = tab == 1,
                        onClick = { selectedTab = 1 },
                        text = { Text("历史记录 ${historySpecies.size}") },
                    )
                }
            }
        }
        // tab is 0 whenever the history tab is hidden, so a saved choice of 1 falls back to the
        // record list without being overwritten.
        if (tab == 0) {
            item {
                SessionSearchRow(
                    query = uiState.sessionSpeciesQuery,
                    onQueryChange = viewModel::updateSessionSpeciesQuery,
                    onSortClick = { showSortSheet = true },
                )
            }
            when {
                // The checks run in order. No observations at all gives the first message.
                // Observations with an empty list and a blank query give the second. An empty list
                // with a query typed gives the third, so three recorded species and a query
                // matching none land there.
                active.observations.isEmpty() -> item(content = Singletons.`lambda$-940694405`)
                sessionSpecies.isEmpty() && uiState.sessionSpeciesQuery.isBlank() ->
                    item(content = Singletons.`lambda$-1283578214`)
                sessionSpecies.isEmpty() -> item(content = Singletons.`lambda$-1626462023`)
                else -> items(
                    count = sessionSpecies.size,
                    key = SessionSpeciesListKeyAt({ it.id }, sessionSpecies),
                    contentType = SessionSpeciesListContentTypeAt(SessionSpeciesListNoKey, sessionSpecies),
                ) { index -> rowItem(this, index) }
            }
        } else {
            // An empty history shows a single fixed message instead of rows.
            if (historySpecies.isEmpty()) {
                item(content = Singletons.`lambda$-804296046`)
            } else {
                items(
                    count = historySpecies.size,
                    key = SessionSpeciesListKeyAtAlt({ it.id }, historySpecies),
                    contentType = SessionSpeciesListContentTypeAtAlt(SessionSpeciesListNoKeyAlt, historySpecies),
                ) { index -> historyItem(this, index) }
            }
        }
    }

    if (showSortSheet) {
        // The sheet offers every SpeciesListSort entry with its label and reports the choice to
        // updateRecordSort; dismissal only hides it.
        SortSheet(
            list = SpeciesListSort.entries,
            selected = uiState.recordSort,
            label = { it.label },
            onSelect = viewModel::updateRecordSort,
            onDismiss = { showSortSheet = false },
        )
    }

    if (showTrackMap) {
        // The full-screen map uses the same active.track as the header card, and its close
        // callback only clears the local flag.
        FullScreenTrackMapDialog(active.track, { showTrackMap = false })
    }

    // The title falls back to a fixed text when the species is missing from speciesById.
    // Confirming closes the dialog and then makes the decrement that removes the last bird.
    pendingRemovalId?.let { speciesId ->
        AlertDialog(
            onDismissRequest = { pendingRemovalId = null },
            title = { Text(uiState.speciesById[speciesId]?.displayName ?: "移除鸟种") },
            text = Singletons.`lambda$1761787367`,
            confirmButton = {
                TextButton(
                    onClick = closeDialogAndRun({ viewModel.decrementSpecies(speciesId) }) { pendingRemovalId = null },
                    content = Singletons.`lambda$-66385569`,
                )
            },
            dismissButton = {
                TextButton(onClick = { pendingRemovalId = null }, content = Singletons.`lambda$-74384543`)
            },
        )
    }
}

@Composable
private fun SessionHeaderCard(
    active: SessionState.Active,
    isPaused: Boolean,
    onContinue: () -> Unit,
    onOpenMap: () -> Unit,
) {
    val spacing = BMSpacing.current
    val font = BMFont.current
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(BMRadius.current.xl),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        Column(
            modifier = Modifier.padding(spacing.base),
            verticalArrangement = Arrangement.spacedBy(spacing.s),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = if (isPaused) "已暂停" else "观鸟进行中",
                        style = font.bodyStrong,
                        color = if (isPaused) MaterialTheme.colorScheme.onSurfaceVariant else IxriLiaColor.brandGreen,
                    )
                    // This text is recomputed each second while the session runs, through
                    // rememberElapsedText.
                    Text(text = rememberElapsedText(active.session), style = font.display)
                }
                // Species count distinct ids; birds sum every count.
                Column(horizontalAlignment = Alignment.End) {
                    // With observations (A, 2) and (B, 3), this shows 2 species and 5 birds.
                    Text("${active.observations.map { it.speciesId }.distinct().size} 种", style = font.bodyLargeStrong)
                    Text("${active.observations.sumOf { it.count }} 只", style = font.body)
                }
                IconButton(onClick = onOpenMap, content = Singletons.`lambda$-265856219`)
            }
            // The map card and the map icon both call onOpenMap, so either one opens the
            // full-screen track.
            LiveTrackMapCard(
                active.track,
                active.session.locationName,
                Modifier.fillMaxWidth().clickable(onClick = onOpenMap),
            )
            // The continue button appears only while paused; a running session pauses from the
            // bottom bar.
            if (isPaused) {
                Button(
                    onClick = onContinue,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = IxriLiaColor.brandGreen),
                    content = Singletons.`lambda$-440148115`,
                )
            }
        }
    }
}

/** Ticks once a second while the session runs; a paused session shows a frozen time. */
@Composable
private fun rememberElapsedText(session: BirdingSession): String {
    val isPaused = session.status == SessionStatus.Paused
    // produceState restarts its producer whenever the start time or the pause status changes, but
    // keeps the last value. While paused the loop does not run, so now stays at the last tick.
    val now by produceState(Clock.System.now(), session.startTime, isPaused) {
        // isPaused is fixed for each run of the producer, so a running loop ends by being
        // cancelled on the next key change, not by this check.
        while (!isPaused) {
            value = Clock.System.now()
            delay(1000)
        }
    }
    // effectiveElapsedSeconds decides how paused time is counted; this function only formats its
    // result.
    val elapsedSeconds = effectiveElapsedSeconds(session, now)
    // At 3600 seconds and above the text is h:mm:ss, and below that it is mm:ss. For example, 3725
    // gives "1:02:05" and 125 gives "02:05".
    return if (elapsedSeconds >= 3600) "%d:%02d:%02d".format(elapsedSeconds / 3600, elapsedSeconds % 3600 / 60, elapsedSeconds % 60) else "%02d:%02d".format(elapsedSeconds / 60, elapsedSeconds % 60)
}

@Composable
private fun SessionSearchRow(
    query: String,
    onQueryChange: (String) -> Unit,
    onSortClick: () -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The field shows the caller's query. The clear button appears only when there is text,
        // and it sends an empty query.
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.weight(1f),
            singleLine = true,
            textStyle = BMFont.current.body,
            placeholder = { Text("搜索本次记录") },
            trailingIcon = if (query.isNotEmpty()) {
                { IconButton(onClick = { onQueryChange("") }, content = Singletons.`lambda$-2018705954`) }
            } else {
                null
            },
        )
        // The sort button only asks the caller to open its sheet; the chosen sort is applied
        // elsewhere.
        IconButton(onClick = onSortClick, content = Singletons.`lambda$1207705085`)
    }
}

@Composable
internal fun SessionListEmptyText(text: String, modifier: Modifier = Modifier) {
    // The box fills the width and adds padding, so a message sits centred inside the list.
    Box(
        modifier = modifier.fillMaxWidth().padding(BMSpacing.current.xl),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = BMFont.current.body)
    }
}

@Composable
private fun SessionErrorText(message: String) {
    Text(text = message, color = MaterialTheme.colorScheme.error, style = BMFont.current.caption)
}

@Composable
internal fun SessionSpeciesRow(
    species: Species,
    count: Int,
    isLifer: Boolean,
    isPaused: Boolean,
    onInfo: () -> Unit,
    onIncrement: () -> Unit,
    onDecrement: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The names and the info button both open the species page through onInfo.
    SpeciesRowFrame(species, isLifer, onInfo, modifier) {
        IconButton(onClick = onInfo) {
            Icon(Icons.Outlined.Info, contentDescription = "详情", tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // Counts are locked while paused, since the repository refuses new records then.
        IconButton(onClick = onDecrement, enabled = !isPaused, content = Singletons.`lambda$1950006970`)
        // The count sits between the minus and plus buttons and changes only when the caller
        // passes a new value.
        Text(text = count.toString(), style = BMFont.current.bodyLargeStrong)
        IconButton(onClick = onIncrement, enabled = !isPaused, content = Singletons.`lambda$67072547`)
    }
}

@Composable
internal fun HistorySpeciesRow(
    species: Species,
    alreadyAdded: Boolean,
    isPaused: Boolean,
    onInfo: () -> Unit,
    onAdd: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // History rows pass false, so they never show the lifer badge.
    SpeciesRowFrame(species, false, onInfo, modifier) {
        // An outlined icon tells that the species is already in this session; tapping adds one more.
        IconButton(
            onClick = onAdd,
            enabled = !isPaused,
            content = if (alreadyAdded) Singletons.`lambda$1015827765` else Singletons.`lambda$-14698141`,
        )
    }
}

/** A white row with the species names, which open the species page, before the row's buttons. */
@Composable
private fun SpeciesRowFrame(
    species: Species,
    isLifer: Boolean,
    onInfo: () -> Unit,
    modifier: Modifier,
    buttons: @Composable RowScope.() -> Unit,
) {
    val spacing = BMSpacing.current
    // The background is drawn with its shape before the padding, so the white fill covers the
    // padded area too.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(BMRadius.current.lg))
            .padding(horizontal = spacing.m, vertical = spacing.s),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The names take the width left after the buttons and are clickable themselves.
        SpeciesNames(species, isLifer, Modifier.weight(1f).clickable(onClick = onInfo))
        buttons()
    }
}

@Composable
private fun SpeciesNames(species: Species, isLifer: Boolean, modifier: Modifier = Modifier) {
    val font = BMFont.current
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(BMSpacing.current.xs)) {
            Text(species.displayName, style = font.bodyLargeMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // The badge appears only when isLifer is set. The record list sets it for ids recorded
            // now but absent from previouslyObservedSpeciesIds.
            if (isLifer) {
                Text(
                    text = "新种",
                    style = font.captionSmallStrong,
                    color = Color.White,
                    modifier = Modifier
                        .background(IxriLiaColor.brandGreen, RoundedCornerShape(BMRadius.current.pill))
                        .padding(horizontal = BMSpacing.current.xs),
                )
            }
        }
        Text(
            text = species.scientificName,
            style = font.caption,
            fontStyle = FontStyle.Italic,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/** Pause or continue, the hold-to-talk mic, add from the picker, and the slide that ends. */
@Composable
private fun SessionBottomBar(uiState: SessionUiState, viewModel: SessionViewModel, onEnd: () -> Unit) {
    val context = LocalContext.current
    // A missing active session reads as not paused, because the null-aware chain yields null,
    // which is not Paused.
    val isPaused = uiState.active?.session?.status == SessionStatus.Paused
    // A press without the microphone permission asks for it; the next press records.
    val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(BMSpacing.current.base),
        verticalArrangement = Arrangement.spacedBy(BMSpacing.current.s),
    ) {
        if (uiState.isListening) {
            // While listening, the recognised text replaces the fixed listening prompt as soon as
            // voiceText is non-null.
            Text(
                text = uiState.voiceText ?: "正在聆听...",
                style = BMFont.current.body,
                color = IxriLiaColor.brandGreen,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
        }
        SessionControls(
            isPaused = isPaused,
            isListening = uiState.isListening,
            onVoicePress = { pressed ->
                when {
                    // Release is checked first, so lifting the finger stops recognition whether or
                    // not permission was granted. A press starts recognition only when
                    // RECORD_AUDIO is granted; otherwise it requests the permission.
                    !pressed -> viewModel.stopVoiceRecognition()
                    ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                        PackageManager.PERMISSION_GRANTED -> viewModel.startVoiceRecognition()
                    else -> micPermission.launch(Manifest.permission.RECORD_AUDIO)
                }
            },
            onAdd = viewModel::openPicker,
            onPauseToggle = if (isPaused) viewModel::continueSession else viewModel::pauseSession,
        )
        // The slider calls onEnd directly; nothing else confirms the end.
        SlideToEnd(onConfirm = onEnd)
    }
}

@Composable
private fun SessionControls(
    isPaused: Boolean,
    isListening: Boolean,
    onVoicePress: (Boolean) -> Unit,
    onAdd: () -> Unit,
    onPauseToggle: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The handler is rebuilt whenever onVoicePress is a different instance. pointerInput below is
    // keyed on the handler, so gesture detection restarts with it.
    val pressHandler = remember(onVoicePress) { VoiceMicPressHandler(onVoicePress) }
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextButton(onClick = onPauseToggle) {
            Icon(if (isPaused) Icons.Rounded.PlayArrow else Icons.Rounded.Pause, contentDescription = null)
            Text(if (isPaused) "继续" else "暂停")
        }
        // Recording lasts as long as the finger stays down. Paused sessions take no voice input.
        Box(
            modifier = Modifier
                .size(BMIconSize.current.avatar)
                .background(
                    when {
                        // The colour follows state: outline grey when paused, dimmed green while
                        // listening, and full green otherwise.
                        isPaused -> MaterialTheme.colorScheme.outline
                        isListening -> IxriLiaColor.brandGreen.copy(alpha = 0.6f)
                        else -> IxriLiaColor.brandGreen
                    },
                    CircleShape,
                )
                .then(
                    if (isPaused) {
                        // A paused session adds no pointer input, so the mic does not react to
                        // presses at all.
                        Modifier
                    } else {
                        Modifier.pointerInput(pressHandler) {
                            // Each press is handed to the handler inside the press gesture scope,
                            // where it can wait for the release.
                            detectTapGestures(onPress = { offset -> with(pressHandler) { handle(offset) } })
                        }
                    },
                ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                Icons.Rounded.Mic,
                contentDescription = "按住说话",
                tint = Color.White,
                modifier = Modifier.size(BMIconSize.current.standard),
            )
        }
        // Adding from the picker is disabled while paused, like the mic.
        TextButton(onClick = onAdd, enabled = !isPaused) {
            Icon(Icons.Rounded.Add, contentDescription = null)
            Text("添加")
        }
    }
}

/** A knob slid past 85% of the track ends the session; released earlier it springs back. */
@Composable
private fun SlideToEnd(onConfirm: () -> Unit) {
    // The offset is in pixels and is shared with the slide action so that the action can move the
    // knob back.
    val offsetPx = remember { mutableFloatStateOf(0f) }
    val knobSize = BMIconSize.current.xl
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .height(knobSize)
            .background(IxriLiaColor.cardBackground, RoundedCornerShape(BMRadius.current.xl)),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The knob can travel the track width minus its own width. A 300 dp track with a 60 dp
        // knob at density 2 gives 480 px.
        val maxOffsetPx = with(LocalDensity.current) { (maxWidth - knobSize).toPx() }
        // The action is rebuilt when the track width or onConfirm changes, so it always works with
        // the current maximum.
        val action = remember(maxOffsetPx, onConfirm) { SlideToConfirmAction(maxOffsetPx, onConfirm, offsetPx) }
        // The label is placed before the knob, so the knob draws over it as it slides.
        Text("滑动结束观鸟", style = BMFont.current.bodyStrong, modifier = Modifier.align(Alignment.Center))
        Box(
            modifier = Modifier
                .offset { IntOffset(offsetPx.floatValue.roundToInt(), 0) }
                .size(knobSize)
                .background(IxriLiaColor.brandGreen, CircleShape)
                .draggable(
                    state = rememberDraggableState { delta ->
                        offsetPx.floatValue = (offsetPx.floatValue + delta).coerceIn(0f, maxOffsetPx)
                    },
                    orientation = Orientation.Horizontal,
                    onDragStopped = { velocity -> action(this, velocity) },
                ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(Icons.AutoMirrored.Rounded.ArrowForward, contentDescription = "结束观鸟", tint = Color.White)
        }
    }
}

@Composable
private fun VoiceConfirmationCard(
    state: VoiceConfirmationUiState,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onAdjustCount: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = BMSpacing.current
    val font = BMFont.current
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = spacing.base).padding(bottom = spacing.xl),
        verticalArrangement = Arrangement.spacedBy(spacing.m),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("语音识别结果", style = font.headline, modifier = Modifier.weight(1f))
            IconButton(onClick = onDismiss, content = Singletons.`lambda$1456639899`)
        }
        // The matched species is shown without the lifer badge.
        SpeciesNames(state.species, false)
        // The heard text appears only when recognition produced something non-blank.
        if (state.rawVoiceText.isNotBlank()) {
            Text("听到：${state.rawVoiceText}", style = font.caption, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The minus button is disabled at 1, so this card never asks for a count below one,
            // and its tint greys out to match.
            IconButton(onClick = { onAdjustCount(-1) }, enabled = state.count > 1) {
                Icon(
                    Icons.Rounded.RemoveCircle,
                    contentDescription = "减少",
                    modifier = Modifier.size(28.dp),
                    tint = if (state.count > 1) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.outline,
                )
            }
            Text("${state.count} 只", style = font.bodyMaxStrong)
            // The plus button has no upper bound here; each tap sends +1 to the view model.
            IconButton(onClick = { onAdjustCount(1) }, content = Singletons.`lambda$1296727597`)
        }
        // Confirm hands the pending match, with the count already adjusted in the view model, to
        // confirmPendingVoiceMatch.
        Button(
            onClick = onConfirm,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = IxriLiaColor.brandGreen),
        ) {
            Text("确认添加")
        }
    }
}
