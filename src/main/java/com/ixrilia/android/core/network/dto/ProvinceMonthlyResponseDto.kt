/*
 * Holds a province's monthly species reply decoded from JSON: province_gid becomes provinceGid,
 * and list entries decode as ProvinceMonthlySpeciesDto.
 */
package com.ixrilia.android.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProvinceMonthlyResponseDto(
    @SerialName("province_gid") val provinceGid: String,
    val species: List<ProvinceMonthlySpeciesDto>,
)
