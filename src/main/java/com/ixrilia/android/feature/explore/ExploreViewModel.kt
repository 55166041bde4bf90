/*
 * Drives the Explore screen. On creation it loads visited stats and resolves the device location.
 * It shows cached nearby hotspots, then replaces them with a fresh fetch, and uses the nearest
 * hotspot to pick the current city, its popular hotspots and its progress. Every step writes into
 * one state flow through copy-on-update, so each step changes only its own fields. A debounced
 * search job runs apart from the load job, and each keeps its own handle so a new request cancels
 * the one before it. Failures are logged and replaced with empty or cached data.
 */
package com.ixrilia.android.feature.explore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.data.repository.HotspotRepository
import com.ixrilia.android.core.location.DeviceLocation
import com.ixrilia.android.core.location.LocationService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class ExploreViewModel @Inject constructor(
    private val locationService: LocationService,
    private val hotspotRepository: HotspotRepository,
) : ViewModel() {
    /**
     * Only this class writes the state; the UI collects the read-only view below.
     */
    private val _uiState = MutableStateFlow(ExploreUiState())
    val uiState: StateFlow<ExploreUiState> = _uiState.asStateFlow()

    /**
     * Kept so the next keystroke can cancel a search still waiting in its debounce.
     */
    private var searchJob: Job? = null
    /**
     * Kept so a retry cancels the running load instead of letting two loads write state at once.
     */
    private var loadJob: Job? = null

    init {
        loadAll()
    }

    private fun loadAll() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _uiState.update { it.copy(isLoadingNearby = true) }
            // Runs before the location lookup, so stats appear even when permission is missing or
            // location fails.
            loadVisitedStats()

            val location = resolveLocationOrNull()
            // Clears lists, city and location so results from an earlier successful load do not
            // stay on screen.
            if (location == null) {
                _uiState.update {
                    it.copy(
                        nearbyHotspots = emptyList(),
                        cityPopularHotspots = emptyList(),
                        currentCity = null,
                        userLocation = null,
                        isLoadingNearby = false,
                    )
                }
                return@launch
            }

            _uiState.update { it.copy(userLocation = location) }

            // The cache is read first so the list fills quickly. A read failure yields an empty
            // list, and nothing shows until the network result arrives.
            val cachedNearby = runCatching {
                hotspotRepository.fetchCachedNearby(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    radiusDegrees = 1.0,
                    limit = NEARBY_LIMIT,
                )
            }.onFailure {
                Timber.w(it, "Failed to read nearby hotspot cache")
            }.getOrDefault(emptyList())

            if (cachedNearby.isNotEmpty()) {
                _uiState.update {
                    it.copy(
                        nearbyHotspots = sortHotspotsByDistance(
                            hotspots = cachedNearby,
                            location = location,
                        ),
                    )
                }
            }

            // A network failure falls back to the cached list. Cancellation is rethrown so a
            // cancelled load stops instead of being treated as a failure.
            val nearby = runCatching {
                hotspotRepository.fetchNearby(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    radiusDegrees = 1.0,
                    limit = NEARBY_LIMIT,
                )
            }.getOrElse { error ->
                if (error is CancellationException) throw error
                Timber.w(error, "Failed to load nearby hotspots for Explore")
                cachedNearby
            }
            // This sorted list is both shown and passed on to choose the city.
            val sortedNearby = sortHotspotsByDistance(
                hotspots = nearby,
                location = location,
            )
            _uiState.update {
                it.copy(
                    nearbyHotspots = sortedNearby,
                    isLoadingNearby = false,
                )
            }

            resolveCityAndPopular(
                nearbyHotspots = sortedNearby,
                location = location,
            )
        }
    }

    fun retryNearby() {
        loadAll()
    }

    fun toggleMapMode() {
        _uiState.update { it.copy(showMap = !it.showMap) }
    }

    /**
     * Typing "a" then "ab" within 250 ms cancels the first job during its delay, so only "ab" is
     * searched. A blank query clears results, sets isSearching false and launches nothing.
     */
    fun updateSearchQuery(value: String) {
        _uiState.update { state ->
            state.copy(
                searchQuery = value,
                searchResults = if (value.isBlank()) emptyList() else state.searchResults,
                isSearching = value.isNotBlank(),
            )
        }
        searchJob?.cancel()
        if (value.isBlank()) return

        searchJob = viewModelScope.launch {
            // Debounce: if the job is cancelled while waiting here, no repository call is made.
            delay(250L)
            runCatching {
                // Sorting uses the userLocation read at update time, which is null if no location
                // was resolved.
                hotspotRepository.searchHotspots(value)
            }.onSuccess { hotspots ->
                _uiState.update { state ->
                    state.copy(
                        searchResults = sortHotspotsByDistance(
                            hotspots = hotspots,
                            location = state.userLocation,
                        ),
                        isSearching = false,
                    )
                }
            }.onFailure { error ->
                if (error is CancellationException) throw error
                Timber.w(error, "Failed to search hotspots from Explore")
                _uiState.update {
                    it.copy(
                        searchResults = emptyList(),
                        isSearching = false,
                    )
                }
            }
        }
    }

    private suspend fun resolveLocationOrNull(): DeviceLocation? {
        // Without foreground permission it returns null and never asks the location service.
        if (!locationService.hasForegroundLocationPermission()) return null

        // Any non-cancellation exception becomes null, so the caller takes the no-location path.
        return try {
            locationService.getCurrentLocation()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Timber.w(error, "Location unavailable for Explore")
            null
        }
    }

    /**
     * Picks the hotspot with the smallest distanceMeters from the device; returns null for an
     * empty list.
     */
    private fun findNearestHotspot(
        hotspots: List<Hotspot>,
        location: DeviceLocation,
    ): Hotspot? = hotspots.minByOrNull { hotspot ->
        distanceMeters(
            lat1 = location.latitude,
            lng1 = location.longitude,
            lat2 = hotspot.latitude,
            lng2 = hotspot.longitude,
        )
    }

    private suspend fun resolveCityAndPopular(
        nearbyHotspots: List<Hotspot>,
        location: DeviceLocation,
    ) {
        val nearestHotspot = findNearestHotspot(nearbyHotspots, location)

        val level2Gid = nearestHotspot?.level2Gid
        // With no nearest hotspot or a blank level2Gid there is no city, so the city and its
        // popular list are cleared.
        if (nearestHotspot == null || level2Gid.isNullOrBlank()) {
            _uiState.update {
                it.copy(
                    currentCity = null,
                    cityPopularHotspots = emptyList(),
                )
            }
            return
        }

        // The name falls back from level2Name to stateProvince to a fixed label. level1Gid may be
        // null and is passed through as is.
        val city = CurrentCity(
            level2Gid = level2Gid,
            level1Gid = nearestHotspot.level1Gid,
            name = nearestHotspot.level2Name ?: nearestHotspot.stateProvince ?: "本市",
        )
        _uiState.update { it.copy(currentCity = city) }

        // Results are sorted by observationCount, highest first. A failed fetch yields an empty
        // list, which still passes through the sort.
        val popularHotspots = runCatching {
            hotspotRepository.fetchByCity(
                level2Gid = city.level2Gid,
                level1Gid = city.level1Gid,
                minObservationCount = HotspotRepository.DEFAULT_CITY_MIN_OBSERVATIONS,
                limit = CITY_LIMIT,
            )
        }.getOrElse { error ->
            if (error is CancellationException) throw error
            Timber.w(error, "Failed to load city popular hotspots")
            emptyList()
        }.sortedByDescending(Hotspot::observationCount)

        _uiState.update { it.copy(cityPopularHotspots = popularHotspots) }

        // load city progress
        loadCityProgress(city.level2Gid, city.level1Gid)
    }

    /**
     * Only success writes cityProgress, so a failure leaves the previous progress in state.
     */
    private suspend fun loadCityProgress(level2Gid: String, level1Gid: String?) {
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

    /**
     * As with city progress, a failure only logs and keeps any earlier visitedStats.
     */
    private suspend fun loadVisitedStats() {
        runCatching {
            hotspotRepository.fetchVisitedHotspotStats()
        }.onSuccess { stats ->
            _uiState.update { it.copy(visitedStats = stats) }
        }.onFailure { error ->
            Timber.w(error, "Failed to load visited stats")
        }
    }

    /**
     * Upper bounds passed to the repository for nearby and city fetches.
     */
    private companion object {
        const val NEARBY_LIMIT = 100
        const val CITY_LIMIT = 200
    }
}
