/*
 * Immutable screen state for previewing an import result and saving it against a chosen hotspot.
 * The derived properties read only the stored fields, so a new copy recomputes them. They split
 * the parsed species entries by whether they matched a species, and use that split to decide
 * whether saving is allowed.
 */
package com.ixrilia.android.feature.history

import com.ixrilia.android.core.cbr.CbrImportResult
import com.ixrilia.android.core.cbr.CbrSpeciesEntry
import com.ixrilia.android.core.data.model.Hotspot
import java.time.LocalDate
import java.time.LocalTime

/**
 * A new state starts in loading, dated to the day it was built, with start and end both at 08:00
 * and hasEndTime false.
 */
data class CbrImportPreviewUiState(
    val isLoading: Boolean = true,
    val error: String? = null,
    val importResult: CbrImportResult? = null,

    // Hotspot
    val selectedHotspot: Hotspot? = null,
    val suggestedHotspots: List<Hotspot> = emptyList(),
    val showHotspotPicker: Boolean = false,
    val nearbyHotspots: List<Hotspot> = emptyList(),
    val hotspotSearchQuery: String = "",
    val hotspotSearchResults: List<Hotspot> = emptyList(),
    val isLoadingNearby: Boolean = false,
    val isSearchingHotspots: Boolean = false,
    val customHotspots: List<Hotspot> = emptyList(),
    val customHotspotUsageCounts: Map<String, Int> = emptyMap(),
    val showCustomEditor: Boolean = false,
    val editingCustomHotspot: Hotspot? = null,
    val customEditorNameSeed: String = "",
    val crossDayWarning: String? = null,

    // Save
    val isSaving: Boolean = false,
    val saved: Boolean = false,

    // Metadata (pre-filled)
    val date: LocalDate = LocalDate.now(),
    val startTime: LocalTime = LocalTime.of(8, 0),
    val endTime: LocalTime = LocalTime.of(8, 0),
    val hasEndTime: Boolean = false,
    val companionCount: Int = 0,
    val isComplete: Boolean = true,

    val notes: String = "",

    // Location hint; null if none is known
    val locationHint: String? = null
) {
    /**
     * A result whose three entries are all unmatched gives false, even with a hotspot selected.
     */
    val canSave: Boolean
        get() = importResult != null &&
            matchedEntries.isNotEmpty() &&
            selectedHotspot != null &&
            !isSaving

    /**
     * The filter runs again on every read, and a null result yields an empty list.
     */
    val matchedEntries: List<CbrSpeciesEntry>
        get() = importResult?.speciesEntries?.filter { it.matchedSpecies != null } ?: emptyList()

    /**
     * This is the complement of matchedEntries, so the two counts always add up to the total
     * number of entries.
     */
    val unmatchedEntries: List<CbrSpeciesEntry>
        get() = importResult?.speciesEntries?.filter { it.matchedSpecies == null } ?: emptyList()
}
