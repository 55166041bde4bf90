/*
 * Serializable record of one carousel species that maps the snake_case JSON keys to Kotlin
 * properties, where id, scientificName and source must be present in the input.
 */
package com.ixrilia.android.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent observation_count decodes as 0, and absent name or cover fields decode as null.
 */
@Serializable
data class CarouselSpeciesDto(
    val id: String,
    @SerialName("scientific_name")
    val scientificName: String,
    @SerialName("common_name_zh")
    val commonNameZh: String? = null,
    @SerialName("common_name_en")
    val commonNameEn: String? = null,
    @SerialName("observation_count")
    val observationCount: Int = 0,
    val source: String,
    @SerialName("cover_creator")
    val coverCreator: String? = null,
    @SerialName("cover_license")
    val coverLicense: String? = null,
    @SerialName("cover_source_url")
    val coverSourceUrl: String? = null
)
