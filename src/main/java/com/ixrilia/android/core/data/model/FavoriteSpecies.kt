/*
 * Pairs a species with the instant it was favorited.
 */
package com.ixrilia.android.core.data.model

import kotlin.time.Instant

data class FavoriteSpecies(
    val species: Species,
    val createdAt: Instant,
)
