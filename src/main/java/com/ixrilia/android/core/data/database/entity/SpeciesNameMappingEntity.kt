/*
 * Maps each GBIF name to one AviList name, recording a change type and a description. gbif_name is
 * the key.
 */
package com.ixrilia.android.core.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * avilist_name is indexed but not unique. Several GBIF names can map to the same AviList name and
 * be found through it.
 */
@Entity(
    tableName = "species_name_mapping",
    indices = [Index(value = ["avilist_name"], name = "idx_mapping_avilist_name")],
)
data class SpeciesNameMappingEntity(
    @PrimaryKey @ColumnInfo(name = "gbif_name") val gbifName: String,
    @ColumnInfo(name = "avilist_name") val avilistName: String,
    @ColumnInfo(name = "change_type") val changeType: String,
    val description: String,
)
