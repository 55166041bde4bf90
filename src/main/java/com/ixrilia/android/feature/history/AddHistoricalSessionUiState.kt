/*
 * Holds the whole form state for entering a past session: drafted observations, the location
 * choice and hotspot lists, the date and times, and save progress. Being a data class, it changes
 * by copying with new values, and its two derived properties are recomputed on every read from the
 * current drafts and location fields.
 */
package com.ixrilia.android.feature.history

import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.location.DeviceLocation
import java.time.LocalDate
import java.time.LocalTime

/**
 * The date and time defaults are read from the clock each time an instance is built without them,
 * so a fresh state starts today with start and end normally equal to the current minute.
 */
data class AddHistoricalSessionUiState(
    val drafts: List<DraftObservation> = emptyList(),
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
    val date: LocalDate = LocalDate.now(),
    val startTime: LocalTime = LocalTime.now().withSecond(0).withNano(0),
    val endTime: LocalTime = LocalTime.now().withSecond(0).withNano(0),
    val hasEndTime: Boolean = true,
    val companionCount: Int = 0,
    val isComplete: Boolean = true,
    val notes: String = "",
    val pickerQuery: String = "",
    val isSaving: Boolean = false,
    val error: String? = null,
    val saved: Boolean = false
) {
    /**
     * Saving needs at least one draft and no save in progress; outside Forgot mode a hotspot must
     * also be chosen, so a non-Forgot mode with no selected hotspot yields false.
     */
    val canSave: Boolean
        get() = drafts.isNotEmpty() &&
            !isSaving &&
            (locationMode == HistoryLocationMode.Forgot || selectedHotspot != null)

    /**
     * Duplicate species collapse, so two drafts of one species give a single id.
     */
    val excludedSpeciesIds: Set<String>
        get() = drafts.map { it.species.id }.toSet()
}
