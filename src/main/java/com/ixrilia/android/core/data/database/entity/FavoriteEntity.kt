package com.ixrilia.android.core.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlin.time.Instant

/**
 * A bird species marked as a personal favorite, keyed by [speciesId].
 */
@Entity(tableName = "favorites")
/**
 * speciesId is the primary key, so each species has at most one row, whether active or
 * soft-deleted.
 */
data class FavoriteEntity(
    @PrimaryKey
    @ColumnInfo(name = "species_id") val speciesId: String,
    @ColumnInfo(name = "created_at") val createdAt: Instant,
    @ColumnInfo(name = "updated_at") val updatedAt: Long,
    /** Soft-delete marker. Null when active. */
    @ColumnInfo(name = "deleted_at") val deletedAt: Long? = null,
    @ColumnInfo(name = "cloud_synced_at") val cloudSyncedAt: Long? = null
)
