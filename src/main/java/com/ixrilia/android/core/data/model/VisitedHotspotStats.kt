/*
 * Holds three visited-hotspot counts: total, distinct cities and distinct districts.
 */
package com.ixrilia.android.core.data.model

data class VisitedHotspotStats(
    val totalCount: Int,
    val cityCount: Int,
    val districtCount: Int,
)
