/*
 * Holds the state for a screen showing one recorded session: the session, its observations paired
 * with resolved species, its GPS track, the picker and editing flags, and export progress. Every
 * change goes through the single `_uiState` flow. `load` records the session id and `reload`
 * rebuilds session, observations and track from the repositories, so each observation edit
 * (append, count change, delete) calls `reload` afterwards instead of patching the list locally.
 * `pickerSpecies` is derived from the picker query in that same state, and `export` reads the
 * already loaded observations. Failures are logged and surfaced through `error`, `exportError` or
 * a null export result rather than thrown.
 */
package com.ixrilia.android.feature.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixrilia.android.core.data.model.Species
import com.ixrilia.android.core.data.model.SpeciesListSort
import com.ixrilia.android.core.data.repository.SessionRepository
import com.ixrilia.android.core.data.repository.SpeciesRepository
import com.ixrilia.android.core.export.ExportService

import java.io.File

import kotlinx.coroutines.ExperimentalCoroutinesApi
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

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SessionDetailViewModel @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val speciesRepository: SpeciesRepository,
    private val exportService: ExportService
) : ViewModel() {

    /**
     * Single mutable source of truth; methods read its current value synchronously and write
     * through `update`, which applies each lambda to the latest value.
     */
    private val _uiState = MutableStateFlow(SessionDetailUiState())
    val uiState: StateFlow<SessionDetailUiState> = _uiState.asStateFlow()

    // Catalog search results for the species picker, driven by the picker query.
    @OptIn(ExperimentalCoroutinesApi::class)
    val pickerSpecies: StateFlow<List<Species>> = _uiState
        .map { it.pickerQuery }
        .flatMapLatest { query ->
            if (query.isBlank()) {
                // A blank or whitespace-only query yields an empty list without touching the
                // repository; `flatMapLatest` cancels the previous search when a new query
                // arrives.
                flowOf(emptyList())
            } else {
                speciesRepository.observeCatalogSpecies(
                    query = query,
                    sort = SpeciesListSort.Frequency,
                    limit = 50
                ).catch { e ->
                    Timber.w(e, "Failed to search species for session detail")
                    // Covers only errors from the repository flow; it emits one empty list, and
                    // that search ends until a new query starts another.
                    emit(emptyList())
                }
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = emptyList()
        )

    fun updatePickerQuery(value: String) {
        _uiState.update { it.copy(pickerQuery = value) }
    }

    fun toggleObservationEditing() {
        _uiState.update { it.copy(isEditingObservations = !it.isEditingObservations) }
    }

    fun addSpecies(species: Species) {
        // Both the session and its id must already be loaded, otherwise the call is silently
        // ignored; the new observation appears only once `reload` refetches.
        val session = _uiState.value.session ?: return
        val sessionId = session.id ?: return
        viewModelScope.launch {
            runCatching {
                sessionRepository.appendObservation(sessionId, species.id)
            }.onSuccess {
                reload()
            }.onFailure { error ->
                Timber.w(error, "Failed to append species")
                _uiState.update { it.copy(error = "添加失败") }
            }
        }
    }

    fun incrementObservation(id: String) {
        // An id not in the loaded list does nothing; the new count comes from the last loaded
        // value, e.g. 3 is written as 4.
        val current = _uiState.value.observations.firstOrNull { it.observation.id == id } ?: return
        updateObservationCount(id, current.observation.count + 1)
    }

    fun decrementObservation(id: String) {
        val current = _uiState.value.observations.firstOrNull { it.observation.id == id } ?: return
        // A count is never written as 0: at 1 the observation is deleted instead.
        if (current.observation.count > 1) {
            updateObservationCount(id, current.observation.count - 1)
        } else {
            deleteObservation(id)
        }
    }

    /**
     * On failure the observation list is left as loaded and only `error` is set.
     */
    private fun updateObservationCount(observationId: String, count: Int) {
        viewModelScope.launch {
            runCatching {
                sessionRepository.updateObservationCount(observationId, count)
            }.onSuccess {
                reload()
            }.onFailure { error ->
                Timber.w(error, "Failed to update observation count")
                _uiState.update { it.copy(error = "保存失败") }
            }
        }
    }

    private fun deleteObservation(observationId: String) {
        viewModelScope.launch {
            runCatching {
                sessionRepository.deleteObservation(observationId)
            }.onSuccess {
                reload()
            }.onFailure { error ->
                Timber.w(error, "Failed to delete observation")
                _uiState.update { it.copy(error = "删除失败") }
            }
        }
    }

    fun load(sessionId: String) {
        // Repeated calls with the same id return early, unless the session was marked deleted, in
        // which case the fetch runs again.
        if (_uiState.value.sessionId == sessionId && !_uiState.value.deleted) return
        _uiState.update { it.copy(sessionId = sessionId, isLoading = true, error = null) }
        // `reload` clears `isLoading` whether it succeeds or fails.
        reload()
    }

    /**
     * Only stores the choice; no code in this class reorders `observations` by it.
     */
    fun setObservationSort(sort: ObservationSort) {
        _uiState.update { it.copy(observationSort = sort) }
    }

    /**
     * `deleted` stays true after a successful `deleteSession` until this is called, which also
     * re-enables the early return in `load`.
     */
    fun clearDeletedFlag() {
        _uiState.update { it.copy(deleted = false) }
    }

    fun deleteSession() {
        val session = _uiState.value.session ?: return
        val sessionId = session.id ?: return
        viewModelScope.launch {
            runCatching {
                sessionRepository.deleteSession(sessionId)
            }.onSuccess {
                // The loaded session and observations stay in state; only `deleted` changes.
                _uiState.update { it.copy(deleted = true) }
            }.onFailure { error ->
                Timber.w(error, "Failed to delete session")
                _uiState.update { it.copy(error = "删除失败") }
            }
        }
    }

    /**
     * `onResult` gets the file on success and null when no session is loaded or the export fails;
     * on the success and failure paths it runs inside `viewModelScope`.
     */
    internal fun export(format: ExportFormat, onResult: (File?) -> Unit) {
        // Snapshot taken before launching, so the export uses the observations as loaded at call
        // time even if a `reload` finishes meanwhile.
        val state = _uiState.value
        val session = state.session ?: run {
            onResult(null)
            return
        }
        // `isExporting` is set before the coroutine starts and cleared on both the success and
        // failure paths.
        _uiState.update { it.copy(isExporting = true, exportError = null) }
        viewModelScope.launch {
            try {
                val file: File = when (format) {
                    ExportFormat.EBird -> {
                        // Observations sharing a species id collapse into one map entry.
                        val allSpeciesMap = state.observations.associate { it.species.id to it.species }
                        val allObs = state.observations.map { it.observation }
                        exportService.exportToEBird(session, allObs, allSpeciesMap)
                    }
                    ExportFormat.KMZ -> {
                        // The track is fetched fresh rather than read from `state.gpsTrack`; a
                        // missing or point-less track is thrown so the catch below reports it
                        // through `exportError`.
                        val track = sessionRepository.fetchGpsTrack(session.id)
                        if (track == null || track.points.isEmpty()) {
                            throw IllegalStateException("没有轨迹数据可导出")
                        }
                        exportService.exportToKMZ(session, track)
                    }
                    ExportFormat.BirdReport -> {
                        val allSpeciesMap = state.observations.associate { it.species.id to it.species }
                        val allObs = state.observations.map { it.observation }
                        exportService.exportToBirdReport(session, allObs, allSpeciesMap)
                    }
                }
                _uiState.update { it.copy(isExporting = false) }
                onResult(file)
            } catch (e: Exception) {
                Timber.w(e, "Export failed")
                _uiState.update {
                    it.copy(isExporting = false, exportError = "导出失败: ${e.message}")
                }
                onResult(null)
            }
        }
    }

    fun reload() {
        // Does nothing until `load` has set a session id.
        val sessionId = _uiState.value.sessionId ?: return
        viewModelScope.launch {
            try {
                // A missing session is thrown so it takes the same failure path as repository
                // errors.
                val loadedSession = sessionRepository.fetchSession(sessionId)
                    ?: throw IllegalArgumentException("Session not found: $sessionId")
                val observations = sessionRepository.fetchObservations(sessionId)
                // The three fetches run one after another in this coroutine; any one failing
                // aborts the whole reload.
                val track = sessionRepository.fetchGpsTrack(sessionId)
                // Observations whose species cannot be resolved are skipped.
                val observationsWithSpecies = mutableListOf<ObservationWithSpecies>()
                for (obs in observations) {
                    // One lookup per observation, in order, so the resulting list keeps the
                    // repository's observation order.
                    val species = speciesRepository.fetchById(obs.speciesId)
                    if (species != null) {
                        observationsWithSpecies.add(ObservationWithSpecies(obs, species))
                    }
                }
                // A successful load clears any earlier `error`.
                _uiState.update {
                    it.copy(session = loadedSession, observations = observationsWithSpecies, gpsTrack = track, isLoading = false, error = null)
                }
            } catch (error: Throwable) {
                Timber.w(error, "Failed to load session detail")
                // On failure the previously loaded session, observations and track are kept. Only
                // `isLoading` and `error` change.
                _uiState.update { it.copy(isLoading = false, error = "加载失败") }
            }
        }
    }
}
