/*
 * Keeps one observation counter per species. The species id is the primary key, so there is at
 * most one row per species.
 */
package com.ixrilia.android.core.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * species_id must match an existing species id. No onDelete action is set, so removing a species
 * does not cascade here.
 */
@Entity(
    tableName = "species_frequency",
    foreignKeys = [
        ForeignKey(entity = SpeciesEntity::class, parentColumns = ["id"], childColumns = ["species_id"]),
    ],
)
data class SpeciesFrequencyEntity(
    @PrimaryKey @ColumnInfo(name = "species_id") val speciesId: String,
    @ColumnInfo(name = "observation_count") val observationCount: Int = 0,
)
