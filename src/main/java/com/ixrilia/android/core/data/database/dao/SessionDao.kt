/*
 * Declares Room access to the `sessions` table. Writes go through upsert, insert with REPLACE,
 * update by key, or targeted UPDATE statements that also set `updated_at` to the caller's `nowMs`.
 * Reads filter on `status` ('recording' or 'completed') and on `deleted_at IS NULL`, except
 * `fetchAnyById`. The Flow queries re-emit ordered by `start_time`, newest first.
 */
package com.ixrilia.android.core.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert

import com.ixrilia.android.core.data.database.entity.BirdingSessionEntity

import kotlin.time.Instant

import kotlinx.coroutines.flow.Flow

@Dao
public interface SessionDao {
  @Upsert
  public suspend fun upsert(session: BirdingSessionEntity)

  /**
   * On a key conflict, REPLACE deletes the old row and inserts the new one instead of updating it
   * in place as `upsert` does.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insert(session: BirdingSessionEntity)

  /**
   * Matches the row by primary key. When no row matches, nothing is written.
   */
  @Update
  public suspend fun update(session: BirdingSessionEntity)

  @Query("SELECT * FROM sessions WHERE id = :id AND deleted_at IS NULL")
  public suspend fun fetchById(id: String): BirdingSessionEntity?

  @Query("SELECT * FROM sessions WHERE id = :id LIMIT 1")
  public suspend fun fetchAnyById(id: String): BirdingSessionEntity?

  @Query("SELECT * FROM sessions WHERE status IN ('recording', 'completed') AND deleted_at IS NULL ORDER BY start_time DESC")
  public fun observeAll(): Flow<List<BirdingSessionEntity>>

  /**
   * Only 'completed' sessions are included, while `observeAll` also includes 'recording'.
   */
  @Query("SELECT * FROM sessions WHERE status = 'completed' AND deleted_at IS NULL ORDER BY start_time DESC")
  public fun observeCompletedSessions(): Flow<List<BirdingSessionEntity>>

  @Query("SELECT * FROM sessions WHERE status = 'completed' AND deleted_at IS NULL ORDER BY start_time DESC")
  public suspend fun fetchCompletedSessions(): List<BirdingSessionEntity>

  /**
   * `LIMIT 1` has no ORDER BY, so if several sessions are 'recording', the query does not fix
   * which one comes back.
   */
  @Query("SELECT * FROM sessions WHERE status = 'recording' AND deleted_at IS NULL LIMIT 1")
  public suspend fun fetchActiveSession(): BirdingSessionEntity?

  @Query("UPDATE sessions SET end_time = :endTime, companion_count = :companionCount, is_complete = :isComplete, notes = :notes, status = :status, pause_segments = :pauseSegments, updated_at = :nowMs WHERE id = :id")
  public suspend fun completeSession(
    id: String,
    endTime: Instant?,
    companionCount: Int?,
    isComplete: Boolean,
    notes: String?,
    status: String,
    pauseSegments: String?,
    nowMs: Long,
  )

  /**
   * A null `pauseSegments` writes NULL into the column.
   */
  @Query("UPDATE sessions SET pause_segments = :pauseSegments, status = :status, updated_at = :nowMs WHERE id = :id")
  public suspend fun updateStatusAndPauseSegments(
    id: String,
    status: String,
    pauseSegments: String?,
    nowMs: Long,
  )

  /**
   * Replaces the whole `gps_track` value with `bytes`.
   */
  @Query("UPDATE sessions SET gps_track = :bytes, updated_at = :nowMs WHERE id = :id")
  public suspend fun updateGpsTrack(
    id: String,
    bytes: ByteArray,
    nowMs: Long,
  )

  /**
   * Sets `deleted_at` and `updated_at` to the same `nowMs`. It does not touch the session's
   * observations.
   */
  @Query("UPDATE sessions SET deleted_at = :nowMs, updated_at = :nowMs WHERE id = :id")
  public suspend fun softDeleteById(id: String, nowMs: Long)

  /**
   * Renames every session linked to the hotspot, soft-deleted ones included, and stamps each with
   * `nowMs`.
   */
  @Query("UPDATE sessions SET location_name = :newName, updated_at = :nowMs WHERE hotspot_id = :hotspotId")
  public suspend fun updateLocationNameByHotspotId(
    hotspotId: String,
    newName: String,
    nowMs: Long,
  )
}
