/*
 * Drives the home screen by keeping one HomeUiState flow that combines the species list, active
 * session, current and nearby hotspots, weather, a species carousel, the hotspot picker, the
 * custom hotspot editor and the post-start guide flags. Construction starts species and session
 * observers, restores any active session, and either resolves location or asks the UI to request
 * permission. Every hotspot choice goes through selectHotspot, which also decides when the
 * carousel reloads. Starting a session may hold the navigation callback in pendingNavigation until
 * the OEM and background location guides are dismissed in turn. Search and carousel loads each
 * keep one job, so a newer request cancels the older one.
 */
package com.ixrilia.android.feature.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.data.model.SessionState
import com.ixrilia.android.core.data.repository.HotspotRepository
import com.ixrilia.android.core.data.repository.PrefsRepository
import com.ixrilia.android.core.data.repository.SessionRepository
import com.ixrilia.android.core.data.repository.SpeciesRepository
import com.ixrilia.android.core.location.DeviceLocation
import com.ixrilia.android.core.location.LocationService
import com.ixrilia.android.core.network.CarouselApi
import com.ixrilia.android.core.network.WeatherService
import com.ixrilia.android.shared.util.OemBrand
import com.ixrilia.android.shared.util.OemDetector
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject
import timber.log.Timber

/**
 * Hilt injects the dependencies, and every coroutine runs in viewModelScope, so all loads stop
 * when the view model is cleared.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val speciesRepository: SpeciesRepository,
    private val sessionRepository: SessionRepository,
    private val locationService: LocationService,
    private val hotspotRepository: HotspotRepository,
    private val carouselApi: CarouselApi,
    private val prefsRepository: PrefsRepository,
    private val weatherService: WeatherService,
) : ViewModel() {
    /**
     * This is the screen's single state holder. Every change goes through update, so coroutines
     * that finish at the same time each copy from the latest state instead of overwriting each
     * other.
     */
    private val _uiState = MutableStateFlow(HomeUiState())
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()

    /**
     * Holds the pending debounced search, so a new keystroke, closing the picker or picking a
     * result can cancel it.
     */
    private var searchJob: Job? = null
    /**
     * Holds the running carousel fetch so that loadCarousel can cancel it and a slow response for
     * an earlier hotspot cannot overwrite the current one.
     */
    private var carouselJob: Job? = null

    /**
     * Each call either launches its own coroutine or only updates state, so none of them waits on
     * another.
     */
    init {
        observeSpecies()
        observeActiveSession()
        restoreActiveSession()
        requestLocationOrMatchHotspot()
    }

    fun onLocationPermissionResult(granted: Boolean) {
        // The request flag is cleared first so the UI does not prompt again. A denied result still
        // goes on to matching if the service reports the permission as held, and the fallback is
        // used only when both say no.
        _uiState.update { it.copy(shouldRequestLocationPermission = false) }
        if (!granted && !locationService.hasForegroundLocationPermission()) {
            selectFallbackHotspot()
            return
        }
        matchNearestHotspot()
    }

    /**
     * Resets the search fields and any earlier start error so the picker opens empty, then
     * refreshes the custom hotspots and their usage counts.
     */
    fun openHotspotPicker() {
        _uiState.update {
            it.copy(
                isHotspotPickerOpen = true,
                hotspotSearchQuery = "",
                hotspotSearchResults = emptyList(),
                startSessionError = null,
            )
        }
        loadCustomHotspots()
    }

    fun closeHotspotPicker() {
        // Cancels any debounced search so that late results cannot refill the list of the closed
        // picker.
        searchJob?.cancel()
        _uiState.update {
            it.copy(
                isHotspotPickerOpen = false,
                hotspotSearchQuery = "",
                hotspotSearchResults = emptyList(),
                isSearchingHotspots = false,
            )
        }
    }

    /**
     * Blank input clears the results and the loading flag at once. Non-blank input keeps the
     * previous results visible while the new search is pending.
     */
    fun updateHotspotSearchQuery(value: String) {
        _uiState.update {
            it.copy(
                hotspotSearchQuery = value,
                hotspotSearchResults = if (value.isBlank()) emptyList() else it.hotspotSearchResults,
                isSearchingHotspots = value.isNotBlank(),
            )
        }
        // Cancelling before launching means only the last query typed within 250 ms reaches the
        // repository. Typing "a", "ab" and "abc" quickly sends only "abc".
        searchJob?.cancel()
        if (value.isBlank()) return
        searchJob =
            viewModelScope.launch {
                // Debounce typing before querying the repository.
                delay(250)
                // runCatching also catches the CancellationException raised when this job is
                // cancelled during the repository call. The failure branch rethrows it so that
                // cancellation is not handled as a search error.
                runCatching {
                    hotspotRepository.searchHotspots(value)
                }.onSuccess { results ->
                    _uiState.update {
                        // Results are ordered by distance from the user location as it stands in
                        // the state when the update runs.
                        it.copy(
                            hotspotSearchResults = sortByDistance(results, it.userLocation),
                            isSearchingHotspots = false,
                        )
                    }
                }.onFailure { error ->
                    if (error is kotlinx.coroutines.CancellationException) throw error
                    Timber.w(error, "Failed to search hotspots")
                    // On failure the list is emptied rather than left showing the results of an
                    // earlier query.
                    _uiState.update {
                        it.copy(
                            hotspotSearchResults = emptyList(),
                            isSearchingHotspots = false,
                        )
                    }
                }
            }
    }

    fun selectHotspotFromPicker(hotspot: Hotspot) {
        // The search is cancelled first so its results cannot refill the list. The existing nearby
        // list is kept as the nearby set, then the picker is closed and reset.
        searchJob?.cancel()
        selectHotspot(
            hotspot = hotspot,
            nearbyHotspots = _uiState.value.nearbyHotspots,
            isFallback = false,
        )
        _uiState.update {
            it.copy(
                isHotspotPickerOpen = false,
                hotspotSearchQuery = "",
                hotspotSearchResults = emptyList(),
                isSearchingHotspots = false,
            )
        }
    }

    /**
     * Sets no edit target and a name seed, which is the opposite pairing to
     * openCustomEditorForEdit.
     */
    fun openCustomEditor(nameSeed: String) {
        _uiState.update {
            it.copy(
                showCustomEditor = true,
                editingCustomHotspot = null,
                customEditorNameSeed = nameSeed,
            )
        }
    }

    fun openCustomEditorForEdit(hotspot: Hotspot) {
        _uiState.update {
            it.copy(
                showCustomEditor = true,
                editingCustomHotspot = hotspot,
                customEditorNameSeed = "",
            )
        }
    }

    /**
     * Resets all three editor fields so the next open does not inherit an earlier edit target or
     * seed.
     */
    fun closeCustomEditor() {
        _uiState.update {
            it.copy(
                showCustomEditor = false,
                editingCustomHotspot = null,
                customEditorNameSeed = "",
            )
        }
    }

    fun saveCustomHotspot(name: String, latitude: Double, longitude: Double) {
        viewModelScope.launch {
            // On success, the new hotspot becomes current through the same path as a picker
            // choice, which also closes the picker, and the custom list is reloaded to include it.
            // Failures are only logged, so the editor stays open.
            runCatching {
                hotspotRepository.saveCustomHotspot(name, latitude, longitude)
            }.onSuccess { hotspot ->
                closeCustomEditor()
                selectHotspotFromPicker(hotspot)
                loadCustomHotspots()
            }.onFailure { error ->
                Timber.w(error, "Failed to save custom hotspot")
            }
        }
    }

    fun updateCustomHotspot(id: String, name: String, latitude: Double, longitude: Double) {
        viewModelScope.launch {
            runCatching {
                hotspotRepository.updateCustomHotspot(id, name, latitude, longitude)
            }.onSuccess { updated ->
                closeCustomEditor()
                // A null result still closes the editor and reloads the list but leaves the
                // current hotspot alone. A non-null result replaces the current hotspot only when
                // that hotspot was the one edited, and the carousel is not reloaded.
                if (updated != null) {
                    val currentHotspot = _uiState.value.currentHotspot
                    if (currentHotspot?.id == id) {
                        _uiState.update { it.copy(currentHotspot = updated) }
                    }
                }
                loadCustomHotspots()
            }.onFailure { error ->
                Timber.w(error, "Failed to update custom hotspot")
            }
        }
    }

    fun deleteCustomHotspot(hotspot: Hotspot) {
        viewModelScope.launch {
            runCatching {
                hotspotRepository.deleteCustomHotspot(hotspot.id)
            }.onSuccess {
                val currentHotspot = _uiState.value.currentHotspot
                // Deleting the current hotspot clears currentHotspot, so a later start uses the
                // repository's fallback hotspot in doStartSession.
                if (currentHotspot?.id == hotspot.id) _uiState.update { it.copy(currentHotspot = null) }
                loadCustomHotspots()
            }.onFailure { error ->
                Timber.w(error, "Failed to delete custom hotspot")
            }
        }
    }

    /**
     * onStarted may run at once or wait until the post-start guides are dismissed.
     */
    fun startSession(onStarted: () -> Unit) {
        doStartSession(onStarted)
    }

    /**
     * The index wraps around: with 3 species, index 2 advances to (2 + 1) % 3 = 0. With zero or
     * one species the state is returned unchanged.
     */
    fun advanceCarousel() {
        _uiState.update { state ->
            if (state.carouselSpecies.size > 1) {
                state.copy(
                    carouselSelectedIndex = (state.carouselSelectedIndex + 1) % state.carouselSpecies.size,
                )
            } else {
                state
            }
        }
    }

    /**
     * Clamps the index into the valid range. With 5 species, 7 becomes 4 and -1 becomes 0. With an
     * empty carousel, lastIndex is -1 and is coerced to 0, so the index is 0.
     */
    fun selectCarouselIndex(index: Int) {
        _uiState.update { state ->
            state.copy(carouselSelectedIndex = index.coerceIn(0, state.carouselSpecies.lastIndex.coerceAtLeast(0)))
        }
    }

    /**
     * Only an explicit skip marks the OEM prompt as seen, so closing it without skipping lets it
     * show again after the next start. If the background location guide is still needed it
     * follows, and pendingNavigation stays stored until that guide is dismissed too.
     */
    fun dismissOemGuide(skipped: Boolean) {
        if (skipped) prefsRepository.oemKeepalivePromptSeen = true
        _uiState.update { it.copy(showOemGuide = null) }
        if (!locationService.hasBackgroundLocationPermission() && !prefsRepository.skippedBackgroundLocation) {
            _uiState.update { it.copy(showBackgroundLocationGuide = true) }
            return
        }
        pendingNavigation?.invoke()
        pendingNavigation = null
    }

    /**
     * This is the last step of the guide chain. It runs any navigation that doStartSession
     * deferred and clears it so it cannot fire twice.
     */
    fun dismissBackgroundLocationGuide(skipped: Boolean) {
        if (skipped) prefsRepository.skippedBackgroundLocation = true
        _uiState.update {
            it.copy(
                showBackgroundLocationGuide = false,
            )
        }
        pendingNavigation?.invoke()
        pendingNavigation = null
    }

    /**
     * Clears the flag that a successful start sets when background location permission is missing.
     */
    fun dismissBackgroundLocationSnackbar() {
        _uiState.update {
            it.copy(
                backgroundLocationDenied = false,
            )
        }
    }

    /**
     * Holds onStarted while a guide is showing. It is set only in doStartSession and used only by
     * the two dismiss handlers.
     */
    private var pendingNavigation: (() -> Unit)? = null

    /**
     * Shows at most one guide per call and reports whether one is now showing. The OEM guide comes
     * first for any detected brand other than OTHER until it is marked seen. Otherwise the
     * background location guide shows unless the permission is held or the guide was skipped.
     */
    private fun showPostStartGuides(): Boolean {
        val oem = OemDetector.detect()
        if (oem != OemBrand.OTHER && !prefsRepository.oemKeepalivePromptSeen) {
            _uiState.update { it.copy(showOemGuide = oem) }
            return true
        }

        if (!locationService.hasBackgroundLocationPermission() && !prefsRepository.skippedBackgroundLocation) {
            _uiState.update { it.copy(showBackgroundLocationGuide = true) }
            return true
        }
        return false
    }

    private fun doStartSession(onStarted: () -> Unit) {
        // The hotspot is read before launching, so changing the selection while the start is in
        // flight does not affect this session.
        val hotspot = _uiState.value.currentHotspot ?: hotspotRepository.fallbackHotspot
        viewModelScope.launch {
            _uiState.update { it.copy(isStartingSession = true, startSessionError = null) }
            runCatching {
                sessionRepository.startSession(
                    locationName = sessionLocationName(hotspot),
                    hotspotId = hotspot.id,
                )
            }.onSuccess { _ ->
                _uiState.update {
                    it.copy(
                        isStartingSession = false,
                        startSessionError = null,
                        backgroundLocationDenied = !locationService.hasBackgroundLocationPermission(),
                    )
                }
                // If a guide is shown, navigation waits in pendingNavigation until it is
                // dismissed. Otherwise onStarted runs at once.
                if (showPostStartGuides()) {
                    pendingNavigation = onStarted
                } else {
                    onStarted()
                }
            }.onFailure { error ->
                Timber.w(error, "Failed to start session from Home")
                // This error is cleared again by the next start attempt, by opening the picker, or
                // by any hotspot selection.
                _uiState.update {
                    it.copy(
                        isStartingSession = false,
                        startSessionError = "开始观鸟失败",
                    )
                }
            }
        }
    }

    private fun observeSpecies() {
        viewModelScope.launch {
            // Observes with an empty query and a limit of 20, and collectLatest copies every
            // emission into the state.
            speciesRepository.observeBySearch(query = "", limit = 20).collectLatest { species ->
                _uiState.update { it.copy(species = species) }
            }
        }
    }

    private fun observeActiveSession() {
        viewModelScope.launch {
            // Any session state that is not SessionState.Active is stored as null.
            sessionRepository.state.collectLatest { session ->
                _uiState.update { it.copy(activeSession = session as? SessionState.Active) }
            }
        }
    }

    private fun restoreActiveSession() {
        viewModelScope.launch {
            runCatching {
                // The return value is not used, and failures are only logged.
                sessionRepository.restoreActiveSession()
            }.onFailure { error ->
                Timber.w(error, "Failed to restore active session on Home")
            }
        }
    }

    private fun requestLocationOrMatchHotspot() {
        if (locationService.hasForegroundLocationPermission()) {
            matchNearestHotspot()
        } else {
            // Without permission, the loading flag stays set until onLocationPermissionResult
            // either matches a hotspot or falls back.
            _uiState.update { it.copy(isHotspotLoading = true, shouldRequestLocationPermission = true) }
        }
    }

    private fun matchNearestHotspot() {
        // The lookup has two stages. Cached hotspots near the location give a quick first match,
        // then a fetch of up to 10 hotspots within DEFAULT_NEARBY_RADIUS_DEGREES can replace it.
        viewModelScope.launch {
            _uiState.update { it.copy(isHotspotLoading = true, startSessionError = null) }

            // Any location failure other than cancellation ends the lookup with the fallback
            // hotspot. Cancellation is rethrown so that the scope shutting down is not handled as
            // a location error.
            val location = try {
                locationService.getCurrentLocation()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.w(e, "Failed to resolve current location, using fallback hotspot")
                selectFallbackHotspot()
                return@launch
            }

            _uiState.update { it.copy(userLocation = location) }
            // Weather uses the resolved coordinates here, while the fallback path calls
            // fetchWeather without them.
            loadWeather(longitude = location.longitude, latitude = location.latitude)

            val cachedHotspots =
                hotspotRepository.fetchCachedNearby(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    limit = HotspotRepository.DEFAULT_NEARBY_LIMIT,
                )
            // A cached match is selected immediately, so the screen shows a hotspot while the
            // fetch below runs. With no cached match, the screen waits for that fetch.
            hotspotRepository.findNearestWithin(
                hotspots = cachedHotspots,
                latitude = location.latitude,
                longitude = location.longitude,
            )?.let { match ->
                selectHotspot(match.hotspot, cachedHotspots, isFallback = false)
            }

            val hotspots = hotspotRepository.fetchNearby(
                latitude = location.latitude,
                longitude = location.longitude,
                radiusDegrees = HotspotRepository.DEFAULT_NEARBY_RADIUS_DEGREES,
                limit = 10
            )
            val match = hotspotRepository.findNearestWithin(
                hotspots = hotspots,
                latitude = location.latitude,
                longitude = location.longitude,
            )

            if (match != null) {
                selectHotspot(match.hotspot, hotspots, isFallback = false)
            } else {
                // With no fetched match, the fallback is chosen only if nothing is selected yet,
                // and a cached match from above counts as a selection. Otherwise the current
                // hotspot is kept and only the nearby list and loading flag change, with an empty
                // fetch keeping the old list.
                if (_uiState.value.currentHotspot == null) {
                    selectFallbackHotspot(hotspots)
                } else {
                    _uiState.update {
                        it.copy(
                            nearbyHotspots = hotspots.ifEmpty { it.nearbyHotspots },
                            isHotspotLoading = false,
                        )
                    }
                }
            }
        }
    }

    /**
     * When no nearby list is given, the fallback itself becomes the nearby list, so that list is
     * never empty after a fallback selection.
     */
    private fun selectFallbackHotspot(nearbyHotspots: List<Hotspot> = emptyList()) {
        val fallback = hotspotRepository.fallbackHotspot
        selectHotspot(
            hotspot = fallback,
            nearbyHotspots = nearbyHotspots.ifEmpty { listOf(fallback) },
            isFallback = true,
        )
        loadWeather()
    }

    private fun selectHotspot(
        hotspot: Hotspot,
        nearbyHotspots: List<Hotspot>,
        isFallback: Boolean,
    ) {
        // sameHotspot is read before the update. The carousel reloads only for a different id or
        // while the carousel is empty, so reselecting the cached match after the fetch triggers no
        // second carousel call. An empty nearbyHotspots keeps the previous list.
        val sameHotspot = _uiState.value.currentHotspot?.id == hotspot.id
        _uiState.update {
            it.copy(
                currentHotspot = hotspot,
                nearbyHotspots = nearbyHotspots.ifEmpty { it.nearbyHotspots },
                isUsingFallbackHotspot = isFallback,
                isHotspotLoading = false,
                startSessionError = null,
            )
        }
        if (!sameHotspot || _uiState.value.carouselSpecies.isEmpty()) {
            loadCarousel(hotspot)
        }
    }

    private fun loadCustomHotspots() {
        viewModelScope.launch {
            runCatching {
                val hotspots = hotspotRepository.fetchCustomHotspots()
                // Both fetches run inside one runCatching, so a failure in either one leaves the
                // previous custom list and counts in place.
                hotspots to hotspotRepository.fetchCustomHotspotUsageCounts()
            }.onSuccess { (hotspots, usageCounts) ->
                _uiState.update {
                    it.copy(
                        customHotspots = hotspots,
                        customHotspotUsageCounts = usageCounts,
                    )
                }
            }.onFailure { error ->
                Timber.w(error, "Failed to load custom hotspots")
            }
        }
    }

    /**
     * Joins the non-null display name and subtitle with a middle dot. For example, "Lake" and
     * "North shore" give "Lake·North shore", and a null subtitle gives just the name.
     */
    private fun sessionLocationName(hotspot: Hotspot): String =
        listOfNotNull(hotspot.displayName, hotspot.subtitle)
            .joinToString("·")

    private fun loadCarousel(hotspot: Hotspot) {
        carouselJob?.cancel()
        carouselJob =
            viewModelScope.launch {
                // The index is reset to 0 before fetching and again on success, so the selection
                // never points past the end of a shorter new list.
                _uiState.update { it.copy(isCarouselLoading = true, carouselError = null, carouselSelectedIndex = 0) }
                // Custom hotspots are fetched with a null id rather than their own id.
                val apiHotspotId = if (hotspot.isCustom) null else hotspot.id
                try {
                    val response = carouselApi.fetchCarousel(apiHotspotId)
                    _uiState.update {
                        it.copy(
                            carouselSpecies = response.species,
                            carouselDate = response.date,
                            isCarouselLoading = false,
                            carouselError = null,
                            carouselSelectedIndex = 0,
                        )
                    }
                } catch (e: kotlinx.coroutines.CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.w(e, "Carousel API failed")
                    // On failure the previous carouselSpecies stay in place alongside the error.
                    _uiState.update {
                        it.copy(
                            isCarouselLoading = false,
                            carouselError = "加载失败",
                        )
                    }
                }
            }
    }

    /**
     * The coordinates are used only when both are given. Otherwise the service's no-argument call
     * is used.
     */
    private fun loadWeather(longitude: Double? = null, latitude: Double? = null) {
        viewModelScope.launch {
            val weather = if (longitude != null && latitude != null) {
                weatherService.fetchWeather(longitude, latitude)
            } else {
                weatherService.fetchWeather()
            }
            _uiState.update { it.copy(weather = weather) }
        }
    }

    /**
     * Each hotspot's distance comes from findNearestWithin on a one-item list with no distance
     * cap, and a null result sorts last as Double.MAX_VALUE. Without a known user location, the
     * repository order is kept.
     */
    private fun sortByDistance(hotspots: List<Hotspot>, userLocation: DeviceLocation?): List<Hotspot> {
        if (userLocation == null) return hotspots
        return hotspots.sortedBy { hotspot ->
            hotspotRepository
                .findNearestWithin(
                    hotspots = listOf(hotspot),
                    latitude = userLocation.latitude,
                    longitude = userLocation.longitude,
                    maxDistanceMeters = Double.MAX_VALUE,
                )?.distanceMeters ?: Double.MAX_VALUE
        }
    }
}
