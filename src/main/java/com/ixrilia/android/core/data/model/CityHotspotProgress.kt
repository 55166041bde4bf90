/*
 * Pairs visited and total popular-hotspot counts for an optional level-2 region id.
 */
package com.ixrilia.android.core.data.model

data class CityHotspotProgress(
    val level2Gid: String?,
    val visitedPopularCount: Int,
    val totalPopularCount: Int,
)
