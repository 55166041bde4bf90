package com.ixrilia.android.feature.home

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.MainActivity
import com.ixrilia.android.core.data.DataLayerEntryPoint
import com.ixrilia.android.core.data.model.SessionState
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

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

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
}
