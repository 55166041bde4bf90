/*
 * Shows a form for editing one stored session, fed entirely by the view model's UI state. The
 * screen loads the session by id, then shows a spinner, a full-screen error or the form, depending
 * on that state. Every edit and button press is forwarded to a view model method, so the
 * composables keep no state of their own. A hotspot picker sheet and a custom-hotspot editor sheet
 * are drawn on top when their state flags are set. A completed save is reported once through
 * onSaved after the view model's flag is cleared.
 */
package com.ixrilia.android.feature.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixrilia.android.shared.ui.component.CustomHotspotEditorSheet
import com.ixrilia.android.shared.ui.component.HotspotPickerSheet
import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMSpacing
import com.ixrilia.android.shared.ui.theme.IxriLiaColor

/**
 * The view model defaults to a Hilt-provided instance, so callers normally pass only the id and
 * the two navigation callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditSessionScreen(
    sessionId: String,
    onBack: () -> Unit,
    onSaved: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: EditSessionViewModel = hiltViewModel()
) {
    // Reading .value here makes every state emission recompose the whole screen, including the
    // sheets below.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    // The effect is keyed on sessionId, so the session loads again only when the id changes, not
    // on every recomposition.
    LaunchedEffect(sessionId) { viewModel.load(sessionId) }
    // The effect restarts whenever saved flips; when saved is false it does nothing.
    LaunchedEffect(uiState.saved) {
        if (uiState.saved) {
            // The flag is cleared before navigating, so a later recomposition with saved still
            // true cannot call onSaved a second time.
            viewModel.clearSavedFlag()
            onSaved()
        }
    }
    Scaffold(modifier = modifier.fillMaxSize(), containerColor = IxriLiaColor.warmBeige, topBar = {
        CenterAlignedTopAppBar(title = { Text("编辑记录") }, navigationIcon = { IconButton(onClick = onBack) { Text("<") } }, actions = {
            TextButton(onClick = viewModel::save, enabled = uiState.canSave) { Text("保存") }
        })
    }) { innerPadding ->
        when {
            // Loading is checked first, so a stale error cannot replace the spinner while a load
            // is running.
            uiState.isLoading -> Box(Modifier.fillMaxSize().padding(innerPadding), Alignment.Center) { CircularProgressIndicator(color = IxriLiaColor.brandGreen) }
            // The full-screen error appears only when no original session was loaded. Otherwise
            // the form stays visible and the error is shown inline at its end.
            uiState.error != null && uiState.original == null -> Box(Modifier.fillMaxSize().padding(innerPadding), Alignment.Center) { Text(uiState.error, color = MaterialTheme.colorScheme.error) }
            else -> EditSessionContent(uiState, viewModel, Modifier.padding(innerPadding))
        }
        // The sheets are drawn after the when block, so they overlay whichever branch is showing,
        // even the spinner.
        if (uiState.showHotspotPicker) {
            HotspotPickerSheet(
                hotspot = uiState.selectedHotspot, nearby = uiState.nearbyHotspots, searchQuery = uiState.hotspotSearchQuery,
                searchResults = uiState.hotspotSearchResults, location = uiState.userLocation, isLoading = uiState.isLoadingNearby,
                isSearching = uiState.isSearchingHotspots, onSearchChange = viewModel::updateHotspotSearchQuery,
                onSelect = viewModel::selectHotspot, onDismiss = viewModel::dismissHotspotPicker,
                customHotspots = uiState.customHotspots, usageCounts = uiState.customHotspotUsageCounts,
                onCreateCustom = viewModel::openCustomEditor, onEditCustom = viewModel::openCustomEditorForEdit,
                onDeleteCustom = viewModel::deleteCustomHotspot
            )
        }
        if (uiState.showCustomEditor) {
            // If editingCustomHotspot is set, saving updates that hotspot by its id; otherwise it
            // creates a new custom hotspot.
            CustomHotspotEditorSheet(
                hotspot = uiState.editingCustomHotspot,
                defaultName = uiState.customEditorNameSeed,
                location = uiState.userLocation,
                onSave = { name, lat, lng ->
                    uiState.editingCustomHotspot?.let { viewModel.updateCustomHotspot(it.id, name, lat, lng) } ?: viewModel.saveCustomHotspot(name, lat, lng)
                },
                onDismiss = viewModel::closeCustomEditor
            )
        }
    }
}

@Composable
private fun EditSessionContent(state: EditSessionUiState, model: EditSessionViewModel, modifier: Modifier = Modifier) {
    val space = BMSpacing.current
    LazyColumn(modifier.fillMaxSize().background(IxriLiaColor.warmBeige), contentPadding = PaddingValues(space.base), verticalArrangement = Arrangement.spacedBy(space.base)) {
        // Each section receives the current values together with the matching view model updaters,
        // so every change goes back through the view model.
        item { HistoryFormSection("时间") { DateTimeFields(state.date, state.startTime, state.endTime, state.hasEndTime, model::updateDate, model::updateStartTime, model::updateEndTime, model::updateHasEndTime) } }
        // The label is null when no hotspot is selected; the button still opens the picker through
        // showHotspotPicker.
        item { HistoryFormSection("地点") { LocationModeFields(state.locationMode, model::updateLocationMode, state.selectedHotspot?.displayName, model::showHotspotPicker) } }
        item { HistoryFormSection("详情") { SessionDetailFields(state.companionCount, state.isComplete, model::updateCompanionCount, model::updateIsComplete) } }
        item {
            HistoryFormSection("备注") {
                OutlinedTextField(state.notes, model::updateNotes, modifier = Modifier.fillMaxWidth(), placeholder = { Text("添加备注") }, minLines = 3)
            }
        }
        // This inline error is reached only on the form branch, which means a session was loaded
        // or loading ended without one.
        if (state.error != null) {
            item { Text(state.error, color = MaterialTheme.colorScheme.error, style = BMFont.current.body) }
        }
    }
}
