/*
 * Holds the state of one species detail screen and keeps it in step with repository data. bind
 * starts two collectors, for favorite status and life-list membership, plus a one-shot metadata
 * load, and all of them write into one state flow. Each write first checks that the state still
 * carries the same species id, so output from an earlier bind is dropped after a rebind.
 * toggleFavorite only calls the repository and does not change state itself, so any new flag has
 * to come back through the favorite collector.
 */
package com.ixrilia.android.feature.speciesdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.ixrilia.android.core.data.repository.SessionRepository
import com.ixrilia.android.core.data.repository.SpeciesRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class SpeciesDetailViewModel @Inject constructor(
    private val speciesRepository: SpeciesRepository,
    private val sessionRepository: SessionRepository
) : ViewModel() {

    /**
     * All writes go through this private flow, and uiState gives callers a read-only view of it.
     */
    private val _uiState = MutableStateFlow(SpeciesDetailUiState())
    val uiState: StateFlow<SpeciesDetailUiState> = _uiState.asStateFlow()

    private var favoriteJob: Job? = null
    private var lifeListJob: Job? = null

    fun bind(speciesId: String) {
        // Binding the same id again returns early, so the running jobs and the loaded state are
        // kept.
        if (_uiState.value.speciesId == speciesId) return

        // Starting from a fresh state with only the id set clears the previous species' data
        // before any new results arrive.
        _uiState.value = SpeciesDetailUiState(speciesId = speciesId)

        // Cancelling the old collector first means at most one favorite collector runs at a time.
        favoriteJob?.cancel()
        favoriteJob = viewModelScope.launch {
            speciesRepository.observeIsFavorite(speciesId).collectLatest { isFavorite ->
                _uiState.update { state ->
                    if (state.speciesId == speciesId) {
                        state.copy(isFavorite = isFavorite)
                    } else {
                        state
                    }
                }
            }
        }

        lifeListJob?.cancel()
        lifeListJob = viewModelScope.launch {
            sessionRepository.observeIsInLifeList(speciesId).collectLatest { inLifeList ->
                _uiState.update { state ->
                    if (state.speciesId == speciesId) {
                        state.copy(isInLifeList = inLifeList)
                    } else {
                        state
                    }
                }
            }
        }

        // This load job is not stored or cancelled, and a late result for an old id is discarded
        // by the id check below.
        viewModelScope.launch {
            runCatching {
                speciesRepository.fetchById(speciesId)
            }.onSuccess { species ->
                _uiState.update { state ->
                    if (state.speciesId == speciesId) {
                        state.copy(
                            species = species,
                            isLoading = false,
                            error = if (species == null) "未找到该鸟种" else null
                        )
                    } else {
                        state
                    }
                }
            }.onFailure { error ->
                Timber.w(error, "Failed to load species detail metadata")
                _uiState.update { state ->
                    if (state.speciesId == speciesId) {
                        state.copy(isLoading = false, error = "加载失败")
                    } else {
                        state
                    }
                }
            }
        }
    }

    fun toggleFavorite() {
        val current = _uiState.value
        if (current.speciesId.isBlank()) return
        viewModelScope.launch {
            runCatching {
                // The branch uses the favorite flag from the snapshot read before launch.
                if (current.isFavorite) {
                    speciesRepository.removeFavorite(current.speciesId)
                } else {
                    speciesRepository.addFavorite(current.speciesId)
                }
            }.onFailure { error ->
                Timber.w(error, "Failed to toggle favorite")
            }
        }
    }
}
