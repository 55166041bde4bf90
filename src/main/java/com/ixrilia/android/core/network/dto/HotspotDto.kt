package com.ixrilia.android.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys without defaults (id, name, latitude, longitude) must be present or decoding throws; any
 * other key may be absent, giving null, or 0 for the two counts. SerialName maps the snake_case
 * keys.
 */
@Serializable
internal data class HotspotDto(
    val id: String,
    @SerialName("ebird_loc_id") val ebirdLocId: String? = null,
    val name: String,
    @SerialName("name_zh") val nameZh: String? = null,
    @SerialName("name_en") val nameEn: String? = null,
    val latitude: Double,
    val longitude: Double,
    @SerialName("level0_gid") val level0Gid: String? = null,
    @SerialName("level0_name") val level0Name: String? = null,
    @SerialName("level1_gid") val level1Gid: String? = null,
    @SerialName("level1_name") val level1Name: String? = null,
    @SerialName("level2_gid") val level2Gid: String? = null,
    @SerialName("level2_name") val level2Name: String? = null,
    @SerialName("level3_gid") val level3Gid: String? = null,
    @SerialName("level3_name") val level3Name: String? = null,
    @SerialName("country_code") val countryCode: String? = null,
    @SerialName("state_province") val stateProvince: String? = null,
    @SerialName("species_count") val speciesCount: Int = 0,
    @SerialName("observation_count") val observationCount: Int = 0,
)
