/*
 * Checks the WGS-84/GCJ-02 conversion pair on a point inside China and on one outside it.
 */
package com.ixrilia.android.shared

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CoordinateTransformTest {
    @Test
    fun gcj02ShiftsChinaByHundredsOfMetresAndComesBackToWithinAMillimetre() {
        val wgs = Coordinate(31.2304, 121.4737)
        val gcj = CoordinateTransform.wgs84ToGcj02(wgs)
        val shiftDegrees = Math.hypot(gcj.latitude - wgs.latitude, gcj.longitude - wgs.longitude)
        // Inside China the shift is 0.002 to 0.008 degrees, some hundreds of metres, and the
        // inverse must return within 1e-8 degrees.
        assertTrue("shift $shiftDegrees", shiftDegrees in 0.002..0.008)
        val back = CoordinateTransform.gcj02ToWgs84(gcj)
        assertEquals(wgs.latitude, back.latitude, 1e-8)
        assertEquals(wgs.longitude, back.longitude, 1e-8)
    }

    @Test
    fun pointsOutsideChinaStayAsTheyAre() {
        val paris = Coordinate(48.8566, 2.3522)
        // Outside China both directions return an equal coordinate.
        assertEquals(paris, CoordinateTransform.wgs84ToGcj02(paris))
        assertEquals(paris, CoordinateTransform.gcj02ToWgs84(paris))
    }
}
