/*
 * Holds a decoded response whose hotspots arrive as a list under the results key.
 */
package com.ixrilia.android.core.network.dto

import kotlinx.serialization.Serializable

/**
 * The JSON key must be results for kotlinx.serialization to fill this list.
 */
@Serializable
data class HotspotListResponseDto(
    val results: List<HotspotDto>
)
