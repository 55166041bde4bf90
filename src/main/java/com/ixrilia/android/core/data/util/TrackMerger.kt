/*
 * Cleans and combines lists of GPS track points. filterOutliers walks the points in their given
 * order and measures each one against the last point it kept, using haversineMeters for distance.
 * mergeChronologically joins two lists, sorts them by timestamp and removes points that repeat an
 * earlier kept point. Both functions are stateless and return new lists.
 */
package com.ixrilia.android.core.data.util

import kotlin.math.abs

object TrackMerger {
    private const val MAX_SPEED_MPS = 15.0 // ~54 km/h
    /**
     * If a candidate is at least this many seconds from the anchor, it is kept without any speed
     * check.
     */
    private const val GAP_EXEMPT_SECONDS = 60.0

    fun filterOutliers(points: List<TrackPoint>, maxSpeedMps: Double = MAX_SPEED_MPS): List<TrackPoint> {
        // An empty or single-point list is returned unchanged.
        if (points.size < 2) return points

        // Greedy pairwise: anchor on the last kept point; a candidate is dropped if reaching it
        // implies an impossible speed. Long time gaps pass unchecked.
        val kept = mutableListOf(points.first())
        for (index in 1 until points.size) {
            val anchor = kept.last()
            val candidate = points[index]
            val dt = abs(candidate.timestamp - anchor.timestamp)

            // A candidate within 0.1 s of the anchor is dropped, so the speed below is never
            // divided by a near-zero gap.
            if (dt < 0.1) continue
            if (dt >= GAP_EXEMPT_SECONDS) {
                kept.add(candidate)
                continue
            }

            // For example, 100 m in 5 s gives 20 m/s, which is over 15 and is dropped. The anchor
            // stays the same, so the next candidate is measured from that same point.
            val speed = haversineMeters(anchor, candidate) / dt
            if (speed <= maxSpeedMps) {
                kept.add(candidate)
            }
        }
        return kept
    }

    fun mergeChronologically(
        existing: List<TrackPoint>,
        incoming: List<TrackPoint>,
        duplicateToleranceSeconds: Double = 1.0,
    ): List<TrackPoint> {
        // When one side is empty, the other is only sorted and no duplicates are removed.
        if (existing.isEmpty()) return incoming.sortedBy { it.timestamp }
        if (incoming.isEmpty()) return existing.sortedBy { it.timestamp }

        // sortedBy is stable, so when timestamps are equal the existing point comes first and is
        // the one kept.
        val merged = (existing + incoming).sortedBy { it.timestamp }
        val deduped = mutableListOf<TrackPoint>()

        for (point in merged) {
            // Each point is checked against every kept point, and coordinates must match exactly.
            val isDuplicate = deduped.any { prev ->
                prev.latitude == point.latitude &&
                    prev.longitude == point.longitude &&
                    abs(prev.timestamp - point.timestamp) <= duplicateToleranceSeconds
            }
            if (!isDuplicate) deduped.add(point)
        }

        return deduped
    }
}
