/*
 * Holds a hotspot's species reply decoded from JSON: snake_case keys map onto properties, and each
 * list entry decodes as HotspotSpeciesDto.
 */
package com.ixrilia.android.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HotspotSpeciesResponseDto(
    @SerialName("hotspot_id") val hotspotId: String,
    @SerialName("species_count") val speciesCount: Int,
    val species: List<HotspotSpeciesDto>,
)
