package com.ixrilia.android.core.data.database.dao

/**
 * Raw result from visited hotspots query.
 */
data class VisitedHotspotRaw(
    val id: String,
    val ebirdLocId: String?,
    val name: String,
    val nameZh: String?,
    val nameEn: String?,
    val latitude: Double,
    val longitude: Double,
    val level0Gid: String?,
    val level0Name: String?,
    val level1Gid: String?,
    val level1Name: String?,
    val level2Gid: String?,
    val level2Name: String?,
    val level3Gid: String?,
    val level3Name: String?,
    val countryCode: String?,
    val stateProvince: String?,
    val speciesCount: Int,
    val observationCount: Int,
    val isCustom: Boolean,
    val visitCount: Int,
    val lastVisitedAt: String
)
