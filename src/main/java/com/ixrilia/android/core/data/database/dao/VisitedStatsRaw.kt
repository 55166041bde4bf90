package com.ixrilia.android.core.data.database.dao

/**
 * Statistics result from visited areas query.
 */
data class VisitedStatsRaw(
    val totalCount: Int,
    val cityCount: Int,
    val districtCount: Int
)
