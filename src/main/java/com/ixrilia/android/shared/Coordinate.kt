package com.ixrilia.android.shared

/**
 * A point in degrees. The app stores WGS-84; the Tencent map draws GCJ-02 (see CoordinateTransform).
 */
data class Coordinate(
    val latitude: Double,
    val longitude: Double,
)
