package com.ixrilia.android.core.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlin.time.Instant

/**
 * Birding session entity.
 */
@Entity(
    tableName = "birding_sessions",
    indices = [
        Index(value = ["start_time"], name = "idx_birding_sessions_start_time"),
    ],
)
/**
 * Any new constructor field must also be added to equals and hashCode below, since both name every
 * field explicitly.
 */
data class BirdingSessionEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "location_name") val locationName: String,
    @ColumnInfo(name = "hotspot_id") val hotspotId: String?,
    @ColumnInfo(name = "start_time") val startTime: Instant,
    @ColumnInfo(name = "end_time") val endTime: Instant?,
    @ColumnInfo(name = "companion_count") val companionCount: Int?,
    @ColumnInfo(name = "is_complete") val isComplete: Boolean = true,
    val notes: String?,
    @ColumnInfo(name = "gps_track_data", typeAffinity = ColumnInfo.BLOB)
    val gpsTrackData: ByteArray?,
    /** Raw SessionStatus value */
    val status: String,
    /** JSON array of PauseSegment objects */
    @ColumnInfo(name = "pause_segments") val pauseSegments: String? = null,
    @ColumnInfo(name = "updated_at") val updatedAt: Long,
    @ColumnInfo(name = "deleted_at") val deletedAt: Long? = null,
    @ColumnInfo(name = "cloud_synced_at") val cloudSyncedAt: Long? = null
) {
    // Compares the GPS track by content rather than by array reference.
    override fun equals(other: Any?): Boolean {
        // Same instance returns early before the field-by-field comparison.
        if (this === other) return true
        // Also returns false for null.
        if (other !is BirdingSessionEntity) return false
        // The nullable contentEquals treats two null tracks as equal and a null against a non-null
        // track as unequal.
        return id == other.id &&
            locationName == other.locationName &&
            hotspotId == other.hotspotId &&
            startTime == other.startTime &&
            endTime == other.endTime &&
            companionCount == other.companionCount &&
            isComplete == other.isComplete &&
            notes == other.notes &&
            gpsTrackData.contentEquals(other.gpsTrackData) &&
            status == other.status &&
            pauseSegments == other.pauseSegments &&
            updatedAt == other.updatedAt &&
            deletedAt == other.deletedAt &&
            cloudSyncedAt == other.cloudSyncedAt
    }

    /**
     * Multiplies the running result by 31 before adding each field's hash, with a null field
     * adding 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + locationName.hashCode()
        result = 31 * result + (hotspotId?.hashCode() ?: 0)
        result = 31 * result + startTime.hashCode()
        result = 31 * result + (endTime?.hashCode() ?: 0)
        // An Int hashes to its own value, so it is added directly; null and 0 collide, which the
        // hash contract allows.
        result = 31 * result + (companionCount ?: 0)
        result = 31 * result + isComplete.hashCode()
        result = 31 * result + (notes?.hashCode() ?: 0)
        // contentHashCode keeps this consistent with the contentEquals check in equals.
        result = 31 * result + (gpsTrackData?.contentHashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (pauseSegments?.hashCode() ?: 0)
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + (deletedAt?.hashCode() ?: 0)
        result = 31 * result + (cloudSyncedAt?.hashCode() ?: 0)
        return result
    }
}
