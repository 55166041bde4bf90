package com.ixrilia.android.core.data.model

/**
 * City and district rankings for a hotspot.
 */
data class HotspotRanking(
    val cityName: String?,
    val cityRank: Int?,
    val cityTotal: Int?,
    val cityTied: Boolean,
    val districtName: String?,
    val districtRank: Int?,
    val districtTotal: Int?,
    val districtTied: Boolean,
)
