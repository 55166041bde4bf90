/*
 * Defines the Room observations table, with one row per species count recorded inside a birding
 * session. Each row is tied to its session by a foreign key.
 */
package com.ixrilia.android.core.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlin.time.Instant

/**
 * Deleting a session row also deletes its observations. Both the session_id and species_id columns
 * are indexed, so queries by session or by species, and the cascade itself, need not scan the
 * whole table.
 */
@Entity(
    tableName = "observations",
    foreignKeys = [
        ForeignKey(
            entity = BirdingSessionEntity::class,
            parentColumns = ["id"],
            childColumns = ["session_id"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [
        Index(value = ["session_id"], name = "idx_observations_session_id"),
        Index(value = ["species_id"], name = "idx_observations_species_id"),
    ],
)
/**
 * count defaults to 1. deletedAt and cloudSyncedAt stay null until set. The three bookkeeping
 * timestamps are plain Long values, while recordedAt is an Instant.
 */
data class ObservationEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "session_id") val sessionId: String,
    @ColumnInfo(name = "species_id") val speciesId: String,
    val count: Int = 1,
    @ColumnInfo(name = "recorded_at") val recordedAt: Instant,
    @ColumnInfo(name = "updated_at") val updatedAt: Long,
    @ColumnInfo(name = "deleted_at") val deletedAt: Long? = null,
    @ColumnInfo(name = "cloud_synced_at") val cloudSyncedAt: Long? = null
)
