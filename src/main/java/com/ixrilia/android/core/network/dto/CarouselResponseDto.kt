/*
 * Serializable response that pairs a list of carousel species with a date string.
 */
package com.ixrilia.android.core.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CarouselResponseDto(
    val species: List<CarouselSpeciesDto>,
    val date: String
)
