/*
 * Declares Room queries over the `observations` table. Most reads exclude soft-deleted rows
 * through `deleted_at IS NULL`, and soft deletes set `deleted_at` and `updated_at` to the same
 * `nowMs`. Results come either as one-shot suspend calls or as Flows that re-emit on table
 * changes. Aggregate queries fill `ObservationStatsRow` and `LifeListRow` through their column
 * aliases. Some queries join or subquery `sessions` to filter by session or hotspot.
 */
package com.ixrilia.android.core.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert

import com.ixrilia.android.core.data.database.entity.ObservationEntity

import kotlinx.coroutines.flow.Flow

@Dao
public interface ObservationDao {
  @Upsert
  public suspend fun upsert(entity: ObservationEntity)

  /**
   * Newest-updated observations come first. The Flow re-emits when `observations` changes.
   */
  @Query("SELECT * FROM observations WHERE session_id = :sessionId AND deleted_at IS NULL ORDER BY updated_at DESC")
  public fun observeBySessionId(sessionId: String): Flow<List<ObservationEntity>>

  @Query("SELECT * FROM observations WHERE session_id = :sessionId AND deleted_at IS NULL ORDER BY updated_at DESC")
  public suspend fun fetchBySessionId(sessionId: String): List<ObservationEntity>

  /**
   * Each species is counted once, while `count` values are summed. For example, rows (A,2), (A,3)
   * and (B,1) give `speciesCount` 2 and `totalCount` 6.
   */
  @Query("SELECT COUNT(DISTINCT species_id) as speciesCount, SUM(count) as totalCount FROM observations WHERE session_id = :sessionId AND deleted_at IS NULL")
  public suspend fun fetchSessionStats(sessionId: String): ObservationStatsRow

  /**
   * Counts rows whose gender is neither 'none' nor 'unknown'. A NULL gender makes NOT IN yield
   * NULL, so that row is not counted. The `> 0` comparison yields 0 or 1, which maps to Boolean.
   */
  @Query("SELECT COUNT(CASE WHEN gender NOT IN ('none', 'unknown') THEN 1 END) > 0 FROM observations WHERE deleted_at IS NULL AND species_id = :speciesId")
  public fun observeHasCompletedObservation(speciesId: String): Flow<Boolean>

  /**
   * With REPLACE, a key conflict makes SQLite delete the existing row and insert the new one,
   * whereas `upsert` updates the row in place.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insert(entity: ObservationEntity)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insertAll(entities: List<ObservationEntity>)

  @Query("SELECT * FROM observations WHERE id = :id AND deleted_at IS NULL")
  public suspend fun fetchById(id: String): ObservationEntity?

  @Query("SELECT * FROM observations WHERE id = :id LIMIT 1")
  public suspend fun fetchAnyById(id: String): ObservationEntity?

  @Query("SELECT COUNT(CASE WHEN gender NOT IN ('none', 'unknown') THEN 1 END) > 0 FROM observations WHERE deleted_at IS NULL AND species_id = :speciesId")
  public suspend fun hasCompletedObservation(speciesId: String): Boolean

  @Query("SELECT DISTINCT species_id FROM observations WHERE deleted_at IS NULL")
  public suspend fun fetchPreviouslyObservedSpeciesIds(): List<String>

  /**
   * The inner join drops any observation whose `session_id` has no matching session row.
   */
  @Query("SELECT o.species_id, s.hotspot_id FROM observations o INNER JOIN sessions s ON o.session_id = s.id")
  public suspend fun fetchLifeList(): List<LifeListRow>

  /**
   * Both columns get the same `nowMs`.
   */
  @Query("UPDATE observations SET deleted_at = :nowMs, updated_at = :nowMs WHERE id = :id")
  public suspend fun softDeleteById(id: String, nowMs: Long)

  @Query("UPDATE observations SET deleted_at = :nowMs, updated_at = :nowMs WHERE session_id = :sessionId")
  public suspend fun softDeleteBySessionId(sessionId: String, nowMs: Long)

  @Query("UPDATE observations SET count = :count, updated_at = :nowMs WHERE id = :id")
  public suspend fun updateCount(
    id: String,
    count: Int,
    nowMs: Long,
  )

  @Query("SELECT COUNT(DISTINCT species_id) as speciesCount, SUM(count) as totalCount FROM observations WHERE deleted_at IS NULL")
  public suspend fun fetchAllTimeStats(): ObservationStatsRow

  /**
   * DISTINCT runs before LIMIT, so `limit` counts distinct species, not observation rows.
   */
  @Query("SELECT DISTINCT species_id FROM observations WHERE deleted_at IS NULL ORDER BY updated_at DESC LIMIT :limit")
  public suspend fun fetchRecentSpeciesIds(limit: Int): List<String>

  /**
   * Collects species seen in the completed sessions at the hotspot, leaving out
   * `excludeSessionId`.
   */
  @Query("SELECT DISTINCT species_id FROM observations WHERE deleted_at IS NULL AND session_id IN (SELECT id FROM sessions WHERE hotspot_id = :hotspotId AND id != :excludeSessionId AND status = 'completed')")
  public suspend fun fetchSpeciesIdsAtHotspot(hotspotId: String, excludeSessionId: String): List<String>
}
