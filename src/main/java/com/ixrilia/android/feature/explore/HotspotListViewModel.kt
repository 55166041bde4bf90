package com.ixrilia.android.feature.explore

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrilia.android.core.data.repository.HotspotRepository
import com.ixrilia.android.core.location.DeviceLocation
import com.ixrilia.android.core.location.LocationService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * ViewModel for the hotspot list screen. It serves two modes off one screen, keyed by
 * [HotspotListSpec]:
 *  - [HotspotListSpec.City] loads up to [CITY_LIMIT] hotspots of a city via
 *    [HotspotRepository.fetchByCity], sorted by observation count descending.
 *  - [HotspotListSpec.Nearby] is the radius search around a point, sorted by distance.
 */
@HiltViewModel
class HotspotListViewModel @Inject constructor(
    private val locationService: LocationService,
    private val hotspotRepository: HotspotRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(HotspotListUiState())
    val uiState: StateFlow<HotspotListUiState> = _uiState.asStateFlow()

    private var boundSpec: HotspotListSpec? = null

    private var loadJob: Job? = null

    /** Binds the screen to [spec] and loads its data. Safe to call repeatedly with the same spec. */
    fun bind(spec: HotspotListSpec) {
        // A repeated bind with an equal spec returns without reloading, so the shown data and the
        // query survive; retry() is the way to force a reload.
        if (boundSpec == spec) return
        boundSpec = spec
        load(spec)
    }

    /** Re-runs the last bound query. */
    fun retry() {
        val spec = boundSpec ?: return
        load(spec)
    }

    /** Updates the in-page search filter (does not re-query). */
    fun updateQuery(value: String) {
        _uiState.update { it.copy(query = value) }
    }

    private fun load(spec: HotspotListSpec) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // This replaces the whole state rather than copying it, so a reload also clears the
            // old hotspots, the error and the search query.
            _uiState.value = HotspotListUiState(title = spec.title, isLoading = true)
            // The location is resolved first, for both modes, and stored in the state. If it is
            // missing, the query still runs with a null location.
            val location = resolveLocationOrNull()

            val result = runCatching {
                when (spec) {
                    is HotspotListSpec.City -> hotspotRepository
                        .fetchByCity(spec.level2Gid, spec.level1Gid, HotspotRepository.DEFAULT_CITY_MIN_OBSERVATIONS, CITY_LIMIT)
                        .sortedByDescending { it.observationCount }
                    is HotspotListSpec.Nearby -> sortHotspotsByDistance(
                        hotspotRepository.fetchNearby(spec.latitude, spec.longitude, 1.0, NEARBY_LIMIT),
                        location
                    )
                }
            }
            // runCatching also captures CancellationException, so onFailure rethrows it; otherwise
            // a cancelled scope would show the error message.
            result
                .onSuccess { hotspots ->
                    _uiState.update { it.copy(hotspots = hotspots, userLocation = location, isLoading = false, error = null) }
                }
                .onFailure { throwable ->
                    if (throwable is CancellationException) throw throwable
                    Timber.w(throwable, "Failed to load hotspot list")
                    _uiState.update { it.copy(userLocation = location, isLoading = false, error = "加载失败") }
                }
        }
    }

    private suspend fun resolveLocationOrNull(): DeviceLocation? {
        // Without permission, no location request is made.
        if (!locationService.hasForegroundLocationPermission()) return null
        return try {
            locationService.getCurrentLocation()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Timber.w(error, "Location unavailable for HotspotList")
            null
        }
    }

    private companion object {
        const val CITY_LIMIT = 200
        const val NEARBY_LIMIT = 100
    }
}
