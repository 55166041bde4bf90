package com.ixrilia.android.feature.home

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

// A phone-sized screen, so the start card below the 420 dp hero is on screen.
@Config(qualifiers = "w400dp-h900dp")
@RunWith(AndroidJUnit4::class)
class HomeScreenTest {
    @get:Rule(order = 0) val app = consentedApp()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private var sessionOpened = false

    /** A fresh GPS fix beside 上海植物园 (Shanghai Botanical Garden), one of the stand-in's hotspots. */
    private fun atBotanicalGarden() {
        shadowOf(context).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS,
        )
        val locationManager = context.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 31.1490
                longitude = 121.4440
                accuracy = 10f
                time = System.currentTimeMillis()
            },
        )
    }

    private fun showHome() = rule.showInApp {
        HomeScreen(
            onOpenAbout = {}, onOpenHistory = {}, onOpenSession = { sessionOpened = true },
            onContinueSession = {}, onOpenBird = {}, onOpenHotspot = {},
        )
    }

    /** Runs the main looper while waiting, so the ViewModel's coroutines resume between Room calls. */
    private fun waitFor(condition: () -> Boolean) =
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun waitForText(text: String) = waitFor { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun showsTheNearestHotspotItsWeatherAndTheCarousel() {
        atBotanicalGarden()
        showHome()
        waitForText("上海植物园")
        waitForText("13～21℃")
        waitForText("你可能会遇到 乌鸫")
    }

    @Test
    fun deniedLocationFallsBackToTheDefaultHotspot() {
        showHome()
        rule.waitForIdle()
        val request = shadowOf(rule.activity).lastRequestedPermission
        rule.runOnUiThread {
            rule.activity.onRequestPermissionsResult(
                request.requestCode,
                request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED },
            )
        }
        waitForText("定位不可用时的默认鸟点")
        rule.onNodeWithText("世纪公园").assertExists()
    }

    @Test
    fun startingStoresTheSessionAtTheHotspotAndOpensItAfterTheKeepAliveAndBackgroundLocationGuides() {
        ShadowBuild.setBrand("Xiaomi")
        atBotanicalGarden()
        showHome()
        waitForText("上海植物园")
        rule.onNodeWithText("开始观鸟").performClick()
        waitForText("小米 / Redmi 用户")
        rule.onNodeWithText("知道了").performClick()
        waitForText("需要后台定位权限")
        assertFalse(sessionOpened)
        rule.onNodeWithText("跳过").performClick()
        rule.waitUntil(5_000) { sessionOpened }

        val sessions = EntryPointAccessors.fromApplication(context, DataLayerEntryPoint::class.java).sessionRepository()
        val active = sessions.state.value as SessionState.Active
        val stored = runBlocking { sessions.fetchSession(active.session.id) }!!
        assertEquals("2a6c9d13-7e4f-5b21-8c37-0d5e8f1a2b02", stored.hotspotId)
        assertTrue(stored.locationName.startsWith("上海植物园"))
        val prefs = context.getSharedPreferences("ixrilia_prefs", 0)
        assertTrue(prefs.getBoolean("oem_keepalive_prompt_seen", false) && prefs.getBoolean("skipped_background_location", false))
    }

    @Test
    fun aCustomHotspotIsCreatedOnTheMapRenamedWithItsSessionsCountedAndDeleted() {
        atBotanicalGarden()
        showHome()
        waitForText("上海植物园")
        rule.onNodeWithText("上海植物园").performClick()
        rule.onNodeWithText("新建自定义观鸟点").performClick()
        rule.onNode(hasSetTextAction() and hasText("自定义观鸟点")).performTextInput("北门湿地")
        attachedMapViews().single().drag(dx = -120f, dy = 80f)
        rule.onNodeWithText("保存").performClick()
        waitFor { rule.onAllNodes(hasText("北门湿地") and hasText("自定义观鸟点")).fetchSemanticsNodes().isNotEmpty() }

        val hotspots = EntryPointAccessors.fromApplication(context, NetworkEntryPoint::class.java).hotspotRepository()
        val sessions = EntryPointAccessors.fromApplication(context, DataLayerEntryPoint::class.java).sessionRepository()
        val custom = runBlocking { hotspots.fetchCustomHotspots() }.single()
        val session = runBlocking {
            sessions.startSession(custom.name, custom.id).also { sessions.endSession(0, true, null) }
        }
        assertEquals(mapOf(custom.id to 1), runBlocking { hotspots.fetchCustomHotspotUsageCounts() })

        // In the picker the used row keeps still on a delete swipe; an edit swipe renames it and its session.
        rule.onNodeWithText("北门湿地").performClick()
        val row = hasText("自定义")
        waitFor { rule.onAllNodes(hasContentDescription("已被引用")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(row).performTouchInput { swipeLeft() }
        rule.onNode(row).performTouchInput { swipeRight() }
        rule.onNode(hasSetTextAction() and hasText("北门湿地")).performTextReplacement("湖畔湿地")
        rule.onNodeWithText("保存").performClick()
        waitFor { rule.onAllNodes(row and hasText("湖畔湿地")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("湖畔湿地", runBlocking { sessions.fetchSession(session.id) }!!.locationName)

        // Once its session is deleted it is unused, and a delete swipe removes it.
        runBlocking { sessions.deleteSession(session.id) }
        rule.onNode(row and hasText("湖畔湿地")).performClick()
        rule.onNodeWithText("湖畔湿地").performClick()
        waitFor { rule.onAllNodes(hasContentDescription("删除")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(row).performTouchInput { swipeLeft() }
        waitFor { rule.onAllNodes(hasText("湖畔湿地")).fetchSemanticsNodes().isEmpty() }
        assertTrue(runBlocking { hotspots.fetchCustomHotspots() }.isEmpty())
    }
}
