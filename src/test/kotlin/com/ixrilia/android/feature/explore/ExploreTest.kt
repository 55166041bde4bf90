/*
 * Drives the 探索 tab of MainActivity with consent stored and the device located in central
 * Shanghai. A RuleChain fixes the order: consent first, then the location, then the activity
 * launch. openExplore and openCenturyPark are internal, so other test files in the module can use
 * them. The tests cover name search, the two see-all lists, and hotspot detail with species,
 * ranking and the external map intent. They also cover the visited-hotspot count after sessions,
 * including a session at a custom hotspot that is later deleted.
 */
package com.ixrilia.android.feature.explore

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.MainActivity
import com.ixrilia.android.core.data.appGraph
import com.ixrilia.android.core.network.NetworkEntryPoint
import com.ixrilia.android.feature.home.consentedApp
import com.ixrilia.android.testing.TestDevice
import com.ixrilia.android.testing.await
import com.ixrilia.android.testing.waitForText
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Consent stored and a fix in central Shanghai, beside 世纪公园, before [app] starts MainActivity. */
internal fun inCentralShanghai(app: TestRule): RuleChain = RuleChain.outerRule(consentedApp())
    .around { base, _ ->
        object : Statement() {
            // locateAt runs before base.evaluate, so the fix already exists when the inner rule
            // starts the activity.
            override fun evaluate() = TestDevice.locateAt(31.2200, 121.5450).also { base.evaluate() }
        }
    }
    .around(app)

/** The 探索 tab, its nearby hotspots loaded. */
internal fun AndroidComposeTestRule<*, *>.openExplore() {
    onNodeWithText("探索").performClick()
    // 世纪公园 is the hotspot beside the fix, so its name appearing means the nearby list has loaded.
    waitForText("世纪公园")
}

/** 世纪公园's detail, from its row in 探索. */
internal fun AndroidComposeTestRule<*, *>.openCenturyPark() {
    openExplore()
    // onFirst is used because the name can match more than one node on the tab.
    onAllNodesWithText("世纪公园").onFirst().performClick()
    // 物种列表 appears once the detail screen is showing.
    waitForText("物种列表")
}

/** The 探索 tab from MainActivity, after consent, with a fix in central Shanghai. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h900dp")
class ExploreTest {
    /**
     * Not annotated as a rule, because it only runs inside the chain built by inCentralShanghai.
     */
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules = inCentralShanghai(compose)

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** Scrolls the screen's list to [text], waiting while the section that holds it loads. */
    private fun scrollTo(text: String) =
        compose.await { runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText(text)) }.isSuccess }

    @Test
    fun exploreListsNearbyHotspotsAndFindsOneByName() {
        compose.openExplore()
        // A name query replaces the nearby list, so 世纪公园 must disappear from the screen.
        compose.onNode(hasSetTextAction()).performTextInput("颐和")
        compose.waitForText("颐和园")
        compose.onNodeWithText("世纪公园").assertDoesNotExist()
    }

    @Test
    fun eachViewAllRowOpensTheWholeListOfItsSection() {
        compose.openExplore()
        // Nine Shanghai hotspots: five in each preview; 淀山湖, the farthest and least observed, only in the lists.
        for ((row, title) in listOf("查看全部 9 个" to "附近观鸟点", "查看全部 9 个热门" to "上海市热门")) {
            // Each pass scrolls to the section's see-all row and opens it. It waits for the total
            // of 9 and checks the list's title. It then reaches 淀山湖, which appears only in full
            // lists, and goes back, waiting for 鸟点探索 before the next pass.
            scrollTo(row)
            compose.onNodeWithText(row).performClick()
            compose.waitForText("共 9 个")
            compose.onNodeWithText(title).assertExists()
            scrollTo("淀山湖")
            compose.onNodeWithContentDescription("返回").performClick()
            compose.waitForText("鸟点探索")
        }
    }

    @Test
    fun hotspotDetailShowsSpeciesAndRankingAndOpensTheMapAppAtTheHotspot() {
        // Installs the package that the chosen intent must target. The 高德地图 option is tapped
        // below.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })
        compose.openCenturyPark()
        compose.waitForText("普通翠鸟")
        // substring match, because the ranking 3 of 9 is part of a longer line.
        compose.waitForText("第 3/9", substring = true)
        compose.onNodeWithContentDescription("在地图中查看").performClick()
        compose.onNodeWithText("高德地图").performClick()
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals("com.autonavi.minimap", intent.`package`)
        // The URL carries the hotspot's coordinates as these lat and lon values.
        assertTrue(intent.dataString!!.contains("lat=31.214967&lon=121.5496015"))
    }

    @Test
    fun myHotspotsListsAHotspotVisitedInASession() {
        val hotspots = EntryPointAccessors.fromApplication(app, NetworkEntryPoint::class.java).hotspotRepository()
        runBlocking {
            // Runs first, so the repository already knows the hotspot when the session names its
            // id.
            hotspots.fetchNearby(latitude = 31.2149, longitude = 121.5496)
            appGraph.sessionRepository().startSession(locationName = "世纪公园", hotspotId = CENTURY_PARK)
            // One completed session at 世纪公园 makes it a visited hotspot.
            appGraph.sessionRepository().endSession(companionCount = 0, isComplete = true, notes = null)
        }
        compose.openExplore()
        compose.onNodeWithText("个去过的鸟点").performClick()
        compose.waitForText("按打卡记录汇总")
        compose.waitForText("世纪公园")
    }

    @Test
    fun aDeletedCustomHotspotLeavesTheVisitedCount() {
        val hotspots = EntryPointAccessors.fromApplication(app, NetworkEntryPoint::class.java).hotspotRepository()
        runBlocking {
            hotspots.fetchNearby(latitude = 31.2149, longitude = 121.5496)
            val pond = hotspots.saveCustomHotspot("小区池塘", 31.2200, 121.5450)
            // Two completed sessions: one at 世纪公园 and one at the new custom pond.
            for ((place, id) in listOf("世纪公园" to CENTURY_PARK, pond.displayName to pond.id)) {
                appGraph.sessionRepository().startSession(locationName = place, hotspotId = id)
                appGraph.sessionRepository().endSession(companionCount = 0, isComplete = true, notes = null)
            }
            // Deleting the pond after its session should take it out of the visited count.
            hotspots.deleteCustomHotspot(pond.id)
        }
        compose.openExplore()
        compose.waitForText("个去过的鸟点")
        // The count and its label are separate text values in one merged node. A count of 1 shows
        // the deleted pond is no longer counted.
        compose.onNode(hasText("1") and hasText("个去过的鸟点")).assertExists()
    }

    private companion object {
        /**
         * The same 世纪公园 id that BackendTest uses.
         */
        const val CENTURY_PARK = "8e4bcfdf-bcda-52fe-8c35-7d0e2dd4910c"
    }
}
