package com.ixrilia.android.core.data.database.entity

/**
 * All four fields are required strings; changeType is plain String, not an enum.
 */
data class SpeciesNameMappingEntity(
    val gbifName: String,
    val avilistName: String,
    val changeType: String,
    val description: String,
)
