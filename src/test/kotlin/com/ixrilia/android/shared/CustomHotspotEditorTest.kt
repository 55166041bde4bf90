package com.ixrilia.android.shared

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.MainActivity
import com.ixrilia.android.core.location.DeviceLocation
import com.ixrilia.android.core.map.attachedMapViews
import com.ixrilia.android.core.map.drag
import com.ixrilia.android.core.map.show
import com.ixrilia.android.shared.ui.component.CustomHotspotEditorSheet
import com.ixrilia.android.shared.ui.theme.IxriLiaTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class CustomHotspotEditorTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun draggingTheMapPicksTheSpotAndSavesItInWgs84() {
        val here = DeviceLocation(31.2304, 121.4737, 5f, 0L, "gps")
        var saved: Triple<String, Double, Double>? = null
        rule.show {
            IxriLiaTheme {
                CustomHotspotEditorSheet(
                    hotspot = null,
                    defaultName = "北门湿地",
                    location = here,
                    onSave = { name, lat, lng -> saved = Triple(name, lat, lng) },
                    onDismiss = {},
                )
            }
        }
        rule.onNodeWithText("保存").assertIsNotEnabled()

        val mapView = attachedMapViews().single()
        mapView.drag(dx = -120f, dy = 80f)
        rule.waitForIdle()
        rule.onNodeWithText("保存").assertIsEnabled().performClick()

        val (name, lat, lng) = saved!!
        assertEquals("北门湿地", name)
        assertTrue(Math.abs(lat - here.latitude) > 1e-4 && Math.abs(lng - here.longitude) > 1e-4)
        // The map sits on GCJ-02; what is saved is the WGS-84 point under the map's centre.
        val target = mapView.map.cameraPosition.target
        val drawn = CoordinateTransform.wgs84ToGcj02(Coordinate(lat, lng))
        assertEquals(target.latitude, drawn.latitude, 1e-7)
        assertEquals(target.longitude, drawn.longitude, 1e-7)
    }
}
