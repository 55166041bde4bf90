/*
 * Tests the session editor, opened from the edit button beside a session's place on its detail
 * screen, against sessions seeded through Records. The first test changes the date through the
 * date picker, the start and end times through the time dial, the place through a hotspot search,
 * the companion count and the notes. It checks them on the detail, in the store and on the history
 * list. The second test edits only the notes of a session whose hotspot is not in the cache, and
 * checks that the hotspot id survives the save. The window is 900dp high so that more of the form
 * fits on screen.
 */
package com.ixrilia.android.feature.history

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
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
import org.robolectric.annotation.Config

/** The editor from a session's detail (记录 tab → the row → the edit button beside its place). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h900dp")
class EditSessionScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ConsentGiven()).around(compose)

    /**
     * Dial labels appear only after the dialog opens, and the minute labels only after an hour is
     * picked, so each tap waits for its target first.
     */
    private fun tapWhenShown(description: String) {
        compose.await { compose.onAllNodes(hasContentDescription(description)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(description).performClick()
    }

    /** The time dialog opened from the field showing [shown]: the dial's hour, then its minute (Robolectric's en-US labels). */
    private fun pickTime(shown: String, hour: Int, minute: Int) {
        // For example, pickTime("07:30", 6, 15) clicks the field showing 07:30, taps "6 hours" and
        // then "15 minutes", and confirms with 确定.
        compose.onNodeWithText(shown).performClick()
        tapWhenShown("$hour hours")
        tapWhenShown("$minute minutes")
        compose.onNodeWithText("确定").performClick()
    }

    @Test
    fun anEditedSessionShowsAndKeepsItsNewDateTimesPlaceCompanionsAndNotes() {
        val records = Records()
        val session = records.seed("西湖", "2024-05-01T07:30", 90, BULBUL to 2)
        compose.openSession("西湖")
        // The only clickable node beside the 西湖 text is taken as the edit button.
        compose.onNode(hasClickAction() and hasAnySibling(hasText("西湖")), useUnmergedTree = true).performClick()
        compose.waitForText("2024年5月1日")

        compose.onNodeWithText("2024年5月1日").performClick()
        // The date picker's labels are Robolectric's en-US ones, hence the English month
        // navigation and day text.
        compose.onNodeWithContentDescription("Change to next month").performClick()
        compose.waitForText("Sunday, June 2, 2024")
        compose.onNodeWithText("Sunday, June 2, 2024").performClick()
        compose.onNodeWithText("确定").performClick()
        compose.waitForText("2024年6月2日")
        pickTime("07:30", 6, 15)
        pickTime("09:00", 8, 45)
        // Waiting for 08:45 shows that the second dialog closed and wrote its value.
        compose.waitForText("08:45")

        val list = compose.onNode(hasScrollAction())
        list.performScrollToNode(hasText("观鸟点"))
        compose.onNodeWithText("观鸟点").performClick()
        compose.onNode(hasSetTextAction() and hasText("搜索观鸟点")).performTextInput("颐和园")
        // !hasSetTextAction() excludes the search field itself, which also contains 颐和园 once it is
        // typed.
        val result = hasClickAction() and hasText("颐和园", substring = true) and !hasSetTextAction()
        compose.await { compose.onAllNodes(result).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(result).performClick()
        // The search field holding 颐和园 is gone once a result is chosen and the search closes.
        compose.await { compose.onAllNodes(hasSetTextAction() and hasText("颐和园")).fetchSemanticsNodes().isEmpty() }

        list.performScrollToNode(hasText("同行人数: 0"))
        // Among the clickable siblings of the 同行人数 label, [0] is minus and [1] is plus; two taps
        // take the count from 0 to 2.
        val plus = compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("同行人数", substring = true)), useUnmergedTree = true)[1]
        plus.performClick()
        plus.performClick()
        list.performScrollToNode(hasText("添加备注"))
        compose.onNode(hasSetTextAction() and hasText("添加备注")).performTextInput("雨后，湖边很热闹")
        compose.onNodeWithText("保存").performClick()

        // Back on the detail, with History beneath it.
        compose.waitForText("2024年6月2日 · 06:15 - 08:45")
        compose.onNodeWithText("颐和园").assertExists()
        compose.onNodeWithText("同行人数: 2").assertExists()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("雨后，湖边很热闹"))
        // The choice of a search result is checked in the store: the session's hotspotId now holds
        // that result's id.
        assertEquals("7bcb8e9f-ff90-5a60-9987-96438c2705a4", runBlocking { records.sessions.fetchSession(session.id) }!!.hotspotId)
        compose.topBarButton("记录详情").performClick()
        compose.waitForText("全部行程")
        compose.onNodeWithText("颐和园").assertExists()
        // One species (2 birds), and 06:15 to 08:45 = 2h 30m, on the history list under the
        // detail.
        compose.onNodeWithText("1 种 · 2 只 · 2h 30m").assertExists()
    }

    @Test
    fun aSessionAtAHotspotNotInTheCacheSavesItsEditsAndKeepsItsHotspot() {
        val records = Records()
        // The hotspot id names no cached hotspot, so the editor has no hotspot record to load for
        // it.
        val session = records.seed("西湖", "2024-05-01T07:30", 90, BULBUL to 2, hotspotId = "hotspot-not-cached")
        compose.openSession("西湖")
        compose.onNode(hasClickAction() and hasAnySibling(hasText("西湖")), useUnmergedTree = true).performClick()
        compose.waitForText("2024年5月1日")

        compose.onNode(hasScrollAction()).performScrollToNode(hasText("添加备注"))
        compose.onNode(hasSetTextAction() and hasText("添加备注")).performTextInput("湖边")
        compose.onNodeWithText("保存").performClick()

        // 概览 shows that the save returned to the detail.
        compose.waitForText("概览")
        val saved = runBlocking { records.sessions.fetchSession(session.id) }!!
        // Notes and hotspot are compared as one pair, so one assertion checks both the new note
        // and the unchanged hotspot.
        assertEquals("湖边" to "hotspot-not-cached", saved.notes to saved.hotspotId)
    }
}
