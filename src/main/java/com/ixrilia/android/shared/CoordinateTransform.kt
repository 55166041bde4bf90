package com.ixrilia.android.shared

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * WGS-84 (GPS, what the app stores) ↔ GCJ-02 (what Tencent and Amap draw and take in qqmap:// links).
 * GCJ-02 only shifts points inside China; outside the box below both systems are the same.
 */
object CoordinateTransform {
    private const val SEMI_MAJOR_AXIS = 6378245.0
    private const val ECCENTRICITY_SQUARED = 0.00669342162296594323

    fun wgs84ToGcj02(coordinate: Coordinate): Coordinate {
        if (isOutsideChina(coordinate)) return coordinate
        return shifted(coordinate)
    }

    /**
     * The shift has no closed inverse: it is undone step by step until the point, shifted again,
     * lands within 1e-9 degrees of the input.
     */
    fun gcj02ToWgs84(coordinate: Coordinate): Coordinate {
        if (isOutsideChina(coordinate)) return coordinate
        var wgs = coordinate
        repeat(MAX_INVERSE_STEPS) {
            val back = shifted(wgs)
            val dLat = coordinate.latitude - back.latitude
            val dLon = coordinate.longitude - back.longitude
            wgs = Coordinate(wgs.latitude + dLat, wgs.longitude + dLon)
            if (abs(dLat) < INVERSE_TOLERANCE && abs(dLon) < INVERSE_TOLERANCE) return wgs
        }
        return wgs
    }

    fun isOutsideChina(coordinate: Coordinate): Boolean =
        coordinate.longitude < 72.004 || coordinate.longitude > 137.8347 ||
            coordinate.latitude < 0.8293 || coordinate.latitude > 55.8271

    private fun shifted(c: Coordinate): Coordinate {
        val x = c.longitude - 105.0
        val y = c.latitude - 35.0
        val radLat = c.latitude / 180.0 * PI
        val magic = 1 - ECCENTRICITY_SQUARED * sin(radLat) * sin(radLat)
        val sqrtMagic = sqrt(magic)
        val dLat = transformLatitude(x, y) * 180.0 /
            ((SEMI_MAJOR_AXIS * (1 - ECCENTRICITY_SQUARED)) / (magic * sqrtMagic) * PI)
        val dLon = transformLongitude(x, y) * 180.0 / (SEMI_MAJOR_AXIS / sqrtMagic * cos(radLat) * PI)
        return Coordinate(c.latitude + dLat, c.longitude + dLon)
    }

    private fun transformLatitude(x: Double, y: Double): Double =
        -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x)) +
            (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0 +
            (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0 +
            (160.0 * sin(y / 12.0 * PI) + 320.0 * sin(y * PI / 30.0)) * 2.0 / 3.0

    private fun transformLongitude(x: Double, y: Double): Double =
        300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x)) +
            (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0 +
            (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0 +
            (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0

    private const val MAX_INVERSE_STEPS = 30
    private const val INVERSE_TOLERANCE = 1e-9
}
