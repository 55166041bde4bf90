/*
 * Holds the whole edit screen for one stored birding session as a single immutable value. It
 * covers the loaded entity, the location and hotspot picker data, the edited date and times,
 * companions, completion flag and notes, plus loading, saving and error status. Each change is
 * made with copy, and canSave is derived from the mode, the picked hotspot and the stored hotspot
 * id together.
 */
package com.ixrilia.android.feature.history

import com.ixrilia.android.core.data.database.entity.BirdingSessionEntity
import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.location.DeviceLocation
import java.time.LocalDate
import java.time.LocalTime

/**
 * The default date and times come from the device clock when the object is built, with seconds and
 * nanoseconds cleared. isLoading starts true, so the form counts as loading until a load succeeds
 * or fails.
 */
data class EditSessionUiState(
    val sessionId: String? = null,
    val original: BirdingSessionEntity? = null,

    // Location and hotspot picker state
    val locationMode: HistoryLocationMode = HistoryLocationMode.Forgot,
    val selectedHotspot: Hotspot? = null,
    val showHotspotPicker: Boolean = false,
    val nearbyHotspots: List<Hotspot> = emptyList(),
    val hotspotSearchQuery: String = "",
    val hotspotSearchResults: List<Hotspot> = emptyList(),
    val userLocation: DeviceLocation? = null,
    val isLoadingNearby: Boolean = false,
    val isSearchingHotspots: Boolean = false,
    val customHotspots: List<Hotspot> = emptyList(),
    val customHotspotUsageCounts: Map<String, Int> = emptyMap(),
    val showCustomEditor: Boolean = false,
    val editingCustomHotspot: Hotspot? = null,
    val customEditorNameSeed: String = "",

    // Time
    val date: LocalDate = LocalDate.now(),
    val startTime: LocalTime = LocalTime.now().withSecond(0).withNano(0),
    val endTime: LocalTime = LocalTime.now().withSecond(0).withNano(0),
    val hasEndTime: Boolean = true,

    // Companions
    val companionCount: Int = 0,

    // Flags
    val isComplete: Boolean = true,
    val notes: String = "",

    val isLoading: Boolean = true,
    val isSaving: Boolean = false,
    val saved: Boolean = false,
    val error: String? = null,
) {
    /**
     * A hotspot, picked or the one stored, is required unless the mode is Forgot. An in-flight
     * save blocks another save.
     */
    val canSave: Boolean
        get() = !isSaving &&
            (locationMode == HistoryLocationMode.Forgot || selectedHotspot != null || original?.hotspotId != null)
}
