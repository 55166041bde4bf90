package com.ixrilia.android.core.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.ixrilia.android.core.data.model.Hotspot

/**
 * Nearby lookups go through the latitude/longitude index. Name and eBird location id are not
 * indexed or unique, so several rows may share a name or a null location id.
 */
@Entity(
    tableName = "hotspots_cache",
    indices = [
        Index(value = ["latitude", "longitude"], name = "idx_hotspots_cache_lat_lon"),
    ]
)
/**
 * Rows are keyed by the string id. speciesCount and observationCount default to zero and isCustom
 * to false when omitted. updatedAt has no default, so every insert must supply it, while deletedAt
 * and cloudSyncedAt stay null until set.
 */
data class HotspotCacheEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "ebird_loc_id") val ebirdLocId: String?,
    val name: String,
    @ColumnInfo(name = "name_zh") val nameZh: String?,
    @ColumnInfo(name = "name_en") val nameEn: String?,
    val latitude: Double,
    val longitude: Double,
    @ColumnInfo(name = "level0_gid") val level0Gid: String?,
    @ColumnInfo(name = "level0_name") val level0Name: String?,
    @ColumnInfo(name = "level1_gid") val level1Gid: String?,
    @ColumnInfo(name = "level1_name") val level1Name: String?,
    @ColumnInfo(name = "level2_gid") val level2Gid: String?,
    @ColumnInfo(name = "level2_name") val level2Name: String?,
    @ColumnInfo(name = "level3_gid") val level3Gid: String?,
    @ColumnInfo(name = "level3_name") val level3Name: String?,
    @ColumnInfo(name = "country_code") val countryCode: String?,
    @ColumnInfo(name = "state_province") val stateProvince: String?,
    @ColumnInfo(name = "species_count") val speciesCount: Int = 0,
    @ColumnInfo(name = "observation_count") val observationCount: Int = 0,
    @ColumnInfo(name = "is_custom") val isCustom: Boolean = false,
    @ColumnInfo(name = "updated_at") val updatedAt: Long,
    @ColumnInfo(name = "deleted_at") val deletedAt: Long? = null,
    @ColumnInfo(name = "cloud_synced_at") val cloudSyncedAt: Long? = null
)

/**
 * Copies each field by name into Hotspot and drops updatedAt, deletedAt and cloudSyncedAt. A row
 * whose deletedAt is set still maps to an ordinary Hotspot, since nothing here checks that column.
 */
fun HotspotCacheEntity.toDomain(): Hotspot {
    return Hotspot(
        id = id,
        ebirdLocId = ebirdLocId,
        name = name,
        nameZh = nameZh,
        nameEn = nameEn,
        latitude = latitude,
        longitude = longitude,
        level0Gid = level0Gid,
        level0Name = level0Name,
        level1Gid = level1Gid,
        level1Name = level1Name,
        level2Gid = level2Gid,
        level2Name = level2Name,
        level3Gid = level3Gid,
        level3Name = level3Name,
        countryCode = countryCode,
        stateProvince = stateProvince,
        speciesCount = speciesCount,
        observationCount = observationCount,
        isCustom = isCustom,
    )
}
