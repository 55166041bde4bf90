/*
 * Turns an image URI into an imported birding record that the user reviews, edits and saves as a
 * completed session with observations. Creating the ViewModel reads the URI from saved state and
 * starts the import. The import fills one state flow with the date, times, notes and location
 * hint, then looks up hotspot candidates from the parsed place name. Picker, search and
 * custom-hotspot actions all write into that same state through update calls, and each async step
 * runs in its own viewModelScope coroutine. Saving works from a snapshot of the state and needs an
 * import result and a selected hotspot.
 */
package com.ixrilia.android.feature.history

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrilia.android.core.cbr.CbrImportError
import com.ixrilia.android.core.cbr.CbrImportResult
import com.ixrilia.android.core.cbr.CbrImporter
import com.ixrilia.android.core.cbr.CbrTextParser
import com.ixrilia.android.core.data.model.BirdObservation
import com.ixrilia.android.core.data.model.BirdingSession
import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.data.model.SessionStatus
import com.ixrilia.android.core.data.repository.HotspotRepository
import com.ixrilia.android.core.data.repository.SessionRepository
import com.ixrilia.android.core.location.LocationService
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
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

@HiltViewModel
class CbrImportPreviewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val importService: CbrImporter,
    private val sessionRepository: SessionRepository,
    private val hotspotRepository: HotspotRepository,
    private val locationService: LocationService,
) : ViewModel() {

    /**
     * Read once at construction. A missing "imageUri" argument makes checkNotNull throw, so the
     * ViewModel cannot be built without one.
     */
    private val imageUri: String = checkNotNull(savedStateHandle.get<String>("imageUri"))
    /**
     * Holds only the latest debounced search, so a new keystroke or reopening the picker can
     * cancel the pending one.
     */
    private var hotspotSearchJob: Job? = null

    /**
     * Single source of truth for the screen. Every mutation goes through update so that concurrent
     * coroutines change fields atomically.
     */
    private val _uiState = MutableStateFlow(CbrImportPreviewUiState())
    val uiState: StateFlow<CbrImportPreviewUiState> = _uiState.asStateFlow()

    init {
        // The import starts as soon as the ViewModel exists, with no call needed from the UI.
        startImport()
    }

    fun updateNotes(notes: String) = _uiState.update { it.copy(notes = notes) }
    fun updateDate(date: LocalDate) = _uiState.update { it.copy(date = date) }
    fun updateStartTime(time: LocalTime) = _uiState.update { it.copy(startTime = time) }
    fun updateEndTime(time: LocalTime) = _uiState.update { it.copy(endTime = time) }
    fun updateHasEndTime(hasEndTime: Boolean) = _uiState.update { it.copy(hasEndTime = hasEndTime) }
    fun updateCompanionCount(count: Int) = _uiState.update { it.copy(companionCount = count) }
    fun updateIsComplete(isComplete: Boolean) = _uiState.update { it.copy(isComplete = isComplete) }

    fun dismissHotspotPicker() = _uiState.update { it.copy(showHotspotPicker = false) }

    /**
     * Cancelling first keeps a late search from writing results into a picker that has just been
     * reset to an empty query. Nearby and custom lists then reload in parallel coroutines.
     */
    fun showHotspotPicker() {
        hotspotSearchJob?.cancel()
        _uiState.update { it.copy(showHotspotPicker = true, hotspotSearchResults = emptyList(), hotspotSearchQuery = "") }
        loadNearbyHotspots()
        loadCustomHotspots()
    }

    /**
     * The query is stored at once so the text field stays in sync, while the repository is only
     * queried after the debounce below.
     */
    fun updateHotspotSearchQuery(query: String) {
        _uiState.update { it.copy(hotspotSearchQuery = query) }

        hotspotSearchJob?.cancel()
        // A blank query clears results and the spinner immediately, with no coroutine started.
        if (query.isBlank()) {
            _uiState.update { it.copy(hotspotSearchResults = emptyList(), isSearchingHotspots = false) }
            return
        }

        hotspotSearchJob = viewModelScope.launch {
            // Debounce typing before querying the repository.
            delay(300)
            _uiState.update { it.copy(isSearchingHotspots = true) }
            try {
                val results = hotspotRepository.searchHotspots(query)
                _uiState.update { it.copy(hotspotSearchResults = results, isSearchingHotspots = false) }
            } catch (e: Throwable) {
                Timber.w(e, "Hotspot search failed")
                _uiState.update { it.copy(isSearchingHotspots = false) }
            }
        }
    }

    fun selectHotspot(hotspot: Hotspot) {
        _uiState.update { it.copy(selectedHotspot = hotspot, showHotspotPicker = false) }
    }

    /**
     * A null editingCustomHotspot tells the editor to create a new hotspot, prefilled with the
     * seed name.
     */
    fun openCustomEditor(nameSeed: String) {
        _uiState.update {
            it.copy(showCustomEditor = true, editingCustomHotspot = null, customEditorNameSeed = nameSeed)
        }
    }

    /**
     * Passing the hotspot switches the editor into edit mode. The seed is cleared because the
     * existing name is used.
     */
    fun openCustomEditorForEdit(hotspot: Hotspot) {
        _uiState.update {
            it.copy(showCustomEditor = true, editingCustomHotspot = hotspot, customEditorNameSeed = "")
        }
    }

    fun closeCustomEditor() {
        _uiState.update { it.copy(showCustomEditor = false, editingCustomHotspot = null, customEditorNameSeed = "") }
    }

    fun saveCustomHotspot(name: String, latitude: Double, longitude: Double) {
        viewModelScope.launch {
            try {
                val hotspot = hotspotRepository.saveCustomHotspot(name, latitude, longitude)
                // Closing, selecting and reloading happen only after the repository returns, so a
                // failed save leaves the editor open.
                closeCustomEditor()
                selectHotspot(hotspot)
                loadCustomHotspots()
            } catch (e: Throwable) {
                Timber.w(e, "Failed to save custom hotspot")
            }
        }
    }

    fun updateCustomHotspot(id: String, name: String, latitude: Double, longitude: Double) {
        viewModelScope.launch {
            try {
                val updated = hotspotRepository.updateCustomHotspot(id, name, latitude, longitude)
                closeCustomEditor()
                // The selection is replaced only when the edited hotspot is the selected one, so
                // the shown name and coordinates match the stored record.
                if (updated != null && _uiState.value.selectedHotspot?.id == id) {
                    _uiState.update { it.copy(selectedHotspot = updated) }
                }
                loadCustomHotspots()
            } catch (e: Throwable) {
                Timber.w(e, "Failed to update custom hotspot")
            }
        }
    }

    fun deleteCustomHotspot(hotspot: Hotspot) {
        viewModelScope.launch {
            try {
                hotspotRepository.deleteCustomHotspot(hotspot.id)
                // Clearing a deleted selection means save returns early until another hotspot is
                // picked.
                if (_uiState.value.selectedHotspot?.id == hotspot.id) {
                    _uiState.update { it.copy(selectedHotspot = null) }
                }
                loadCustomHotspots()
            } catch (e: Throwable) {
                Timber.w(e, "Failed to delete custom hotspot")
            }
        }
    }

    /**
     * Both lists are fetched one after the other and published together. Any failure is swallowed
     * by runCatching and the previous lists stay.
     */
    private fun loadCustomHotspots() {
        viewModelScope.launch {
            runCatching {
                val hotspots = hotspotRepository.fetchCustomHotspots()
                val counts = hotspotRepository.fetchCustomHotspotUsageCounts()
                hotspots to counts
            }.onSuccess { (hotspots, counts) ->
                _uiState.update { it.copy(customHotspots = hotspots, customHotspotUsageCounts = counts) }
            }
        }
    }

    /**
     * Tries to pick a hotspot from the imported location text. It bails out early on a blank
     * location or a blank parsed place name.
     */
    private fun autoMatchHotspot(result: CbrImportResult) {
        val locationName = result.locationName
        if (locationName.isBlank()) return

        val hint = CbrTextParser.extractPlaceHint(locationName)
        if (hint.placeName.isBlank()) return

        viewModelScope.launch {
            try {
                val results = hotspotRepository.searchHotspots(hint.placeName, limit = 5)
                if (results.isNotEmpty()) {
                    // Names match if they are equal or either contains the other. For example,
                    // place name "Lake Park" matches display name "Lake Park North". Admin tokens,
                    // when present, must also appear in the subtitle or one of the level names.
                    val match = results.firstOrNull { hotspot ->
                        val nameMatch = hotspot.displayName == hint.placeName ||
                            hotspot.displayName.contains(hint.placeName) ||
                            hint.placeName.contains(hotspot.displayName)
                        if (!nameMatch) return@firstOrNull false

                        // With no admin tokens, the name match alone is enough.
                        if (hint.adminTokens.isEmpty()) return@firstOrNull true

                        hint.adminTokens.any { token ->
                            hotspot.subtitle?.contains(token) == true ||
                                hotspot.level1Name?.contains(token) == true ||
                                hotspot.level2Name?.contains(token) == true ||
                                hotspot.level3Name?.contains(token) == true
                        }
                    }

                    // The first candidate in repository order that passes the check is selected
                    // unless a hotspot is already selected. If none passes, the selection stays as
                    // it was while the candidates are still offered. An empty result leaves the
                    // state untouched.
                    _uiState.update { it.copy(selectedHotspot = it.selectedHotspot ?: match, suggestedHotspots = results) }
                }
            } catch (e: Throwable) {
                Timber.w(e, "Auto match hotspot failed")
            }
        }
    }

    private fun loadNearbyHotspots() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingNearby = true) }
            // A location lookup that throws is treated like having no location, so both paths just
            // clear the loading flag.
            val location = try {
                locationService.getCurrentLocation()
            } catch (_: Throwable) {
                null
            }
            if (location == null) {
                _uiState.update { it.copy(isLoadingNearby = false) }
                return@launch
            }
            try {
                val results = hotspotRepository.fetchNearby(location.latitude, location.longitude)
                _uiState.update { it.copy(nearbyHotspots = results, isLoadingNearby = false) }
            } catch (_: Throwable) {
                _uiState.update { it.copy(isLoadingNearby = false) }
            }
        }
    }

    /**
     * Reads one snapshot. Edits made after this call do not reach the saved session, and a failed
     * guard returns without any state change.
     */
    fun save() {
        val state = _uiState.value
        if (state.importResult == null) return
        val hotspot = state.selectedHotspot ?: return
        if (!state.canSave) return

        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true) }
            try {
                // The date and times are combined in the device's default zone. For example, 07:30
                // and 09:00 on the same date become two instants 90 minutes apart.
                val zone = ZoneId.systemDefault()
                val startInstant = Instant.fromEpochMilliseconds(
                    state.date.atTime(state.startTime).atZone(zone).toInstant().toEpochMilli()
                )
                // Without an end time the session is stored open-ended, even though startImport
                // always fills the endTime field.
                val endInstant = if (state.hasEndTime) {
                    Instant.fromEpochMilliseconds(
                        state.date.atTime(state.endTime).atZone(zone).toInstant().toEpochMilli()
                    )
                } else {
                    null
                }

                val session = BirdingSession(
                    locationName = hotspot.displayName,
                    hotspotId = hotspot.id,
                    startTime = startInstant,
                    endTime = endInstant,
                    companionCount = state.companionCount,
                    isComplete = state.isComplete,
                    notes = state.notes.ifBlank { null },
                    status = SessionStatus.Completed,
                )

                // Observations reference session.id from the object built above, which links them
                // to the session saved in the same call. All of them use the start time as
                // recordedAt.
                val observations = state.matchedEntries.map { entry ->
                    BirdObservation(
                        sessionId = session.id,
                        speciesId = entry.matchedSpecies!!.id,
                        count = entry.count,
                        recordedAt = startInstant,
                    )
                }

                sessionRepository.saveSessionWithObservations(session, observations)
                _uiState.update { it.copy(isSaving = false, saved = true) }
            } catch (e: Throwable) {
                Timber.w(e, "Failed to save CBR import session")
                _uiState.update { it.copy(error = "保存失败", isSaving = false) }
            }
        }
    }

    private fun startImport() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }

            try {
                val uri = Uri.parse(imageUri)
                val rawResult = importService.importFromUri(uri)
                // An end time on another day than the start is not supported and gets dropped.
                val importResult = if (rawResult.endTime != null && rawResult.endTime.toLocalDate() != rawResult.startTime.toLocalDate()) {
                    rawResult.copy(endTime = null)
                } else {
                    rawResult
                }
                // Identity comparison detects the branch above, because copy produces a new object
                // only when the end time was dropped.
                val warningMessage = if (importResult !== rawResult) "不支持跨日结束时间，已清除结束时间" else null

                val notes = rawResult.reportId?.let { "CBR 报告 #$it" } ?: ""

                _uiState.update {
                    it.copy(
                        isLoading = false,
                        importResult = importResult,
                        crossDayWarning = warningMessage,
                        date = importResult.startTime.toLocalDate(),
                        startTime = importResult.startTime.toLocalTime(),
                        endTime = (importResult.endTime ?: importResult.startTime).toLocalTime(),
                        hasEndTime = importResult.endTime != null,
                        notes = notes,
                        locationHint = rawResult.locationName.takeIf { name -> name.isNotBlank() },
                    )
                }

                // Runs after the state update so that, if the user has already picked a hotspot,
                // the later auto-match keeps that pick through its elvis fallback.
                autoMatchHotspot(importResult)
            } catch (e: CbrImportError) {
                Timber.w(e, "CBR import failed")
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "导入失败") }
            } catch (e: Throwable) {
                Timber.w(e, "CBR import failed")
                _uiState.update { it.copy(isLoading = false, error = "导入失败：${e.message}") }
            }
        }
    }
}
