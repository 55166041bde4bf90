/*
 * Holds a serializable list of GPS points, measures the track's length after outlier filtering,
 * formats that length with Chinese units, and converts the track to and from JSON bytes. Each call
 * to formattedDistance reruns the filtering.
 */
package com.ixrilia.android.core.data.model

import com.ixrilia.android.core.data.util.TrackMerger
import com.ixrilia.android.core.data.util.TrackPoint
import com.ixrilia.android.core.data.util.haversineMeters
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class GpsTrack(val points: List<TrackPoint>) {

    fun totalDistanceMeters(): Double {
        val clean = TrackMerger.filterOutliers(points)
        // Fewer than two points leave no segment, so the distance is zero.
        if (clean.size < 2) return 0.0
        var total = 0.0
        for (i in 1 until clean.size) {
            total += haversineMeters(clean[i - 1], clean[i])
        }
        return total
    }

    fun formattedDistance(): String {
        val totalDistanceMeters = totalDistanceMeters()
        // For example, 1234.5 m becomes "1.23 公里" and 850.4 m becomes "850 米".
        return if (totalDistanceMeters >= 1000) {
            String.format("%.2f 公里", totalDistanceMeters / 1000)
        } else {
            String.format("%.0f 米", totalDistanceMeters)
        }
    }

    fun toBytes(): ByteArray = Json.encodeToString(serializer(), this).toByteArray()

    companion object {
        // Reads the UTF-8 JSON written by toBytes; malformed input throws.
        fun fromBytes(bytes: ByteArray): GpsTrack = Json.decodeFromString(serializer(), String(bytes))
    }
}
