package com.ixrilia.android.core.data.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlin.time.Instant

/**
 * A bird species marked as a personal favorite, keyed by [speciesId].
 */
@Entity(
    tableName = "favorites",
    indices = [
        Index(value = ["deletedAt"]),
        Index(value = ["updatedAt"])
    ]
)
/**
 * speciesId is the primary key, so each species has at most one row, whether active or
 * soft-deleted.
 */
data class FavoriteEntity(
    @PrimaryKey
    val speciesId: String,
    val createdAt: Instant,
    val updatedAt: Long,
    /** Soft-delete marker. Null when active. */
    val deletedAt: Long? = null,
    val cloudSyncedAt: Long? = null
)
