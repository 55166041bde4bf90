/*
 * Computes the great-circle distance in meters between two track points, using the haversine
 * formula on a sphere of mean Earth radius. The JVM name lets Java code call it as
 * TrackMergerKt.haversineMeters.
 */
@file:JvmName("TrackMergerKt")

package com.ixrilia.android.core.data.util

import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

private const val EARTH_RADIUS = 6_371_000.0

fun haversineMeters(a: TrackPoint, b: TrackPoint): Double {
    val lat1 = a.latitude * PI / 180.0
    val lat2 = b.latitude * PI / 180.0
    val dLat = (b.latitude - a.latitude) * PI / 180.0
    val dLon = (b.longitude - a.longitude) * PI / 180.0

    val h = sin(dLat / 2) * sin(dLat / 2) +
        cos(lat1) * cos(lat2) * sin(dLon / 2) * sin(dLon / 2)
    // c is the central angle in radians. Multiplying it by the radius gives the arc length in
    // meters.
    val c = 2 * atan2(sqrt(h), sqrt(1 - h))
    return EARTH_RADIUS * c
}
