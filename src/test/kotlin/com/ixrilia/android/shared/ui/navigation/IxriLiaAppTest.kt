package com.ixrilia.android.shared.ui.navigation

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.WindowCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.MainActivity
import com.ixrilia.android.feature.home.consentedApp
import com.ixrilia.android.testing.TestDevice
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.annotation.Config

/** The whole app from MainActivity, after consent: tabs, pushed screens, back and the status bar. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h900dp")
class IxriLiaAppTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(consentedApp())
        .around { base, _ ->
            object : Statement() {
                override fun evaluate() = TestDevice.locateAt(31.1487, 121.4436).also { base.evaluate() }
            }
        }
        .around(compose)

    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun lightStatusBar(): Boolean {
        var light = false
        compose.activityRule.scenario.onActivity {
            light = WindowCompat.getInsetsController(it.window, it.window.decorView).isAppearanceLightStatusBars
        }
        return light
    }

    private fun back() = compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun tabsPushedScreensBackAndTheStatusBar() {
        waitFor("关于我们")
        compose.waitForIdle()
        assertEquals(false, lightStatusBar())

        compose.onNodeWithText("关于我们").performClick()
        waitFor("隐私政策")
        back()
        waitFor("关于我们")

        compose.onNodeWithText("记录").performClick()
        waitFor("暂无观鸟记录")
        assertEquals(true, lightStatusBar())
        compose.onNodeWithText("手动补录").performClick()
        compose.onNodeWithText("记录").assertDoesNotExist()
        back()
        waitFor("暂无观鸟记录")

        compose.onNodeWithText("探索").performClick()
        waitFor("鸟点探索")
        waitFor("世纪公园")
        compose.onNodeWithText("世纪公园").performClick()
        waitFor("物种列表")
        back()
        waitFor("鸟点探索")

        // Each tab keeps its own stack: History is still at its root, and back from a tab root
        // returns to Home, the start destination.
        compose.onNodeWithText("记录").performClick()
        waitFor("暂无观鸟记录")
        back()
        waitFor("关于我们")
        assertEquals(false, lightStatusBar())
    }
}
