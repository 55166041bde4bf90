/*
 * Immutable snapshot of the explore screen: nearby, city-popular and searched hotspots, the user's
 * location and city, visit stats and city progress.
 */
package com.ixrilia.android.feature.explore

import com.ixrilia.android.core.data.model.CityHotspotProgress
import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.data.model.VisitedHotspotStats
import com.ixrilia.android.core.location.DeviceLocation

/**
 * Defaults describe the first frame: nothing loaded, nearby loading already flagged, no search and
 * the map hidden.
 */
data class ExploreUiState(
    val nearbyHotspots: List<Hotspot> = emptyList(),
    val cityPopularHotspots: List<Hotspot> = emptyList(),
    val currentCity: CurrentCity? = null,
    val userLocation: DeviceLocation? = null,
    val searchQuery: String = "",
    val searchResults: List<Hotspot> = emptyList(),
    val isLoadingNearby: Boolean = true,
    val isSearching: Boolean = false,
    val showMap: Boolean = false,
    val visitedStats: VisitedHotspotStats? = null,
    val cityProgress: com.ixrilia.android.core.data.model.CityHotspotProgress? = null
)
