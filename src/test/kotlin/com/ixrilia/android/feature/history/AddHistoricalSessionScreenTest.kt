/*
 * Tests the manual back-entry form reached from the 记录 tab: one test uses the empty list's 手动补录
 * row and the other uses the 补录 menu of a list that already holds a seeded session. Each test adds
 * species through pick and then checks what 保存 does, both on screen and in the stored sessions.
 * The rule chain gives consent before MainActivity starts. Every species is added through pick, so
 * the form's search dialog is always closed before the next step.
 */
package com.ixrilia.android.feature.history

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.MainActivity
import com.ixrilia.android.core.data.BULBUL
import com.ixrilia.android.testing.await
import com.ixrilia.android.testing.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

/** 补录 from the 记录 tab: the empty state's 手动补录 row, or the list's 补录 menu. */
@RunWith(AndroidJUnit4::class)
class AddHistoricalSessionScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * ConsentGiven is the outer rule, so its before() runs ahead of the compose rule launching
     * MainActivity; reversed, the activity would start without consent.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ConsentGiven()).around(compose)

    private fun pick(query: String, species: String) {
        compose.onNodeWithText("添加鸟种").performClick()
        compose.onNode(hasSetTextAction() and hasText("搜索鸟种")).performTextInput(query)
        compose.waitForText(species)
        compose.onNodeWithText(species).performClick()
        // No text field still holding the query means the search has closed; without this wait,
        // the next pick's 添加鸟种 click could land while the search is still open.
        compose.await { compose.onAllNodes(hasSetTextAction() and hasText(query)).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aSessionAddedWithTwoSpeciesAppearsInHistory() {
        compose.openHistoryTab()
        compose.waitForText("暂无观鸟记录")
        compose.onNodeWithText("手动补录").performClick()
        compose.waitForText("补录观鸟")
        pick("白头", "白头鹎")
        pick("麻", "麻雀")
        compose.onNodeWithText("保存").performClick()

        // Two picks add two species, and the total is 2 only, so each pick adds a count of one.
        compose.waitForText("2 种 · 2 只", substring = true)
        compose.onNodeWithText("不记得了").assertExists()
    }

    @Test
    fun withoutSpeciesNothingCanBeSaved() {
        // The seeded session fills the list, so this test goes through the 补录 menu rather than the
        // empty state's row.
        val records = Records()
        records.seed("西湖", "2024-05-01T07:30", 90, BULBUL to 2)
        compose.openHistoryTab()
        compose.waitForText("补录")
        compose.onNodeWithText("补录").performClick()
        compose.onNodeWithText("手动补录").performClick()
        compose.waitForText("补录观鸟")
        compose.onNodeWithText("保存").assertIsNotEnabled()

        // The minus of the only species, at one, takes it off the form again.
        pick("麻", "麻雀")
        compose.onNodeWithText("保存").assertIsEnabled()
        // The first clickable node beside the 麻雀 label is taken as its minus; at a count of one it
        // removes the species from the form.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("麻雀")), useUnmergedTree = true)[0].performClick()
        compose.await { compose.onAllNodes(hasText("麻雀")).fetchSemanticsNodes().isEmpty() }
        // Clicking a disabled 保存 must do nothing: the form title stays, and the store still holds
        // only the seeded session.
        compose.onNodeWithText("保存").assertIsNotEnabled().performClick()

        compose.onNodeWithText("补录观鸟").assertExists()
        // One, the session seeded above; the empty form saved nothing.
        assertEquals(1, runBlocking { records.sessions.fetchCompletedSessions() }.size)
    }
}
