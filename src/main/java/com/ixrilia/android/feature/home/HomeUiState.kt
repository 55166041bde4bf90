/*
 * Holds one immutable snapshot of the home screen, grouped into areas: species and the active
 * session, the species carousel, the current hotspot with its picker and search, custom hotspot
 * editing, location permission and OEM guides, and weather. Because it is a data class, an update
 * is made with copy(), which replaces only the named fields and leaves the rest as they were.
 */
package com.ixrilia.android.feature.home

import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.data.model.SessionState
import com.ixrilia.android.core.data.model.Species
import com.ixrilia.android.core.location.DeviceLocation
import com.ixrilia.android.core.network.WeatherData
import com.ixrilia.android.core.network.dto.CarouselSpeciesDto
import com.ixrilia.android.shared.util.OemBrand

/**
 * Both loading flags start as true, so the first frame shows loading before any data arrives.
 * carouselSelectedIndex starts at 0 even while carouselSpecies is empty, so any code that reads
 * the selected item must check the index against the list size. In the nullable error strings,
 * null means there is no error to show.
 */
data class HomeUiState(
    val species: List<Species> = emptyList(),
    val activeSession: SessionState.Active? = null,
    // Carousel
    val carouselSpecies: List<CarouselSpeciesDto> = emptyList(),
    val carouselDate: String? = null,
    val isCarouselLoading: Boolean = true,
    val carouselError: String? = null,
    val carouselSelectedIndex: Int = 0,
    // Hotspot
    val currentHotspot: Hotspot? = null,
    val isHotspotLoading: Boolean = true,
    val isUsingFallbackHotspot: Boolean = false,
    val userLocation: DeviceLocation? = null,
    val nearbyHotspots: List<Hotspot> = emptyList(),
    val isHotspotPickerOpen: Boolean = false,
    val hotspotSearchQuery: String = "",
    val hotspotSearchResults: List<Hotspot> = emptyList(),
    val isSearchingHotspots: Boolean = false,
    val shouldRequestLocationPermission: Boolean = false,
    val isStartingSession: Boolean = false,
    val startSessionError: String? = null,
    // Custom hotspots
    val customHotspots: List<Hotspot> = emptyList(),
    val customHotspotUsageCounts: Map<String, Int> = emptyMap(),
    val showCustomEditor: Boolean = false,
    val editingCustomHotspot: Hotspot? = null,
    val customEditorNameSeed: String = "",
    // OEM 引导（null = 不展示）
    val showOemGuide: OemBrand? = null,
    // 引导用户开启后台定位权限
    val showBackgroundLocationGuide: Boolean = false,
    // 用户已拒绝后台定位权限
    val backgroundLocationDenied: Boolean = false,
    val weather: WeatherData? = null
)
