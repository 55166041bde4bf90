/*
 * Walks the whole app through MainActivity after consent, with the device placed at 31.1487,
 * 121.4436. It checks tab switching, pushed screens, system back, and whether each screen sets a
 * light or dark status bar appearance. lightStatusBar and back both run on the activity through
 * its scenario, so they read and act on the live window and its back dispatcher.
 */
package com.ixrilia.android.shared.ui.navigation

import android.os.Build
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.WindowCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.MainActivity
import com.ixrilia.android.feature.home.consentedApp
import com.ixrilia.android.testing.TestDevice
import com.ixrilia.android.testing.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** The whole app from MainActivity, after consent: tabs, pushed screens, back and the status bar. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h900dp")
class IxriLiaAppTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(consentedApp())
        .around { base, _ ->
            object : Statement() {
                // The fix is set before the compose rule launches the activity.
                override fun evaluate() = TestDevice.locateAt(31.1487, 121.4436).also { base.evaluate() }
            }
        }
        .around(compose)

    private fun lightStatusBar(): Boolean {
        // Set inside onActivity and read once it returns, after the block has run on the activity.
        var light = false
        compose.activityRule.scenario.onActivity {
            light = WindowCompat.getInsetsController(it.window, it.window.decorView).isAppearanceLightStatusBars
        }
        return light
    }

    private fun back() = compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun tabsPushedScreensBackAndTheStatusBar() {
        compose.waitForText("关于我们")
        compose.waitForIdle()
        // Home leaves the light status bar appearance off; the 记录 tab below turns it on.
        assertEquals(false, lightStatusBar())

        compose.onNodeWithText("关于我们").performClick()
        compose.waitForText("隐私政策")
        back()
        compose.waitForText("关于我们")

        compose.onNodeWithText("记录").performClick()
        compose.waitForText("暂无观鸟记录")
        assertEquals(true, lightStatusBar())
        compose.onNodeWithText("手动补录").performClick()
        // A pushed screen hides the tab bar, so the 记录 tab label is gone.
        compose.onNodeWithText("记录").assertDoesNotExist()
        back()
        compose.waitForText("暂无观鸟记录")

        compose.onNodeWithText("探索").performClick()
        compose.waitForText("鸟点探索")
        compose.waitForText("世纪公园")
        compose.onNodeWithText("世纪公园").performClick()
        compose.waitForText("物种列表")
        back()
        compose.waitForText("鸟点探索")

        // Each tab keeps its own stack: History is still at its root, and back from a tab root
        // returns to Home, the start destination.
        compose.onNodeWithText("记录").performClick()
        compose.waitForText("暂无观鸟记录")
        back()
        compose.waitForText("关于我们")
        assertEquals(false, lightStatusBar())
    }

    /** Android 11 to 14 take the app's own controller: Robolectric runs 35, so the version the app reads is set to 34. */
    @Test
    fun onAndroid14TheStatusBarFollowsTheScreenToo() {
        compose.waitForText("关于我们")
        // Changed only after Home is up, so the tab switch and status bar check that follow run
        // under the new value.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        compose.onNodeWithText("记录").performClick()
        compose.waitForText("暂无观鸟记录")
        assertEquals(true, lightStatusBar())
        compose.onNodeWithText("首页").performClick()
        compose.waitForText("关于我们")
        assertEquals(false, lightStatusBar())
    }
}
