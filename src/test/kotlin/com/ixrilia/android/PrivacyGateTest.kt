/*
 * Drives the launch-time consent gate in MainActivity through its button labels and checks both
 * outcomes: agreeing records a flag in shared preferences that survives activity recreation, and
 * declining finishes the activity.
 */
package com.ixrilia.android

import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PrivacyGateTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so each read looks the preferences file up again from the application context.
     */
    private val prefs get() = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("ixrilia_prefs", Context.MODE_PRIVATE)

    @Test
    fun agreeingStoresConsentAndTheGateStaysGoneAfterRestart() {
        rule.onNodeWithText("同意并继续").assertExists()
        rule.onNodeWithText("同意并继续").performClick()
        rule.onNodeWithText("同意并继续").assertDoesNotExist()
        assertTrue(prefs.getBoolean("privacy_agreed", false))
        // Recreation rebuilds the activity and its composition, so the gate staying hidden
        // afterwards depends on the stored flag rather than on in-memory state.
        rule.activityRule.scenario.recreate()
        rule.onNodeWithText("同意并继续").assertDoesNotExist()
    }

    @Test
    fun declineFinishesTheActivity() {
        rule.onNodeWithText("不使用").performClick()
        rule.activityRule.scenario.onActivity { assertTrue(it.isFinishing) }
    }
}
