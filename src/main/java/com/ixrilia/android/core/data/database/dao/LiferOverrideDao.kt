/*
 * Room DAO for lifer_overrides keyed by species_id, with soft deletion through deleted_at.
 * fetchById and observeAll skip soft-deleted rows, while fetchAnyById returns the row whatever its
 * deleted_at.
 */
package com.ixrilia.android.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.ixrilia.android.core.data.database.entity.LiferOverrideEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LiferOverrideDao {
    @Upsert
    suspend fun upsert(entity: LiferOverrideEntity)

    /**
     * Stamps both deleted_at and recorded_at with nowMs, so after this call recorded_at holds the
     * deletion time.
     */
    @Query(
        """
        UPDATE lifer_overrides
        SET deleted_at = :nowMs, recorded_at = :nowMs
        WHERE species_id = :speciesId
        """,
    )
    suspend fun softDeleteById(speciesId: String, nowMs: Long)

    @Query("SELECT * FROM lifer_overrides WHERE species_id = :speciesId AND deleted_at IS NULL LIMIT 1")
    suspend fun fetchById(speciesId: String): LiferOverrideEntity?

    @Query("SELECT * FROM lifer_overrides WHERE species_id = :speciesId LIMIT 1")
    suspend fun fetchAnyById(speciesId: String): LiferOverrideEntity?

    @Query("SELECT * FROM lifer_overrides WHERE deleted_at IS NULL")
    fun observeAll(): Flow<List<LiferOverrideEntity>>
}
