/*
 * Runs Home in MainActivity on a 400×900 dp screen and answers its location permission request by
 * hand. It then checks the nearest or default hotspot, the start flow with its guides, and the
 * custom hotspot editor on the map. Every test answers the request, either directly or through
 * openNewCustomHotspotEditor. Tests that grant the request place the device with
 * TestDevice.locateAt before the reply goes back. After the UI steps, the persisted results are
 * read back through the app's Hilt entry points and shared preferences and asserted directly.
 */
package com.ixrilia.android.feature.home

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.MainActivity
import com.ixrilia.android.core.data.DataLayerEntryPoint
import com.ixrilia.android.core.data.model.SessionState
import com.ixrilia.android.core.map.attachedMapViews
import com.ixrilia.android.core.map.drag
import com.ixrilia.android.core.network.NetworkEntryPoint
import com.ixrilia.android.shared.Coordinate
import com.ixrilia.android.shared.CoordinateTransform
import com.ixrilia.android.testing.TestDevice
import com.ixrilia.android.testing.await
import com.ixrilia.android.testing.waitForText
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/**
 * Home, the start tab of the app from MainActivity; the user answers its location request. A
 * phone-sized screen, so the start card below the 420 dp hero is on screen.
 */
@Config(qualifiers = "w400dp-h900dp")
@RunWith(AndroidJUnit4::class)
class HomeScreenTest {
    @get:Rule(order = 0) val app = consentedApp()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Getters, not vals: the lookup runs inside the test body, after the rules have started the
     * app, not when the test instance is built.
     */
    private val sessions get() = EntryPointAccessors.fromApplication(context, DataLayerEntryPoint::class.java).sessionRepository()
    private val hotspots get() = EntryPointAccessors.fromApplication(context, NetworkEntryPoint::class.java).hotspotRepository()

    /** Answers Home's location request: granted with a fix beside 上海植物园 (a stand-in hotspot), or denied. */
    private fun answerLocationRequest(granted: Boolean) {
        // Idling first lets the activity issue its permission request, so the request read below
        // is the one Home made.
        rule.waitForIdle()
        // The fix is set before the reply, so it is in place when the grant reaches the activity.
        if (granted) TestDevice.locateAt(31.1490, 121.4440)
        // The reply reuses the request's own code and permission list and gives the same answer
        // for every permission. It is delivered on the UI thread, as the framework delivers it.
        val request = shadowOf(rule.activity).lastRequestedPermission
        val answer = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        rule.runOnUiThread {
            rule.activity.onRequestPermissionsResult(
                request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { answer },
            )
        }
    }

