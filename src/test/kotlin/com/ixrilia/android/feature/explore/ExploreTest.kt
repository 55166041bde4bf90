package com.ixrilia.android.feature.explore

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.MainActivity
import com.ixrilia.android.core.data.DataLayerEntryPoint
import com.ixrilia.android.core.network.NetworkEntryPoint
import com.ixrilia.android.shared.ui.theme.IxriLiaTheme
import com.ixrilia.android.testing.TestDevice
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ExploreTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    // MainActivity is the app's Hilt host; its own content is swapped for the screen under test.
    private fun show(content: @Composable () -> Unit) =
        rule.activityRule.scenario.onActivity { it.setContent { IxriLiaTheme(content) } }

    private fun waitForText(text: String, substring: Boolean = false) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun exploreListsNearbyHotspotsAndFindsOneByName() {
        TestDevice.locateAt(31.2200, 121.5450)
        show { ExploreScreen(onHotspotClick = {}, onViewAllSpec = {}, onTrophyClick = {}) }
        waitForText("世纪公园")
        rule.onNode(hasSetTextAction()).performTextInput("颐和")
        waitForText("颐和园")
        rule.onNodeWithText("世纪公园").assertDoesNotExist()
    }

    @Test
    fun hotspotDetailShowsSpeciesAndRankingAndOpensTheMapAppAtTheHotspot() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })
        show { HotspotDetailScreen(hotspotId = CENTURY_PARK, onBack = {}, onSpeciesClick = {}) }
        waitForText("普通翠鸟")
        waitForText("第 3/9", substring = true)
        rule.onNodeWithContentDescription("在地图中查看").performClick()
        rule.onNodeWithText("高德地图").performClick()
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals("com.autonavi.minimap", intent.`package`)
        assertTrue(intent.dataString!!.contains("lat=31.214967&lon=121.5496015"))
    }

    @Test
    fun cityHotspotListShowsTheCitysHotspots() {
        show {
            HotspotListScreen(
                spec = HotspotListSpec.City(level2Gid = "CHN.2.1_1", level1Gid = "CHN.2_1", title = "北京热门"),
                onBack = {},
                onHotspotSelected = {},
            )
        }
        waitForText("颐和园")
        rule.onNodeWithText("世纪公园").assertDoesNotExist()
    }

    @Test
    fun myHotspotsListsAHotspotVisitedInASession() {
        val sessions = EntryPointAccessors.fromApplication(app, DataLayerEntryPoint::class.java).sessionRepository()
        val hotspots = EntryPointAccessors.fromApplication(app, NetworkEntryPoint::class.java).hotspotRepository()
        runBlocking {
            hotspots.fetchNearby(latitude = 31.2149, longitude = 121.5496)
            sessions.startSession(locationName = "世纪公园", hotspotId = CENTURY_PARK)
            sessions.endSession(companionCount = 0, isComplete = true, notes = null)
        }
        show { MyHotspotsScreen(onBack = {}, onHotspotSelected = {}) }
        waitForText("世纪公园")
    }

    private companion object {
        const val CENTURY_PARK = "8e4bcfdf-bcda-52fe-8c35-7d0e2dd4910c"
    }
}
