/*
 * Decodes a JSON response holding two parallel rankings, one for a city and one for a district,
 * each with a name, a rank, a total and a tied flag, from snake_case keys.
 */
package com.ixrilia.android.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a response missing either block still decodes, leaving names,
 * ranks and totals null and tied flags false.
 */
@Serializable
data class HotspotRankingResponseDto(
    @SerialName("city_name") val cityName: String? = null,
    @SerialName("city_rank") val cityRank: Int? = null,
    @SerialName("city_total") val cityTotal: Int? = null,
    @SerialName("city_tied") val cityTied: Boolean = false,
    @SerialName("district_name") val districtName: String? = null,
    @SerialName("district_rank") val districtRank: Int? = null,
    @SerialName("district_total") val districtTotal: Int? = null,
    @SerialName("district_tied") val districtTied: Boolean = false,
)
