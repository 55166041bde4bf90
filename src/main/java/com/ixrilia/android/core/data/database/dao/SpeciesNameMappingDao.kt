/*
 * Declares Room queries on species_name_mapping: a single-row lookup by gbif_name that gives null
 * when nothing matches, and two bulk lookups that match any name in a list on either column.
 */
package com.ixrilia.android.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.ixrilia.android.core.data.database.entity.SpeciesNameMappingEntity

@Dao
interface SpeciesNameMappingDao {
    @Query("SELECT * FROM species_name_mapping WHERE gbif_name = :gbifName LIMIT 1")
    suspend fun fetchByGbifName(gbifName: String): SpeciesNameMappingEntity?

    @Query("SELECT * FROM species_name_mapping WHERE avilist_name IN (:avilistNames)")
    suspend fun fetchByAvilistNames(avilistNames: List<String>): List<SpeciesNameMappingEntity>

    @Query("SELECT * FROM species_name_mapping WHERE gbif_name IN (:gbifNames)")
    suspend fun fetchByGbifNames(gbifNames: List<String>): List<SpeciesNameMappingEntity>
}
