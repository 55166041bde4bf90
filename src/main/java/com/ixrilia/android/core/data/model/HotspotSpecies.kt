/*
 * Pairs a scientific name with an observation count as an immutable value.
 */
package com.ixrilia.android.core.data.model

/**
 * Equality and hashing compare both fields.
 */
data class HotspotSpecies(
    val scientificName: String,
    val observationCount: Int,
)
