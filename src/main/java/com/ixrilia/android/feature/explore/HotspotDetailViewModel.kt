/*
 * Loads one hotspot's detail into a single HotspotDetailUiState flow and pages through its species
 * list. bind starts a load only when the id changes, retry reloads the bound id, and loadMore
 * appends the next page from the offset kept in state. A load cancels any running load and
 * load-more, resets the state and resolves the hotspot. It then fetches a species index, the first
 * page, the ranking and province monthly counts in parallel. speciesByScientificName is filled by
 * load and read by loadMore, so appended rows are enriched from the same index.
 */
package com.ixrilia.android.feature.explore

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.data.model.Species
import com.ixrilia.android.core.data.model.SpeciesListSort
import com.ixrilia.android.core.data.repository.HotspotRepository
import com.ixrilia.android.core.data.repository.SpeciesRepository

import java.util.concurrent.CancellationException

import kotlinx.coroutines.async
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

import timber.log.Timber

/**
 * Drives the hotspot detail screen: header metadata, ranking, province-level
 * monthly trends, the paged species list, and load-more.
 */
@HiltViewModel
class HotspotDetailViewModel @Inject constructor(
    private val hotspotRepository: HotspotRepository,
    private val speciesRepository: SpeciesRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(HotspotDetailUiState())
    val uiState: StateFlow<HotspotDetailUiState> = _uiState.asStateFlow()
    /**
     * Kept so that a repeated bind with the same id does nothing and so that retry knows which
     * hotspot to reload.
     */
    private var boundHotspotId: String? = null
    private var speciesByScientificName: Map<String, Species> = emptyMap()
    /**
     * Both jobs are held so that a new load can cancel work still running for the previous
     * hotspot.
     */
    private var loadJob: Job? = null
    private var loadMoreJob: Job? = null

    fun bind(hotspotId: String) {
        if (boundHotspotId == hotspotId) return
        boundHotspotId = hotspotId
        load(hotspotId)
    }

    fun retry() {
        boundHotspotId?.let { load(it) }
    }

    fun loadMore() {
        val current = _uiState.value
        val hotspot = current.hotspot ?: return
        // Blocks overlapping page requests and any request once the end has been reached. Also
        // blocks a request while the first page is still loading, because offset is not yet valid
        // then.
        if (!current.hasMore || current.isLoadingMore || current.isLoading) return
        loadMoreJob = viewModelScope.launch {
            _uiState.update { it.copy(isLoadingMore = true) }
            val page = try {
                // The offset comes from the snapshot: after a first page of 50 rows it is 50, so
                // the next request starts at row 50.
                hotspotRepository.fetchHotspotSpecies(hotspot.id, PAGE_SIZE, current.offset)
            } catch (cancellation: CancellationException) {
                // Cancellation is rethrown so that a load-more cancelled by load leaves the new
                // state untouched.
                throw cancellation
            } catch (error: Throwable) {
                Timber.w(error, "Failed to load more hotspot species")
                // Only the flag is cleared on failure, so rows, offset and hasMore stay as they
                // were and the next loadMore retries the same offset.
                _uiState.update { it.copy(isLoadingMore = false) }
                return@launch
            }
            val appended = page.species.map { row ->
                HotspotSpeciesRow(row.scientificName, row.observationCount, speciesByScientificName[row.scientificName])
            }
            // A full page means there may be more: 50 rows sets hasMore to true, 37 sets it to
            // false. If the total is exactly 100, a third request returns 0 rows and ends paging.
            _uiState.update {
                it.copy(
                    rows = it.rows + appended,
                    totalCount = page.speciesCount,
                    offset = it.offset + page.species.size,
                    hasMore = page.species.size >= PAGE_SIZE,
                    isLoadingMore = false,
                )
            }
        }
    }

    private fun load(hotspotId: String) {
        loadMoreJob?.cancel()
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Replaces the whole state, so rows and paging from the previous hotspot cannot show
            // under the new one.
            _uiState.value = HotspotDetailUiState(isLoading = true)
            speciesByScientificName = emptyMap()
            val hotspot = resolveHotspot(hotspotId)
            if (hotspot == null) {
                _uiState.update { it.copy(isLoading = false, error = "没有找到观鸟点") }
                return@launch
            }
            _uiState.update { it.copy(hotspot = hotspot) }
            // Custom hotspots skip the remote detail lookups.
            if (hotspot.isCustom) {
                _uiState.update { it.copy(isLoading = false, error = null) }
                return@launch
            }
            // Only failures of the species index or the first page reach the catch. Ranking and
            // monthly failures fall back to null and to an empty map.
            try {
                // With coroutineScope, a failing async cancels its siblings and rethrows here, so
                // a partial result never reaches the state.
                coroutineScope {
                    val speciesIndexDeferred = async { loadSpeciesIndex() }
                    val deferredSpecies = async { hotspotRepository.fetchHotspotSpecies(hotspot.id, PAGE_SIZE, 0) }
                    val deferredRanking = async {
                        runCatching { hotspotRepository.fetchHotspotRanking(hotspot.id) }.getOrNull()
                    }
                    val deferredMonthly = async {
                        // A hotspot without a level1Gid has no province trends and gets an empty
                        // map.
                        val level1Gid = hotspot.level1Gid ?: return@async emptyMap<String, List<Int>>()
                        runCatching {
                            hotspotRepository.fetchProvinceMonthly(level1Gid)
                                .associate { it.scientificName to it.monthlyCounts }
                        }.getOrDefault(emptyMap())
                    }

                    // The index is stored before any rows are built, so a later loadMore finds it
                    // populated.
                    val speciesIndex = speciesIndexDeferred.await()
                    speciesByScientificName = speciesIndex
                    val speciesPage = deferredSpecies.await()
                    val rows = speciesPage.species.map { row ->
                        HotspotSpeciesRow(row.scientificName, row.observationCount, speciesIndex[row.scientificName])
                    }
                    val ranking = deferredRanking.await()
                    val monthly = deferredMonthly.await()

                    _uiState.update {
                        it.copy(
                            rows = rows,
                            ranking = ranking,
                            monthlyData = monthly,
                            totalCount = speciesPage.speciesCount,
                            offset = speciesPage.species.size,
                            hasMore = speciesPage.species.size >= PAGE_SIZE,
                            isLoading = false,
                            error = null,
                        )
                    }
                }
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (error: Throwable) {
                Timber.w(error, "Failed to load hotspot detail")
                _uiState.update { it.copy(isLoading = false, error = "加载失败") }
            }
        }
    }

    /**
     * Takes the first emission of the catalog query with an empty query string, frequency sort and
     * a 20,000 limit. It keys the results by scientific name, so if a name is duplicated the last
     * entry wins.
     */
    private suspend fun loadSpeciesIndex(): Map<String, Species> =
        speciesRepository.observeCatalogSpecies(
            "",
            SpeciesListSort.Frequency,
            SPECIES_INDEX_LIMIT,
        ).first().associateBy { it.scientificName }

    /**
     * Tries the cache first, then the built-in popular list, then the repository fallback, and
     * uses the fallback only when its id matches. Otherwise it returns null, which load reports as
     * an error.
     */
    private suspend fun resolveHotspot(hotspotId: String): Hotspot? {
        return hotspotRepository.fetchCachedById(hotspotId)
            ?: PopularHotspots.byId(hotspotId)
            ?: hotspotRepository.fallbackHotspot.takeIf { it.id == hotspotId }
    }

    private companion object {
        /**
         * Serves both as the request limit and as the full-page test for hasMore.
         */
        const val PAGE_SIZE = 50
        const val SPECIES_INDEX_LIMIT = 20_000
    }
}
