/*
 * Holds what the visited-hotspots screen renders: overall stats, progress in the current city, the
 * visited list and its chosen sort order.
 */
package com.ixrilia.android.feature.explore

import com.ixrilia.android.core.data.model.CityHotspotProgress
import com.ixrilia.android.core.data.model.VisitedHotspot
import com.ixrilia.android.core.data.model.VisitedHotspotStats

/**
 * Defaults begin with isLoading true, all-zero stats, no city and an empty list, sorted by VISITS.
 */
data class MyHotspotsUiState(
    val stats: VisitedHotspotStats = VisitedHotspotStats(0, 0, 0),
    val cityProgress: CityHotspotProgress? = null,
    val currentCityName: String? = null,
    val visited: List<VisitedHotspot> = emptyList(),
    val sort: VisitedHotspotSort = VisitedHotspotSort.VISITS,
    val isLoading: Boolean = true
)
