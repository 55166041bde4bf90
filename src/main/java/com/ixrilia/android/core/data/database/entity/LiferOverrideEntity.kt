/*
 * Room table of manual lifer overrides, with one row per species because species_id is the primary
 * key.
 */
package com.ixrilia.android.core.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Manual lifer override for one species. */
@Entity(
    tableName = "lifer_overrides",
)
/**
 * overrideDate may be null and isBeforeRecords defaults to false. updatedAt must always be
 * supplied.
 */
data class LiferOverrideEntity(
    @PrimaryKey @ColumnInfo(name = "species_id") val speciesId: String,
    @ColumnInfo(name = "override_date") val overrideDate: String?,
    @ColumnInfo(name = "is_before_records") val isBeforeRecords: Boolean = false,
    @ColumnInfo(name = "updated_at") val updatedAt: Long,
    @ColumnInfo(name = "deleted_at") val deletedAt: Long? = null,
    @ColumnInfo(name = "cloud_synced_at") val cloudSyncedAt: Long? = null
)
