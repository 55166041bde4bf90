/*
 * Room DAO for the favorites table, keyed by species_id, with soft deletion: a species counts as a
 * favorite only while deleted_at is null. Every read skips soft-deleted rows except fetchAnyById,
 * and the Flow methods emit again whenever the table changes.
 */
package com.ixrilia.android.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.ixrilia.android.core.data.database.entity.FavoriteEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteDao {
    @Upsert
    suspend fun upsert(entity: FavoriteEntity)

    @Query(
        """
        UPDATE favorites
        SET deleted_at = :nowMs,
            updated_at = :nowMs
        WHERE species_id = :speciesId
        """,
    )
    /**
     * Keeps the row and stamps deleted_at and updated_at with the same nowMs; an unknown speciesId
     * updates nothing.
     */
    suspend fun softDeleteById(speciesId: String, nowMs: Long)

    @Query(
        """
        SELECT EXISTS(
            SELECT 1 FROM favorites
            WHERE species_id = :speciesId AND deleted_at IS NULL
        )
        """,
    )
    fun observeIsFavorite(speciesId: String): Flow<Boolean>

    @Query("SELECT * FROM favorites WHERE species_id = :speciesId LIMIT 1")
    suspend fun fetchAnyById(speciesId: String): FavoriteEntity?

    @Query(
        """
        SELECT * FROM favorites
        WHERE deleted_at IS NULL
        ORDER BY created_at DESC
        """,
    )
    fun observeAll(): Flow<List<FavoriteEntity>>

    @Query("SELECT COUNT(*) FROM favorites WHERE deleted_at IS NULL")
    suspend fun count(): Int

    @Query("SELECT COUNT(*) FROM favorites WHERE deleted_at IS NULL")
    fun observeCount(): Flow<Int>
}
