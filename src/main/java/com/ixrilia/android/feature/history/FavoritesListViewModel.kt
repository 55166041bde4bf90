/*
 * Keeps the favorites screen state in a StateFlow, fed by combining two repository flows into one
 * snapshot. Observation starts at construction and restarts on retry, which cancels the previous
 * collection first. Each combined emission replaces the whole state. A flow failure keeps the
 * current list but clears loading and sets an error. Removal runs on its own and only reports
 * failures; it never edits the list itself.
 */
package com.ixrilia.android.feature.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrilia.android.core.data.repository.SpeciesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class FavoritesListViewModel @Inject constructor(
    private val speciesRepository: SpeciesRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(FavoritesListUiState())
    val uiState: StateFlow<FavoritesListUiState> = _uiState.asStateFlow()

    private var favoritesJob: Job? = null

    init {
        observeFavorites()
    }

    private fun observeFavorites() {
        // Cancelling first stops a retry from leaving two collectors writing the state at once.
        favoritesJob?.cancel()
        _uiState.update { it.copy(isLoading = true, error = null) }
        favoritesJob = viewModelScope.launch {
            combine(
                speciesRepository.observeFavoriteSpecies(),
                speciesRepository.observeFavoriteCount(),
            ) { favorites, count ->
                FavoritesListUiState(
                    favorites = favorites,
                    totalCount = count,
                    isLoading = false,
                )
            }
                .catch { error ->
                    Timber.w(error, "Failed to load favorite species")
                    // The last list and count stay shown, and the combined flow ends here, so only
                    // retry resumes updates.
                    _uiState.update { it.copy(isLoading = false, error = "加载失败") }
                }
                .collect { _uiState.value = it }
        }
    }

    fun removeFavorite(speciesId: String) {
        viewModelScope.launch {
            try {
                speciesRepository.removeFavorite(speciesId)
            } catch (error: Throwable) {
                Timber.w(error, "Failed to remove favorite")
                // Loading is left unchanged, and the error stays until the next combined emission
                // or a retry replaces the state.
                _uiState.update { it.copy(error = "取消收藏失败") }
            }
        }
    }

    fun retry() {
        observeFavorites()
    }
}
