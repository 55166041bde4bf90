package com.ixrilia.android.feature.explore

import com.ixrilia.android.core.data.model.Species

/** A species row of a hotspot with its observation count; falls back to the scientific name when [species] is unknown. */
data class HotspotSpeciesRow(
    val scientificName: String,
    val observationCount: Int,
    val species: Species?
) {
    /**
     * Rows whose species is unknown are keyed by scientific name, so they still get a non-null id.
     */
    val id: String get() = species?.id ?: scientificName
    val displayName: String get() = species?.displayName ?: scientificName
}
