/*
 * Turns a search query and sort order into catalog screen states. Each change restarts the
 * repository query, which emits a loading state and then the loaded species, or an error state if
 * the stream fails. The UI calls the two setters and collects uiState.
 */
package com.ixrilia.android.feature.catalog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.ixrilia.android.core.data.model.SpeciesListSort
import com.ixrilia.android.core.data.repository.SpeciesRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

@HiltViewModel
class CatalogViewModel @Inject constructor(
    private val speciesRepository: SpeciesRepository,
) : ViewModel() {
    /**
     * Starts empty and sorted by frequency, so the first collection queries the repository with an
     * empty string in frequency order.
     */
    private val query = MutableStateFlow("")
    private val sort = MutableStateFlow(SpeciesListSort.Frequency)

    /**
     * flatMapLatest cancels the previous repository flow whenever query or sort changes, so stale
     * results never overwrite newer ones. The upstream stays active for five seconds after the
     * last collector leaves.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val uiState: StateFlow<CatalogUiState> = combine(query, sort) { q, s -> q to s }
        .flatMapLatest { (q, s) ->
            speciesRepository.observeCatalogSpecies(q, s)
                .map { CatalogUiState(query = q, sort = s, species = it, isLoading = false) }
                .onStart {
                    emit(CatalogUiState(query = q, sort = s, isLoading = true))
                }
                .catch { emit(CatalogUiState(query = q, sort = s, isLoading = false, errorMessage = "加载失败")) }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            CatalogUiState(),
        )

    /**
     * Assigning a value equal to the current one emits nothing, because StateFlow skips equal
     * values, so the query does not rerun.
     */
    fun updateQuery(value: String) { query.value = value }
    fun updateSort(value: SpeciesListSort) { sort.value = value }
}
