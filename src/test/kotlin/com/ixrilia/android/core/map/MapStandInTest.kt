/*
 * Shows the two map composables inside MainActivity's ComposeView and inspects the Tencent MapView
 * each one creates. The track test checks several things: WGS-84 points are converted to GCJ-02
 * before they reach the polyline, start and current markers sit on the line's ends, scrolling is
 * disabled, and the camera is centred on the track's bounds. The hotspot test checks marker order
 * and the camera target. It then taps the centre of the view and expects the click callback to
 * receive the marker placed there.
 */
package com.ixrilia.android.core.map

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.unit.dp
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.MainActivity
import com.ixrilia.android.core.data.util.TrackPoint
import com.ixrilia.android.shared.Coordinate
import com.ixrilia.android.shared.CoordinateTransform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MapStandInTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun trackMapDrawsTheTrackInGcj02WithStartAndCurrentPinsAndFitsTheCamera() {
        val points = listOf(
            TrackPoint(31.2300, 121.4700, 0.0),
            TrackPoint(31.2310, 121.4710, 30.0),
            TrackPoint(31.2320, 121.4730, 60.0),
        )
        rule.show { TrackMapView(points, Modifier.size(300.dp, 200.dp)) }

        val map = attachedMapViews().single().map
        // Expected points use the same CoordinateTransform as the app, so the polyline is compared
        // exactly, with no tolerance.
        val gcj = points.map { CoordinateTransform.wgs84ToGcj02(Coordinate(it.latitude, it.longitude)) }
        val line = map.polylines.single().points
        assertEquals(gcj.map { it.latitude to it.longitude }, line.map { it.latitude to it.longitude })
        // Exactly two markers in this order: 起点 on the first track point and 当前 on the last.
        assertEquals(listOf("起点", "当前"), map.markers.map { it.title })
        assertEquals(line.first(), map.markers[0].position)
        assertEquals(line.last(), map.markers[1].position)
        assertFalse(map.uiSettings.isScrollGesturesEnabled)
        // This is the centre of the bounding box, not the middle point. Latitudes 31.2300 to
        // 31.2320 give 31.2310, and longitudes 121.4700 to 121.4730 give 121.4715, whereas the
        // middle point has 121.4710. The camera is therefore fitted to the bounds.
        val middle = CoordinateTransform.wgs84ToGcj02(Coordinate(31.2310, 121.4715))
        // The 1e-5 degree tolerance, about a metre, keeps the check independent of whether the
        // centre is taken before or after conversion.
        assertEquals(middle.latitude, map.cameraPosition.target.latitude, 1e-5)
        assertEquals(middle.longitude, map.cameraPosition.target.longitude, 1e-5)
    }

    @Test
    fun tappingAHotspotMarkerReportsThatHotspot() {
        // Only the lake carries counts; the park relies on the constructor defaults.
        val lake = BirdMapMarker("L1", "滴水湖", Coordinate(30.90, 121.93), speciesCount = 120, observationCount = 2_000)
        val park = BirdMapMarker("P1", "世纪公园", Coordinate(31.22, 121.55))
        var clicked: BirdMapMarker? = null
        rule.show {
            BirdTencentMap(
                center = lake.wgs84Coordinate,
                markers = listOf(lake, park),
                modifier = Modifier.size(300.dp, 300.dp),
                onMarkerClick = { clicked = it },
                useColoredMarkers = true,
            )
        }

        val mapView = attachedMapViews().single()
        assertEquals(listOf("滴水湖", "世纪公园"), mapView.map.markers.map { it.title })
        // The camera target equals the lake's converted position, so the center argument is also
        // turned into GCJ-02.
        assertEquals(lake.wgs84Coordinate.toTencentGcj02LatLng(), mapView.map.cameraPosition.target)
        val t = SystemClock.uptimeMillis()
        // The centre of the view is where the camera puts the lake, so a tap there lands on its
        // marker and not on the park's.
        val x = mapView.width / 2f
        val y = mapView.height / 2f
        // A down and an up at the same point, 50 ms apart, make a single tap.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Waits for the UI to settle so the click callback has run before clicked is read.
        rule.waitForIdle()
        assertEquals(lake, clicked)
    }
}
