/*
 * Decodes one species entry from snake_case JSON; neither key has a default, so each must be
 * present.
 */
package com.ixrilia.android.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HotspotSpeciesDto(
    @SerialName("scientific_name") val scientificName: String,
    @SerialName("observation_count") val observationCount: Int,
)
