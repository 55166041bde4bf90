/*
 * Builds and holds the state for a history screen of completed sessions. On creation it observes
 * completed sessions together with a favorite count, and each combined emission triggers
 * per-session observation fetches plus an all-time stats fetch. The results replace the state in
 * one update. Failures while observing or deleting are logged and shown as an error message rather
 * than thrown.
 */
package com.ixrilia.android.feature.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixrilia.android.core.data.repository.SessionRepository
import com.ixrilia.android.core.data.repository.SpeciesRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val speciesRepository: SpeciesRepository,
) : ViewModel() {

    /**
     * Private mutable source; the UI reads only the read-only view below, so every change goes
     * through update.
     */
    private val _uiState = MutableStateFlow(HistoryUiState())
    val uiState: StateFlow<HistoryUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // combine emits the latest pair whenever either source emits, so a change in favorites
            // alone also rebuilds the whole session list.
            sessionRepository.observeCompletedSessions()
                .combine(speciesRepository.observeFavoriteCount()) { sessions, count -> sessions to count }
                .onEach { (sessions, favoriteCount) ->
                    val items = sessions.map { session ->
                        val observations = sessionRepository.fetchObservations(session.id)
                        // Species are counted distinctly while counts are summed: observations of
                        // species A (2), A (3) and B (1) give speciesCount 2 and totalCount 6.
                        SessionListItem(
                            session = session,
                            speciesCount = observations.map { it.speciesId }.toSet().size,
                            totalCount = observations.sumOf { it.count },
                        )
                    }
                    val allTimeStats = sessionRepository.fetchAllTimeStats()
                    _uiState.update {
                        it.copy(
                            favoriteCount = favoriteCount,
                            sessions = items,
                            allTimeStats = allTimeStats,
                            isLoading = false,
                            error = null,
                        )
                    }
                }
                .catch { e ->
                    Timber.w(e, "Failed to observe history")
                    // Keeps any sessions already in state; it only clears the loading flag and
                    // sets the message.
                    _uiState.update { it.copy(isLoading = false, error = "加载失败") }
                }
                .collect()
        }
    }

    fun deleteSession(sessionId: String) {
        viewModelScope.launch {
            runCatching {
                sessionRepository.deleteSession(sessionId)
            }.onFailure { e ->
                Timber.w(e, "Failed to delete session")
                // The session list is not edited here; only the error field changes, and only on
                // failure.
                _uiState.update { it.copy(error = "删除失败") }
            }
        }
    }
}
