/*
 * Loads the user's life list from the session repository, joins each entry with its species
 * record, and exposes grouped sections through one StateFlow. The methods share two private lists:
 * a date-ordered list set on load, and a sorted copy that applySort derives from it.
 * rebuildSections then builds the visible sections from the sorted copy with the current sort and
 * query, so sorting must run before sections are rebuilt. A first-seen editor reads and writes
 * selection fields in the same state, and a successful save reloads the whole list.
 */
package com.ixrilia.android.feature.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrilia.android.core.data.model.SpeciesListSort
import com.ixrilia.android.core.data.repository.SessionRepository
import com.ixrilia.android.core.data.repository.SpeciesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class LifeListViewModel @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val speciesRepository: SpeciesRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(LifeListUiState())
    val uiState: StateFlow<LifeListUiState> = _uiState.asStateFlow()
    /**
     * Keeps the order returned by fetchLifeList; the Date sort uses this list as it is.
     */
    private var dateOrderedItems: List<LifeListItem> = emptyList()
    private var sortedItems: List<LifeListItem> = emptyList()
    /**
     * Holds the latest sort run so a newer sort choice cancels an older one that is still waiting
     * on the catalog.
     */
    private var sortJob: Job? = null

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            runCatching {
                val entries = sessionRepository.fetchLifeList()
                // Entries whose species lookup returns null are dropped here and again when items
                // are built, so totalCount can be smaller than the number of fetched entries.
                val speciesById = entries
                    .mapNotNull { entry -> speciesRepository.fetchById(entry.speciesId)?.let { it.id to it } }
                    .toMap()
                val items = entries.mapNotNull { entry ->
                    speciesById[entry.speciesId]?.let { species -> LifeListItem(entry, species) }
                }
                dateOrderedItems = items
                // Reuses the sort already in state, so a reload keeps the order the user chose.
                applySort(_uiState.value.sort)
                _uiState.update {
                    it.copy(totalCount = dateOrderedItems.size, isLoading = false)
                }
                // Runs after applySort has set sortedItems, so the sections reflect the new data.
                rebuildSections()
            }.onFailure { error ->
                Timber.w(error, "Failed to load life list")
                _uiState.update { it.copy(isLoading = false, error = "加载失败") }
            }
        }
    }

    fun retry() = load()

    fun updateQuery(value: String) {
        _uiState.update { it.copy(query = value) }
        rebuildSections()
    }

    fun updateSort(value: LifeListSort) {
        _uiState.update { it.copy(sort = value) }
        sortJob?.cancel()
        sortJob = viewModelScope.launch {
            // For non-date sorts this suspends until the catalog flow gives its first emission.
            applySort(value)
            rebuildSections()
        }
    }

    fun selectFirstSeen(item: LifeListItem) {
        // Only the first ten characters are parsed, which cuts a timestamp down to its yyyy-MM-dd
        // part; a missing or unparsable value falls back to today.
        val selectedDate = item.entry.firstSeenDate
            ?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() }
            ?: LocalDate.now()
        // An entry with no first-seen date is treated as seen before records.
        val beforeRecords = item.entry.isBeforeRecords || item.entry.firstSeenDate == null
        _uiState.update {
            it.copy(
                selectedItem = item,
                firstSeenDate = selectedDate,
                firstSeenBeforeRecords = beforeRecords
            )
        }
    }

    fun dismissFirstSeen() {
        _uiState.update { it.copy(selectedItem = null) }
    }

    fun updateFirstSeenDate(value: LocalDate) {
        // Picking a date clears the before-records flag, so the next save writes a dated override.
        _uiState.update { it.copy(firstSeenDate = value, firstSeenBeforeRecords = false) }
    }

    fun updateFirstSeenBeforeRecords(value: Boolean) {
        _uiState.update { it.copy(firstSeenBeforeRecords = value) }
    }

    fun saveFirstSeen() {
        // State is read once before launching, so the save uses the values present when it was
        // requested.
        val state = _uiState.value
        val item = state.selectedItem ?: return
        viewModelScope.launch {
            runCatching {
                if (state.firstSeenBeforeRecords) {
                    sessionRepository.saveLiferBeforeRecords(item.species.id)
                } else {
                    sessionRepository.saveLiferOverride(item.species.id, state.firstSeenDate.toString())
                }
            }.onSuccess {
                dismissFirstSeen()
                // The list is fetched again so the edited first-seen value shows up in the rebuilt
                // sections.
                load()
            }.onFailure { error ->
                Timber.w(error, "Failed to save first seen override")
                _uiState.update { it.copy(error = "保存失败") }
            }
        }
    }

    // Non-date sorts follow the order of the species catalog for that sort.
    private suspend fun applySort(sort: LifeListSort) {
        if (sort == LifeListSort.Date) {
            sortedItems = dateOrderedItems
            return
        }
        val byId = dateOrderedItems.associateBy { it.species.id }
        val ordered = speciesRepository.observeCatalogSpecies("", sort.toSpeciesListSort()).first()
        // Walks the catalog order and keeps only species present in the life list; an item whose
        // species is absent from the catalog emission is left out of the sorted list.
        sortedItems = ordered.mapNotNull { byId[it.id] }
    }

    private fun rebuildSections() {
        val state = _uiState.value
        _uiState.update {
            it.copy(sections = buildLifeListSections(sortedItems, state.sort, state.query))
        }
    }
}

/**
 * Maps a [LifeListSort] to the matching [SpeciesListSort]. Date sort falls
 * back to Frequency.
 */
private fun LifeListSort.toSpeciesListSort(): SpeciesListSort = when (this) {
    LifeListSort.Frequency -> SpeciesListSort.Frequency
    LifeListSort.Alphabetical -> SpeciesListSort.Alphabetical
    LifeListSort.Taxonomic -> SpeciesListSort.Taxonomic
    LifeListSort.Date -> SpeciesListSort.Frequency
}
