/*
 * Reads `species_frequency`: one row per `species_id`, and species ids ranked by `seasonScore`,
 * then `periodScore`, then `frequency`, all descending and capped at `limit`. Species without a
 * frequency row never appear in the ranking.
 */
package com.ixrilia.android.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.ixrilia.android.core.data.database.entity.SpeciesFrequencyEntity

@Dao
public interface SpeciesFrequencyDao {
  @Query("SELECT * FROM species_frequency WHERE species_id = :speciesId LIMIT 1")
  public suspend fun fetchBySpeciesId(speciesId: String): SpeciesFrequencyEntity?

  @Query("SELECT species_id FROM species_frequency ORDER BY seasonScore DESC, periodScore DESC, frequency DESC LIMIT :limit")
  public suspend fun fetchTopSpeciesIds(limit: Int): List<String>
}
