package com.ixrilia.android.feature.explore

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrilia.android.core.data.model.VisitedHotspot
import com.ixrilia.android.core.data.repository.HotspotRepository
import com.ixrilia.android.core.location.LocationService
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * 個人モード (My Hotspots tab) view model.
 *
 * It doesn't touch tab routing or shared Explore state — the tab is
 * self-contained. Sort is a pure client-side re-sort so we don't round-trip
 * to the backend on every UI toggle.
 */
@HiltViewModel
class MyHotspotsViewModel @Inject constructor(
    private val hotspotRepository: HotspotRepository,
    private val locationService: LocationService,
) : ViewModel() {
    private val _uiState = MutableStateFlow(MyHotspotsUiState())
    val uiState: StateFlow<MyHotspotsUiState> = _uiState.asStateFlow()

    /**
     * Keep the raw server list so sort changes can re-sort locally without
     * another network round-trip.
     */
    private var rawVisited: List<VisitedHotspot> = emptyList()

    /**
     * Resolved level2 + level1 GIDs for the "currently in area" progress
     * card. Captured during the location lookup so [loadCityProgress]
     * doesn't re-hit the location service. Stays null when no region could
     * be resolved.
     */
    private var currentCityGids: Pair<String, String?>? = null

    init {
        loadAll()
    }

    private fun loadAll() {
        viewModelScope.launch {
            // Kick off stats, visited list and location lookup in parallel,
            // then fetch the city progress once all three have finished.
            val statsJob = async { loadStats() }
            val visitedJob = async { loadVisited() }
            val cityLocationJob = async { resolveCurrentCity() }
            statsJob.await()
            visitedJob.await()
            cityLocationJob.await()
            // Must run after cityLocationJob completes because it reads currentCityGids, which
            // only resolveCurrentCity sets.
            loadCityProgress()
            // Each loader logs and swallows its own failure, so loading always clears here even if
            // every fetch failed.
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Fetch the "currently in area" progress for the level2 the user
     * resolved earlier. Silent when the location lookup didn't return
     * usable GIDs (permission denied, offline, etc.).
     */
    private suspend fun loadCityProgress() {
        val (level2Gid, level1Gid) = currentCityGids ?: return
        runCatching {
            hotspotRepository.fetchCityHotspotProgress(
                level2Gid = level2Gid,
                level1Gid = level1Gid,
            )
        }.onSuccess { progress ->
            _uiState.update { it.copy(cityProgress = progress) }
        }.onFailure { error ->
            Timber.w(error, "Failed to load city progress")
        }
    }

    private suspend fun loadStats() {
        runCatching { hotspotRepository.fetchVisitedHotspotStats() }
            .onSuccess { stats -> _uiState.update { it.copy(stats = stats) } }
            .onFailure { error ->
                // Swallow individual network errors — partial UI degradation is
                // fine, the visited list will still render.
                Timber.w(error, "Failed to load visited stats")
            }
    }

    private suspend fun loadVisited() {
        runCatching { hotspotRepository.fetchVisitedHotspotsWithVisits() }
            .onSuccess { rawList ->
                rawVisited = rawList
                // The sort is read from the current state inside update, so a sort picked while
                // the list was still loading is applied to it.
                _uiState.update { current ->
                    current.copy(visited = sortVisited(rawList, current.sort))
                }
            }
            .onFailure { error ->
                Timber.w(error, "Failed to load visited hotspots")
            }
    }

    /**
     * Best-effort resolve of "the user's current area". Strategy:
     *  1. Return early without [LocationService.hasForegroundLocationPermission].
     *  2. Fetch the current location (one-shot).
     *  3. Fetch the nearest hotspot around the location to pull `level2Gid`
     *     + `level1Gid`.
     *
     * A location failure is logged and ends the lookup; a failed nearby
     * fetch is ignored. The `MyHotspots` tab still renders visited stats +
     * history without the area card.
     *
     * The area name prefers `level2Name`, falling back to `stateProvince`
     * and then a generic label.
     */
    private suspend fun resolveCurrentCity() {
        if (!locationService.hasForegroundLocationPermission()) return
        val coordinates = try {
            locationService.getCurrentLocation()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "Location unavailable for MyHotspots")
            return
        }
        // A failed nearby fetch becomes an empty list, which ends the lookup below without
        // logging.
        val hotspots = runCatching {
            hotspotRepository.fetchNearby(
                latitude = coordinates.latitude,
                longitude = coordinates.longitude,
                radiusDegrees = 0.3,
                limit = 5,
            )
        }.getOrElse { emptyList() }
        val firstHotspot = hotspots.firstOrNull() ?: return
        // Without a level2 GID the area card stays hidden: neither the name nor currentCityGids is
        // set.
        val level2Gid = firstHotspot.level2Gid ?: return
        val cityName = firstHotspot.level2Name
            ?: firstHotspot.stateProvince
            ?: "本市"
        _uiState.update { it.copy(currentCityName = cityName) }
        // Set last, so currentCityGids is non-null only when a city name was also published.
        currentCityGids = level2Gid to firstHotspot.level1Gid
    }

    private fun sortVisited(
        list: List<VisitedHotspot>,
        sort: VisitedHotspotSort,
    ): List<VisitedHotspot> = when (sort) {
        // Equal visit counts fall back to the most recent visit first.
        VisitedHotspotSort.VISITS -> list.sortedWith(
            compareByDescending<VisitedHotspot> { it.visitCount }
                .thenByDescending { it.lastVisitedAtMs },
        )
        VisitedHotspotSort.LAST_VISITED -> list.sortedByDescending { it.lastVisitedAtMs }
        // Ascending by name; sortedBy is stable, so equal names keep server order.
        VisitedHotspotSort.ALPHABETICAL -> list.sortedBy { it.hotspot.displayName }
    }

    /**
     * Re-sorts the kept server list, so before the first successful load this yields an empty
     * list.
     */
    fun updateSort(sort: VisitedHotspotSort) {
        _uiState.update { current ->
            current.copy(
                sort = sort,
                visited = sortVisited(rawVisited, sort),
            )
        }
    }
}
