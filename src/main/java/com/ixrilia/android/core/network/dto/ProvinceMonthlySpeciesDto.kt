/*
 * Kotlinx-serialization DTO mapping snake_case JSON keys to a species' scientific name and its
 * monthly counts.
 */
package com.ixrilia.android.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProvinceMonthlySpeciesDto(
    @SerialName("scientific_name") val scientificName: String,
    @SerialName("monthly_counts") val monthlyCounts: List<Int>
)
