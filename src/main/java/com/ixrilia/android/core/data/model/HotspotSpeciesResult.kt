/*
 * Bundles a hotspot id with its species list and a separate species count.
 */
package com.ixrilia.android.core.data.model

data class HotspotSpeciesResult(
    val hotspotId: String,
    val speciesCount: Int,
    val species: List<HotspotSpecies>,
)
