package unnamed

import kotlin.math.max

/**
 * Camera span for one axis of a track: the track's extent grown by padding, never below minimum,
 * so a single point or a straight north-south line still gets a visible box.
 */
object SpanCalculator {
    fun span(maxValue: Double, minValue: Double, padding: Double, minimum: Double): Double =
        max((maxValue - minValue) * padding, minimum)
}
