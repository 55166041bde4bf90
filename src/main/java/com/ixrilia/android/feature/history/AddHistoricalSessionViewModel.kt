/*
 * ViewModel behind a form for logging a past birding session: the user sets date, times, location,
 * species counts and notes, then saves everything as one completed session with its observations.
 * All form state lives in a single MutableStateFlow of AddHistoricalSessionUiState that every
 * method changes through copy inside update, and pickerSpecies derives a species search from the
 * pickerQuery field of that same state. Hotspot loading, debounced search and custom hotspot edits
 * run as viewModelScope coroutines that write results back into the state; their failures are only
 * logged with Timber. save works from a snapshot of the state and sets saved, which the screen
 * resets through clearSavedFlag.
 */
package com.ixrilia.android.feature.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrilia.android.core.data.model.BirdObservation
import com.ixrilia.android.core.data.model.BirdingSession
import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.data.model.SessionStatus
import com.ixrilia.android.core.data.model.Species
import com.ixrilia.android.core.data.model.SpeciesListSort
import com.ixrilia.android.core.data.repository.HotspotRepository
import com.ixrilia.android.core.data.repository.SessionRepository
import com.ixrilia.android.core.data.repository.SpeciesRepository
import com.ixrilia.android.core.location.LocationService
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class AddHistoricalSessionViewModel @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val speciesRepository: SpeciesRepository,
    private val hotspotRepository: HotspotRepository,
    private val locationService: LocationService,
) : ViewModel() {
    /**
     * update retries its copy lambda on contention, so concurrent coroutines writing different
     * fields do not overwrite each other's changes.
     */
    private val _uiState = MutableStateFlow(AddHistoricalSessionUiState())
    val uiState: StateFlow<AddHistoricalSessionUiState> = _uiState.asStateFlow()

    /**
     * Holds the pending debounced search, so a newer keystroke or reopening the picker can cancel
     * it before it writes stale results.
     */
    private var hotspotSearchJob: Job? = null

    /**
     * flatMapLatest cancels the previous catalog search whenever a new query arrives. A blank
     * query yields an empty list without touching the repository. WhileSubscribed(5000) keeps the
     * upstream alive for five seconds after the last collector leaves.
     */
    val pickerSpecies: StateFlow<List<Species>> = _uiState
        .map { it.pickerQuery }
        .flatMapLatest { query ->
            val catalogQuery = query.ifBlank { return@flatMapLatest flowOf(emptyList()) }
            speciesRepository.observeCatalogSpecies(catalogQuery, SpeciesListSort.Frequency, limit = 50)
                .catch { e ->
                    Timber.w(e, "Failed to search species for historical session")
                    // A failed search ends that inner flow with an empty list, so the picker shows
                    // no matches while the outer flow keeps serving later queries.
                    emit(emptyList())
                }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Both fetches share one runCatching, so if either fails the previous lists and counts stay as
     * they were, and on success both are written in a single update.
     */
    private fun loadCustomHotspots() {
        viewModelScope.launch {
            runCatching {
                val hotspots = hotspotRepository.fetchCustomHotspots()
                val usageCounts = hotspotRepository.fetchCustomHotspotUsageCounts()
                hotspots to usageCounts
            }.onSuccess { (hotspots, usageCounts) ->
                _uiState.update { it.copy(customHotspots = hotspots, customHotspotUsageCounts = usageCounts) }
            }.onFailure { error ->
                Timber.w(error, "Failed to load custom hotspots")
            }
        }
    }

    private fun loadNearbyHotspots() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingNearby = true) }
            // A thrown error and an unavailable location are both treated as null. userLocation is
            // written even when null, which clears a location stored earlier.
            val location = runCatching { locationService.getCurrentLocation() }.getOrNull()
            _uiState.update { it.copy(userLocation = location) }
            if (location == null) {
                _uiState.update { it.copy(isLoadingNearby = false) }
                return@launch
            }
            runCatching {
                hotspotRepository.fetchNearby(location.latitude, location.longitude)
            }.onSuccess { hotspots ->
                _uiState.update { it.copy(nearbyHotspots = hotspots, isLoadingNearby = false) }
            }.onFailure { error ->
                Timber.w(error, "Failed to load nearby hotspots")
                _uiState.update { it.copy(isLoadingNearby = false) }
            }
        }
    }

    /**
     * Excluded species are ignored silently. Duplicates are not checked here; prefillSpecies
     * checks before calling. Clearing error removes the add-species-first message that save sets.
     */
    fun addSpecies(species: Species) {
        _uiState.update { state ->
            if (state.excludedSpeciesIds.contains(species.id)) state
            else state.copy(
                drafts = state.drafts + DraftObservation(species = species),
                error = null,
            )
        }
    }

    fun clearSavedFlag() {
        _uiState.update { it.copy(saved = false) }
    }

    fun closeCustomEditor() {
        _uiState.update { it.copy(showCustomEditor = false, editingCustomHotspot = null, customEditorNameSeed = "") }
    }

    /**
     * Lowers the count by one, for example 3 to 2; a draft at count 1 maps to null and mapNotNull
     * drops it from the list.
     */
    fun decrement(speciesId: String) {
        _uiState.update { state ->
            state.copy(
                drafts = state.drafts.mapNotNull { draft ->
                    if (draft.species.id != speciesId) draft
                    else if (draft.count > 1) draft.copy(count = draft.count - 1)
                    else null
                },
            )
        }
    }

    fun deleteCustomHotspot(hotspot: Hotspot) {
        viewModelScope.launch {
            runCatching {
                hotspotRepository.deleteCustomHotspot(hotspot.id)
            }.onSuccess {
                // A selected hotspot that was just deleted is cleared, so save cannot store the
                // removed hotspot's id.
                if (_uiState.value.selectedHotspot?.id == hotspot.id) {
                    _uiState.update { it.copy(selectedHotspot = null) }
                }
                loadCustomHotspots()
            }.onFailure { error ->
                Timber.w(error, "Failed to delete custom hotspot")
            }
        }
    }

    fun dismissHotspotPicker() {
        _uiState.update { it.copy(showHotspotPicker = false) }
    }

    /**
     * The count stops at 9999, so a draft already at 9999 stays there.
     */
    fun increment(speciesId: String) {
        _uiState.update { state ->
            state.copy(
                drafts = state.drafts.map { draft ->
                    if (draft.species.id != speciesId) draft
                    else draft.copy(count = (draft.count + 1).coerceAtMost(9999))
                },
            )
        }
    }

    fun openCustomEditor(nameSeed: String) {
        // A null editingCustomHotspot marks the editor as creating a new hotspot, with nameSeed
        // prefilled as the name.
        _uiState.update { it.copy(showCustomEditor = true, editingCustomHotspot = null, customEditorNameSeed = nameSeed) }
    }

    fun openCustomEditorForEdit(hotspot: Hotspot) {
        _uiState.update { it.copy(showCustomEditor = true, editingCustomHotspot = hotspot, customEditorNameSeed = "") }
    }

    /**
     * Skips the fetch when the species is already drafted. An unknown id (null result) adds
     * nothing, and addSpecies still applies the exclusion list.
     */
    fun prefillSpecies(speciesId: String) {
        // Don't re-add if already in drafts
        if (_uiState.value.drafts.any { it.species.id == speciesId }) return
        viewModelScope.launch {
            runCatching { speciesRepository.fetchById(speciesId) }
                .onSuccess { species ->
                    if (species != null) addSpecies(species)
                }
                .onFailure { error ->
                    Timber.w(error, "Failed to prefill species")
                }
        }
    }

    fun save() {
        // The snapshot is taken before launching, so edits made after tapping save are not part of
        // this save.
        val state = _uiState.value
        // When canSave is false, save only sets the add-species-first error and launches nothing.
        if (!state.canSave) {
            _uiState.update { it.copy(error = "请先添加鸟种") }
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true, error = null) }
            runCatching {
                // Without an end time, null is passed so only the start is combined with the date.
                val (startTime, endTime) = combineDateAndTime(
                    date = state.date,
                    startTime = state.startTime,
                    endTime = if (state.hasEndTime) state.endTime else null,
                )
                val hotspot = state.selectedHotspot
                // Hotspot mode with nothing selected falls back to an unknown-location label, and
                // Forgot mode stores a don't-remember label.
                val location = when (state.locationMode) {
                    HistoryLocationMode.Hotspot -> hotspot?.displayName ?: "未知地点"
                    HistoryLocationMode.Forgot -> "不记得了"
                }
                // A companion count of 0 is stored as null, and notes are trimmed, with an
                // all-whitespace value stored as null.
                val session = BirdingSession(
                    locationName = location,
                    hotspotId = hotspot?.id,
                    startTime = startTime,
                    endTime = endTime,
                    companionCount = state.companionCount.takeIf { it > 0 },
                    isComplete = state.isComplete,
                    notes = state.notes.trim().takeIf { it.isNotEmpty() },
                    status = SessionStatus.Completed,
                )
                // Every observation is linked to the new session's id and stamped with the session
                // start time, not with its own time.
                val observations = state.drafts.map { draft ->
                    BirdObservation(
                        sessionId = session.id,
                        speciesId = draft.species.id,
                        count = draft.count,
                        recordedAt = startTime,
                    )
                }
                // The session and its observations go to the repository in one call.
                sessionRepository.saveSessionWithObservations(session, observations)
            }.onSuccess {
                _uiState.update { it.copy(isSaving = false, saved = true) }
            }.onFailure { error ->
                Timber.w(error, "Failed to save historical session")
                _uiState.update { it.copy(isSaving = false, error = "保存失败") }
            }
        }
    }

    /**
     * On success the editor closes, the new hotspot becomes the selection (which also closes the
     * picker) and the custom list is reloaded.
     */
    fun saveCustomHotspot(name: String, latitude: Double, longitude: Double) {
        viewModelScope.launch {
            runCatching {
                hotspotRepository.saveCustomHotspot(name = name, latitude = latitude, longitude = longitude)
            }.onSuccess { hotspot ->
                closeCustomEditor()
                selectHotspot(hotspot)
                loadCustomHotspots()
            }.onFailure { error ->
                Timber.w(error, "Failed to save custom hotspot")
            }
        }
    }

    fun selectHotspot(hotspot: Hotspot) {
        // Choosing a hotspot switches the location mode to Hotspot, even if Forgot was chosen
        // before, and clears any error.
        _uiState.update {
            it.copy(
                locationMode = HistoryLocationMode.Hotspot,
                selectedHotspot = hotspot,
                showHotspotPicker = false,
                error = null,
            )
        }
    }

    fun showHotspotPicker() {
        // Cancels any pending search, resets query and results, then reloads nearby and custom
        // hotspots on every open.
        hotspotSearchJob?.cancel()
        _uiState.update { it.copy(showHotspotPicker = true, hotspotSearchQuery = "", hotspotSearchResults = emptyList()) }
        loadNearbyHotspots()
        loadCustomHotspots()
    }

    fun updateCompanionCount(value: Int) {
        // Clamped to 0..99, so -3 becomes 0 and 120 becomes 99.
        _uiState.update { it.copy(companionCount = value.coerceIn(0, 99)) }
    }

    fun updateCustomHotspot(id: String, name: String, latitude: Double, longitude: Double) {
        viewModelScope.launch {
            runCatching {
                hotspotRepository.updateCustomHotspot(id, name, latitude, longitude)
            }.onSuccess { updated ->
                closeCustomEditor()
                // A null result leaves the selection alone. Only a selected hotspot with the same
                // id is replaced with the updated copy.
                if (updated != null && _uiState.value.selectedHotspot?.id == id) {
                    _uiState.update { it.copy(selectedHotspot = updated) }
                }
                loadCustomHotspots()
            }.onFailure { error ->
                Timber.w(error, "Failed to update custom hotspot")
            }
        }
    }

    fun updateDate(value: LocalDate) = _uiState.update { it.copy(date = value) }

    fun updateEndTime(value: LocalTime) = _uiState.update { it.copy(endTime = value) }

    fun updateHasEndTime(value: Boolean) = _uiState.update { it.copy(hasEndTime = value) }

    fun updateHotspotSearchQuery(query: String) {
        _uiState.update { it.copy(hotspotSearchQuery = query) }
        // Each keystroke cancels the previous job, so the search only runs once typing pauses for
        // 300 ms. A blank query clears results at once.
        hotspotSearchJob?.cancel()
        if (query.isBlank()) {
            _uiState.update { it.copy(hotspotSearchResults = emptyList(), isSearchingHotspots = false) }
            return
        }
        hotspotSearchJob = viewModelScope.launch {
            // Debounce typing before hitting the repository
            delay(300)
            // The searching flag turns on only after the debounce delay, so cancelled keystrokes
            // never show a spinner.
            _uiState.update { it.copy(isSearchingHotspots = true) }
            runCatching {
                hotspotRepository.searchHotspots(query)
            }.onSuccess { results ->
                _uiState.update { it.copy(hotspotSearchResults = results, isSearchingHotspots = false) }
            }.onFailure { error ->
                Timber.w(error, "Hotspot search failed")
                _uiState.update { it.copy(isSearchingHotspots = false) }
            }
        }
    }

    fun updateIsComplete(value: Boolean) = _uiState.update { it.copy(isComplete = value) }

    fun updateLocationMode(value: HistoryLocationMode) {
        _uiState.update {
            // Forgot clears the selected hotspot so save stores no hotspotId. Switching back to
            // Hotspot keeps the selection, which is then empty.
            if (value == HistoryLocationMode.Forgot) {
                it.copy(locationMode = value, selectedHotspot = null, error = null)
            } else {
                it.copy(locationMode = value, error = null)
            }
        }
    }

    fun updateNotes(value: String) = _uiState.update { it.copy(notes = value) }

    fun updatePickerQuery(value: String) = _uiState.update { it.copy(pickerQuery = value) }

    fun updateStartTime(value: LocalTime) = _uiState.update { it.copy(startTime = value) }
}
