/*
 * Pairs a hotspot with its visit count and last visit timestamp in milliseconds.
 */
package com.ixrilia.android.core.data.model

data class VisitedHotspot(
    val hotspot: Hotspot,
    val visitCount: Int,
    val lastVisitedAtMs: Long,
)
