/*
 * Drives Home's 关于我们 entry through MainActivity and checks the intents its two links fire, reading
 * them in launch order from Robolectric's shadow of the activity. consentedApp is the outer rule,
 * so the compose rule launches an activity that already has stored consent.
 */
package com.ixrilia.android.feature.home

import android.content.Intent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.MainActivity
import com.ixrilia.android.core.AppLinks
import com.ixrilia.android.testing.await
import com.ixrilia.android.testing.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AboutScreenTest {
    /**
     * Order 0 wraps the compose rule, so the backend runs and consent is stored before
     * MainActivity is created.
     */
    @get:Rule(order = 0) val app = consentedApp()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun homesAboutOpensThePrivacyPolicyAndTheFeedbackMailAndCloseReturnsHome() {
        rule.waitForText("关于我们")
        rule.onNodeWithText("关于我们").performClick()
        // The about screen counts as open once a node described 关闭 exists; the links are looked up
        // only after that.
        rule.await { rule.onAllNodesWithContentDescription("关闭").fetchSemanticsNodes().isNotEmpty() }
        // The shadow queues started intents, and each nextStartedActivity takes the next one, so
        // the two reads below must follow their clicks in order.
        val started = shadowOf(rule.activity)

        // The policy link may lie below the fold, so the scrollable container is scrolled until
        // the link is composed.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("隐私政策"))
        rule.onNodeWithText("隐私政策").performClick()
        val view = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(AppLinks.privacyPolicy, view.dataString)

        rule.onNodeWithText("反馈问题").performClick()
        val mail = started.nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:feedback@mail.example", mail.dataString)

        rule.onNodeWithContentDescription("关闭").performClick()
        // Closing is confirmed once every 关闭 node is gone, before Home's entry is checked.
        rule.await { rule.onAllNodesWithContentDescription("关闭").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("关于我们").assertExists()
    }
}
