/*
 * Tests the life list reached from the 记录 tab's 生涯鸟种 card, using two seeded sessions that hold
 * four species between them. Each species row has a first-seen control; it opens a dialog whose
 * date field or toggle overrides the date, and 完成 closes the dialog and reloads the list. The test
 * checks the default first-seen grouping, that an invalid date is ignored, and that a date
 * override and the toggle's 更早以前 both persist. They must hold after leaving and reopening the
 * list, and after the activity is recreated. The window is 900dp high.
 */
package com.ixrilia.android.feature.history

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.MainActivity
import com.ixrilia.android.core.data.BULBUL
import com.ixrilia.android.core.data.SPARROW
import com.ixrilia.android.testing.await
import com.ixrilia.android.testing.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The life list as a user reaches it: 记录 tab → 生涯鸟种 card. Robolectric's default width (320dp) is kept:
 * in a wider window Robolectric relayouts a Compose dialog that holds a text field without end
 * (robolectric/robolectric#8460), which hung the first-seen dialog here.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h900dp")
class LifeListScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ConsentGiven()).around(compose)

    /** The first-seen control of a species row. */
    private fun firstSeen(species: String) = compose.onNode(
        hasClickAction() and hasAnyDescendant(hasContentDescription("第一次看到")) and hasParent(hasClickAction() and hasAnyDescendant(hasText(species))),
        useUnmergedTree = true,
    )

    /**
     * Waiting for the 4 种 title ties this helper to the four species seeded in the test.
     */
    private fun openLifeList() {
        compose.openHistoryTab()
        compose.waitForText("生涯鸟种")
        compose.onNodeWithText("生涯鸟种").performClick()
        compose.waitForText("生涯清单 · 4 种")
    }

    /** 完成 closes the dialog and reloads the list. */
    private fun done() {
        compose.onNodeWithText("完成").performClick()
        // The dialog is gone once no 第一次看到 text remains, and the list is back once a scrollable
        // node exists again.
        compose.await {
            compose.onAllNodes(hasText("第一次看到", substring = true)).fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodes(hasScrollAction()).fetchSemanticsNodes().isNotEmpty()
        }
    }

    private fun assertFirstSeen(species: String, label: String) {
        // The row may be off screen and not composed, so the helper scrolls to it before
        // asserting.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(species))
        firstSeen(species).assert(hasAnyDescendant(hasText(label)))
    }

    @Test
    fun eachSpeciesOnceWithItsFirstSeenDateAndOverridesThatStay() {
        val records = Records()
        records.seed("上海植物园", "2026-12-10T08:00", 60, BULBUL to 3, SPARROW to 2)
        records.seed("世纪公园", "2026-12-12T08:00", 60, BULBUL to 1, EGRET to 4, BLACKBIRD to 1)
        openLifeList()
        // 白头鹎 is in both sessions but appears once.
        compose.onAllNodesWithText("白头鹎").assertCountEquals(1)
        // 12月10日 adds 白头鹎 and 麻雀; 12月12日 adds 白鹭 and 乌鸫, since 白头鹎 was already seen.
        compose.onNodeWithText("2026年12月10日 · 加新 2 种").assertExists()
        compose.onNodeWithText("2026年12月12日 · 加新 2 种").assertExists()

        // A text that is no date is not taken: 完成 keeps the date the dialog opened with.
        val dateField = hasSetTextAction() and hasText("日期")
        firstSeen("白鹭").performScrollTo().performClick()
        compose.onNodeWithText("第一次看到「白鹭」").assertExists()
        // Month 13 and day 45 do not form a date, so 白鹭 stays at 2026年12月12日.
        compose.onNode(dateField).performTextReplacement("2026-13-45")
        done()
        assertFirstSeen("白鹭", "2026年12月12日")
        firstSeen("白鹭").performClick()
        compose.onNode(dateField).performTextReplacement("2025-05-01")
        done()
        // 白鹭 now forms its own group on 2025年5月1日, with one new species.
        compose.waitForText("2025年5月1日 · 加新 1 种")

        firstSeen("乌鸫").performScrollTo().performClick()
        // The toggle is the dialog's only toggleable node; switching it puts 乌鸫 under 更早以前.
        compose.onNode(isToggleable()).performClick()
        done()
        compose.waitForText("更早以前 · 1 种")

        // Leaving and reopening the list checks that the overrides were stored, not only held by
        // the screen.
        compose.onNodeWithContentDescription("返回").performClick()
        openLifeList()
        assertFirstSeen("白鹭", "2025年5月1日")
        assertFirstSeen("乌鸫", "更早以前")

        // After the activity is recreated, the same overrides must still show.
        compose.activityRule.scenario.recreate()
        compose.waitForText("生涯清单 · 4 种")
        assertFirstSeen("白鹭", "2025年5月1日")
        assertFirstSeen("乌鸫", "更早以前")
    }
}