    /**
     * Polls until at least one node matches, instead of failing while the node is still absent.
     */
    private fun waitForNode(matcher: SemanticsMatcher) =
        rule.await { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    /** Home with a fix beside 上海植物园 → its hotspot picker → 新建自定义观鸟点. */
    private fun openNewCustomHotspotEditor() {
        answerLocationRequest(granted = true)
        rule.waitForText("上海植物园")
        rule.onNodeWithText("上海植物园").performClick()
        rule.onNodeWithText("新建自定义观鸟点").performClick()
    }

    @Test
    fun showsTheNearestHotspotItsWeatherAndTheCarouselWhoseBirdOpensItsPage() {
        answerLocationRequest(granted = true)
        rule.waitForText("上海植物园")
        // The weather shows as a temperature range inside a longer label, hence the substring
        // match.
        rule.waitForText("13～21℃", substring = true)
        rule.waitForText("你可能会遇到 乌鸫", substring = true)
        // Tapping the carousel line opens the bird's page, which is recognised by its 收藏 control.
        rule.onNodeWithText("你可能会遇到", substring = true).performClick()
        waitForNode(hasContentDescription("收藏"))
    }

    @Test
    fun deniedLocationFallsBackToTheDefaultHotspot() {
        answerLocationRequest(granted = false)
        rule.waitForText("定位不可用时的默认鸟点", substring = true)
        rule.onNodeWithText("世纪公园").assertExists()
    }

    @Test
    fun startsAtThePickedHotspotAfterTheKeepAliveAndBackgroundLocationGuidesAndOpensTheSession() {
        // Both are set before the location reply. The brand is what brings up the 小米 / Redmi 用户
        // keep-alive guide checked below, and notification permission is already granted.
        ShadowBuild.setBrand("Xiaomi")
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        answerLocationRequest(granted = true)
        rule.waitForText("上海植物园")
        rule.onNodeWithText("上海植物园").performClick()
        rule.onNode(hasSetTextAction() and hasText("搜索观鸟点")).performTextInput("南汇")
        rule.waitForText("南汇东滩")
        // Search results can hold the name in more than one node, so the first one is tapped.
        rule.onAllNodesWithText("南汇东滩")[0].performClick()
        // The picker has closed once its search field is gone.
        rule.await { rule.onAllNodesWithText("搜索观鸟点").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("开始观鸟").performClick()
        rule.waitForText("小米 / Redmi 用户")
        rule.onNodeWithText("知道了").performClick()
        rule.waitForText("需要后台定位权限")
        // The session screen stays hidden until the background-location guide is answered.
        rule.onNodeWithText("滑动结束观鸟").assertDoesNotExist()
        rule.onNodeWithText("跳过").performClick()
        rule.waitForText("滑动结束观鸟")

        // The cast fails the test if no session is active after the guides.
        val active = sessions.state.value as SessionState.Active
        val stored = runBlocking { sessions.fetchSession(active.session.id) }!!
        assertEquals("9b5d1c79-ac92-5136-87c2-4ed8ecdd1a7f", stored.hotspotId)
        assertTrue(stored.locationName.startsWith("南汇东滩"))
        val prefs = context.getSharedPreferences("ixrilia_prefs", 0)
        // Both guides leave flags in ixrilia_prefs: the keep-alive prompt is marked as seen and
        // background location as skipped.
        assertTrue(prefs.getBoolean("oem_keepalive_prompt_seen", false) && prefs.getBoolean("skipped_background_location", false))
    }

    @Test
    fun aCustomHotspotIsCreatedOnTheMapInWgs84RenamedWithItsSessionsCountedAndDeleted() {
        openNewCustomHotspotEditor()
        rule.onNode(hasSetTextAction() and hasText("自定义观鸟点")).performTextInput("北门湿地")
        // Saving waits for a spot picked on the map; the map sits on GCJ-02, the WGS-84 point under its centre is saved.
        rule.onNodeWithText("保存").assertIsNotEnabled()
        // Exactly one map view is attached while the editor is open; single() fails otherwise.
        val map = attachedMapViews().single()
        map.drag(dx = -120f, dy = 80f)
        rule.waitForIdle()
        // The camera target after the drag is in the map's GCJ-02 frame.
        val target = map.map.cameraPosition.target
        rule.onNodeWithText("保存").performClick()
        waitForNode(hasText("北门湿地") and hasText("自定义观鸟点"))

        val custom = runBlocking { hotspots.fetchCustomHotspots() }.single()
        assertEquals("北门湿地", custom.name)
        // On both axes the saved point must differ from the device fix by more than 1e-4 degrees,
        // which shows the drag moved it.
        assertTrue(Math.abs(custom.latitude - 31.1490) > 1e-4 && Math.abs(custom.longitude - 121.4440) > 1e-4)
        // Converting the saved WGS-84 point to GCJ-02 must land on the camera target within 1e-7
        // degrees.
        val drawn = CoordinateTransform.wgs84ToGcj02(Coordinate(custom.latitude, custom.longitude))
        assertEquals(target.latitude, drawn.latitude, 1e-7)
        assertEquals(target.longitude, drawn.longitude, 1e-7)
        val session = runBlocking {
            // A session started and at once ended gives the custom hotspot one recorded use, which
            // the usage map below shows as 1.
            sessions.startSession(custom.name, custom.id).also { sessions.endSession(0, true, null) }
        }
        assertEquals(mapOf(custom.id to 1), runBlocking { hotspots.fetchCustomHotspotUsageCounts() })

        // In the picker the used row keeps still on a delete swipe; an edit swipe renames it and its session.
        rule.onNodeWithText("北门湿地").performClick()
        // Matches the custom row by its 自定义 label.
        val row = hasText("自定义")
        // The 已被引用 mark shows the row is in use, so the left swipe below is expected to leave it
        // in place.
        waitForNode(hasContentDescription("已被引用"))
        rule.onNode(row).performTouchInput { swipeLeft() }
        // A right swipe opens the editor with the current name filled in.
        rule.onNode(row).performTouchInput { swipeRight() }
        rule.onNode(hasSetTextAction() and hasText("北门湿地")).performTextReplacement("湖畔湿地")
        rule.onNodeWithText("保存").performClick()
        waitForNode(row and hasText("湖畔湿地"))
        // Renaming the hotspot also changes the location name stored on its session.
        assertEquals("湖畔湿地", runBlocking { sessions.fetchSession(session.id) }!!.locationName)

        // Once its session is deleted it is unused, and a delete swipe removes it.
        runBlocking { sessions.deleteSession(session.id) }
        rule.onNode(row and hasText("湖畔湿地")).performClick()
        rule.onNodeWithText("湖畔湿地").performClick()
        // With no session using it, the row shows 删除 where it showed 已被引用 before.
        waitForNode(hasContentDescription("删除"))
        rule.onNode(row).performTouchInput { swipeLeft() }
        rule.await { rule.onAllNodes(hasText("湖畔湿地")).fetchSemanticsNodes().isEmpty() }
        // The hotspot is gone from the repository as well, not only from the list.
        assertTrue(runBlocking { hotspots.fetchCustomHotspots() }.isEmpty())
    }

    @Test
    fun theCurrentLocationButtonAfterADragMovesTheMapToTheSpotItSaves() {
        openNewCustomHotspotEditor()
        // The editor's 当前位置 control must be present before the map is dragged.
        rule.waitForText("当前位置")
        val map = attachedMapViews().single()
        map.drag(dx = -120f, dy = 80f)
        rule.waitForIdle()
        rule.onNodeWithText("当前位置").performClick()
        rule.waitForIdle()
        // The expected target is the device fix converted to GCJ-02, the frame the map camera
        // uses.
        val here = CoordinateTransform.wgs84ToGcj02(Coordinate(31.1490, 121.4440))
        assertEquals(here.latitude, map.map.cameraPosition.target.latitude, 1e-7)
        assertEquals(here.longitude, map.map.cameraPosition.target.longitude, 1e-7)
    }
}
