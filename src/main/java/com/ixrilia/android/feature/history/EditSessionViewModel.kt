/*
 * Drives the edit screen for one stored birding session through a single StateFlow of
 * EditSessionUiState. load reads the entity once per session id, turns its instants into a local
 * date and minute-precision times, and fills the form. The update functions then change single
 * fields, and save merges the form back into a copy of the loaded entity and upserts it. Opening
 * the hotspot picker starts separate coroutines for nearby and custom hotspots, and search is
 * debounced through one cancellable job. Each async action catches its own failure and logs it.
 */
package com.ixrilia.android.feature.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrilia.android.core.data.database.dao.SessionDao
import com.ixrilia.android.core.data.database.entity.toDomain
import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.data.repository.HotspotRepository
import com.ixrilia.android.core.location.LocationService
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import javax.inject.Inject
import kotlin.time.Instant
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Goes through epoch milliseconds, so sub-millisecond precision is dropped, and uses the device's
 * current default zone for both date and time.
 */
private fun Instant.toLocalDateTime(): LocalDateTime =
    java.time.Instant.ofEpochMilli(toEpochMilliseconds())
        .atZone(ZoneId.systemDefault())
        .toLocalDateTime()

/**
 * State and actions for editing the metadata of an existing birding session.
 */
@HiltViewModel
class EditSessionViewModel @Inject constructor(
    private val sessionDao: SessionDao,
    private val hotspotRepository: HotspotRepository,
    private val locationService: LocationService,
) : ViewModel() {

    // Every change goes through update, which applies its lambda to the current value atomically,
    // so coroutines finishing in any order don't overwrite each other's fields.
    private val _uiState = MutableStateFlow(EditSessionUiState())
    val uiState: StateFlow<EditSessionUiState> = _uiState.asStateFlow()

    // Holds only the newest search; a new query or a fresh picker opening cancels it, and a
    // cancelled job's failure path only clears the spinner, so stale results are never written.
    private var hotspotSearchJob: Job? = null

    // Resets the one-shot saved signal that a successful save sets; until this is called it stays
    // true.
    fun clearSavedFlag() = _uiState.update { it.copy(saved = false) }

    // Clears both the name seed and the edited hotspot; editingCustomHotspot being null or not is
    // the only state difference between the two open functions below.
    fun closeCustomEditor() = _uiState.update {
        it.copy(
            showCustomEditor = false,
            customEditorNameSeed = "",
            editingCustomHotspot = null,
        )
    }

    fun deleteCustomHotspot(hotspot: Hotspot) {
        viewModelScope.launch {
            runCatching { hotspotRepository.deleteCustomHotspot(hotspot.id) }
                .onSuccess {
                    val selected = _uiState.value.selectedHotspot
                    // The state is read again after the suspending delete, so the check sees the
                    // current pick. Clearing it means that, in Hotspot mode, save falls back to
                    // the stored hotspot id and name.
                    if (selected?.id == hotspot.id) {
                        _uiState.update { it.copy(selectedHotspot = null) }
                    }
                    loadCustomHotspots()
                }
                .onFailure { Timber.w(it, "Failed to delete custom hotspot") }
        }
    }

    fun dismissHotspotPicker() = _uiState.update {
        it.copy(showHotspotPicker = false)
    }

    fun load(sessionId: String) {
        // A repeat call with the same id returns at once, which keeps form edits. Because
        // sessionId is set before the fetch ends, a failed load is not retried for that id.
        if (_uiState.value.sessionId == sessionId) return
        _uiState.update { it.copy(sessionId = sessionId, isLoading = true, error = null) }
        viewModelScope.launch {
            runCatching {
                // A missing row is turned into an exception so it takes the same failure path as a
                // DAO error.
                val entity = sessionDao.fetchAnyById(sessionId)
                    ?: throw IllegalArgumentException("Session not found: $sessionId")
                val session = entity.toDomain()
                val start = session.startTime.toLocalDateTime()
                val end = session.endTime?.toLocalDateTime()
                // This can be null when the id isn't found, leaving Hotspot mode with no pick;
                // canSave still passes through original.hotspotId.
                val hotspot = session.hotspotId?.let { hotspotRepository.fetchCachedById(it) }
                _uiState.update {
                    // With no stored end, endTime mirrors the start so the time picker has a
                    // value, and hasEndTime false keeps it out of save. For example, a start of
                    // 07:30:42 loads as 07:30 for both.
                    it.copy(
                        original = entity,
                        locationMode = if (session.hotspotId != null) {
                            HistoryLocationMode.Hotspot
                        } else {
                            HistoryLocationMode.Forgot
                        },
                        selectedHotspot = hotspot,
                        date = start.toLocalDate(),
                        startTime = start.toLocalTime().withSecond(0).withNano(0),
                        endTime = (end ?: start).toLocalTime().withSecond(0).withNano(0),
                        hasEndTime = session.endTime != null,
                        companionCount = session.companionCount ?: 0,
                        isComplete = session.isComplete,
                        notes = session.notes.orEmpty(),
                        isLoading = false,
                    )
                }
            }.onFailure {
                Timber.w(it, "Failed to load session metadata")
                // original stays null on failure, so save returns at once for this screen.
                _uiState.update { state -> state.copy(isLoading = false, error = "加载失败") }
            }
        }
    }

    // Create mode: the seed fills the editor and editingCustomHotspot is null.
    fun openCustomEditor(nameSeed: String) = _uiState.update {
        it.copy(
            showCustomEditor = true,
            customEditorNameSeed = nameSeed,
            editingCustomHotspot = null,
        )
    }

    fun openCustomEditorForEdit(hotspot: Hotspot) = _uiState.update {
        it.copy(
            showCustomEditor = true,
            customEditorNameSeed = "",
            editingCustomHotspot = hotspot,
        )
    }

    fun save() {
        val state = _uiState.value
        // Nothing happens before a successful load or when canSave is false. The state is read
        // once here, so edits made while the save runs are not written.
        val original = state.original ?: return
        if (!state.canSave) return
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true, error = null) }
            runCatching {
                // The end time is passed only when hasEndTime is on; otherwise null goes in its
                // place.
                val (startInstant, endInstant) = combineDateAndTime(
                    state.date,
                    state.startTime,
                    state.endTime.takeIf { state.hasEndTime },
                )
                val hotspot = state.selectedHotspot
                // In Hotspot mode with no pick (cache miss on load, or the pick was deleted) the
                // stored name and id are kept. Forgot writes a fixed name and clears the id.
                val locationName = when (state.locationMode) {
                    HistoryLocationMode.Hotspot -> hotspot?.displayName ?: original.locationName
                    HistoryLocationMode.Forgot -> "不记得了"
                }
                // Copying the loaded entity keeps every field this form doesn't edit. A companion
                // count of 0 and blank notes are stored as null, the reverse of how load maps null
                // to 0 and empty; updatedAt is stamped and cloudSyncedAt is set to null.
                val updated = original.copy(
                    locationName = locationName,
                    hotspotId = if (state.locationMode == HistoryLocationMode.Hotspot) {
                        hotspot?.id ?: original.hotspotId
                    } else {
                        null
                    },
                    startTime = startInstant,
                    endTime = endInstant,
                    companionCount = state.companionCount.takeIf { it > 0 },
                    isComplete = state.isComplete,
                    notes = state.notes.trim().ifEmpty { null },
                    updatedAt = System.currentTimeMillis(),
                    cloudSyncedAt = null,
                )
                sessionDao.upsert(updated)
            }.onSuccess {
                _uiState.update { it.copy(isSaving = false, saved = true) }
            }.onFailure {
                Timber.w(it, "Failed to save session metadata")
                // isSaving is cleared so canSave allows a retry.
                _uiState.update { state -> state.copy(isSaving = false, error = "保存失败") }
            }
        }
    }

    fun saveCustomHotspot(name: String, latitude: Double, longitude: Double) {
        viewModelScope.launch {
            runCatching { hotspotRepository.saveCustomHotspot(name, latitude, longitude) }
                .onSuccess { hotspot ->
                    closeCustomEditor()
                    // The new hotspot becomes the pick at once, which also switches the mode to
                    // Hotspot and closes the picker.
                    selectHotspot(hotspot)
                    loadCustomHotspots()
                }
                .onFailure { Timber.w(it, "Failed to save custom hotspot") }
        }
    }

    // Any pick switches to Hotspot mode, so picking while in Forgot changes the mode too.
    fun selectHotspot(hotspot: Hotspot) = _uiState.update {
        it.copy(
            locationMode = HistoryLocationMode.Hotspot,
            selectedHotspot = hotspot,
            showHotspotPicker = false,
            error = null,
        )
    }

    fun showHotspotPicker() {
        // Each opening cancels a pending search and clears the query and results. The two loads
        // run in separate coroutines and may finish in either order.
        hotspotSearchJob?.cancel()
        _uiState.update {
            it.copy(
                showHotspotPicker = true,
                hotspotSearchQuery = "",
                hotspotSearchResults = emptyList(),
            )
        }
        loadNearbyHotspots()
        loadCustomHotspots()
    }

    fun updateCompanionCount(value: Int) = _uiState.update {
        // Clamped to 0..99, so -1 becomes 0 and 150 becomes 99.
        it.copy(companionCount = value.coerceIn(0, 99))
    }

    fun updateCustomHotspot(id: String, name: String, latitude: Double, longitude: Double) {
        viewModelScope.launch {
            runCatching {
                hotspotRepository.updateCustomHotspot(id, name, latitude, longitude)
            }
                .onSuccess { updated ->
                    closeCustomEditor()
                    // A null result leaves the pick untouched. Otherwise the pick is replaced only
                    // when it is the edited hotspot, so its shown name and position follow the
                    // edit.
                    if (updated != null) {
                        val selected = _uiState.value.selectedHotspot
                        if (selected?.id == id) {
                            _uiState.update { it.copy(selectedHotspot = updated) }
                        }
                    }
                    loadCustomHotspots()
                }
                .onFailure { Timber.w(it, "Failed to update custom hotspot") }
        }
    }

    fun updateDate(value: LocalDate) = _uiState.update { it.copy(date = value) }

    fun updateEndTime(value: LocalTime) = _uiState.update { it.copy(endTime = value) }

    fun updateHasEndTime(value: Boolean) = _uiState.update { it.copy(hasEndTime = value) }

    fun updateHotspotSearchQuery(query: String) {
        // The query is stored at once for the text field. Each call cancels the previous job, so
        // only a query left unchanged for 300 ms reaches searchHotspots.
        _uiState.update { it.copy(hotspotSearchQuery = query) }
        hotspotSearchJob?.cancel()
        // A blank query clears results and the spinner straight away, with no search.
        if (query.isBlank()) {
            _uiState.update { it.copy(hotspotSearchResults = emptyList(), isSearchingHotspots = false) }
            return
        }
        hotspotSearchJob = viewModelScope.launch {
            delay(300)
            _uiState.update { it.copy(isSearchingHotspots = true) }
            runCatching { hotspotRepository.searchHotspots(query) }
                .onSuccess { results ->
                    _uiState.update {
                        it.copy(hotspotSearchResults = results, isSearchingHotspots = false)
                    }
                }
                .onFailure {
                    Timber.w(it, "Hotspot search failed")
                    _uiState.update { state -> state.copy(isSearchingHotspots = false) }
                }
        }
    }

    fun updateIsComplete(value: Boolean) = _uiState.update { it.copy(isComplete = value) }

    fun updateLocationMode(value: HistoryLocationMode) =
        _uiState.update {
            // Forgot drops the pick, and switching back to Hotspot doesn't restore it, so save
            // then uses the stored hotspot.
            if (value == HistoryLocationMode.Forgot) {
                it.copy(locationMode = value, selectedHotspot = null, error = null)
            } else {
                it.copy(locationMode = value, error = null)
            }
        }

    fun updateNotes(value: String) = _uiState.update { it.copy(notes = value) }

    fun updateStartTime(value: LocalTime) = _uiState.update { it.copy(startTime = value) }

    private fun loadCustomHotspots() {
        viewModelScope.launch {
            // Both fetches run one after the other and are published together, so if either fails,
            // the list and the counts both keep their old values.
            runCatching {
                val customs = hotspotRepository.fetchCustomHotspots()
                val counts = hotspotRepository.fetchCustomHotspotUsageCounts()
                customs to counts
            }.onSuccess { (customs, counts) ->
                _uiState.update {
                    it.copy(
                        customHotspots = customs,
                        customHotspotUsageCounts = counts,
                    )
                }
            }.onFailure { Timber.w(it, "Failed to load custom hotspots") }
        }
    }

    private fun loadNearbyHotspots() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingNearby = true) }
            // A thrown error is treated the same as no fix. userLocation becomes null and nearby
            // hotspots keep their previous value.
            val location = runCatching { locationService.getCurrentLocation() }.getOrNull()
            // Written even when null, so a failed fix clears any earlier location.
            _uiState.update { it.copy(userLocation = location) }
            if (location == null) {
                _uiState.update { it.copy(isLoadingNearby = false) }
                return@launch
            }
            runCatching {
                hotspotRepository.fetchNearby(location.latitude, location.longitude)
            }.onSuccess { nearby ->
                _uiState.update {
                    it.copy(nearbyHotspots = nearby, isLoadingNearby = false)
                }
            }.onFailure {
                Timber.w(it, "Failed to load nearby hotspots")
                _uiState.update { state -> state.copy(isLoadingNearby = false) }
            }
        }
    }
}
