package com.ixrilia.android.core.data.database.entity

/**
 * observationCount defaults to zero, unlike ObservationEntity.count, which defaults to one.
 */
data class SpeciesFrequencyEntity(
    val speciesId: String,
    val observationCount: Int = 0,
)
