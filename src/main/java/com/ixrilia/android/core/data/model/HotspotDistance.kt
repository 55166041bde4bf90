package com.ixrilia.android.core.data.model

/**
 * Hotspot paired with a distance in meters.
 */
data class HotspotDistance(
    val hotspot: Hotspot,
    val distanceMeters: Double,
)
