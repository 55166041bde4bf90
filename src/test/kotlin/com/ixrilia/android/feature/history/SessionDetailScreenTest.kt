/*
 * Tests a session's detail, opened from its 记录 row. The first test edits counts in 编辑 mode with
 * each species row's stepper; [0] is minus and [1] is plus among the clickable children of the
 * row. It checks the detail's totals, the history list after going back, and the stored
 * observations. The second test deletes the session and checks the empty list and the store.
 */
package com.ixrilia.android.feature.history

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.MainActivity
import com.ixrilia.android.core.data.BULBUL
import com.ixrilia.android.core.data.SPARROW
import com.ixrilia.android.testing.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A history row opens its session's detail (记录 tab → the row). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h900dp")
class SessionDetailScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ConsentGiven()).around(compose)

    /** The stepper of a species row: [0] is minus, [1] is plus. */
    private fun stepper(species: String, index: Int) = compose.onAllNodes(
        hasClickAction() and hasParent(hasClickAction() and hasAnyDescendant(hasText(species))),
        useUnmergedTree = true,
    )[index]

    @Test
    fun aChangedCountAndARemovedSpeciesStayChangedInHistory() {
        val records = Records()
        val session = records.seed("西湖", "2024-05-01T07:30", 90, BULBUL to 2, SPARROW to 1)

        compose.openSession("西湖")
        compose.waitForText("白头鹎")
        compose.onNodeWithText("麻雀").assertExists()
        compose.onNodeWithText("2 种 · 3 只 · 1h 30m").assertExists()

        compose.onNodeWithText("编辑").performClick()
        // Plus on 白头鹎 takes it from 2 to 3, so the total becomes 2 species and 4 birds.
        stepper("白头鹎", 1).performScrollTo().performClick()
        compose.waitForText("2 种 · 4 只 · 1h 30m")
        // Minus on a count of one asks before the species is removed.
        stepper("麻雀", 0).performScrollTo().performClick()
        // 移除 confirms the removal the minus asked about.
        compose.onNodeWithText("移除").performClick()
        // Only 白头鹎 remains, with 3 birds.
        compose.waitForText("1 种 · 3 只 · 1h 30m")

        compose.topBarButton("记录详情").performClick()
        compose.waitForText("全部行程")
        compose.onNodeWithText("1 种 · 3 只 · 1h 30m").assertExists()
        val stored = runBlocking { records.sessions.fetchObservations(session.id) }
        // The store keeps only BULBUL, now at 3; the 麻雀 observation is gone.
        assertEquals(listOf(BULBUL to 3), stored.map { it.speciesId to it.count })
    }

    @Test
    fun aDeletedSessionLeavesHistory() {
        val records = Records()
        val session = records.seed("西湖", "2024-05-01T07:30", 90, BULBUL to 2)

        compose.openSession("西湖")
        compose.waitForText("删除记录")
        compose.onNodeWithText("删除记录").performScrollTo().performClick()
        // 删除 confirms the delete that 删除记录 asked for.
        compose.onNodeWithText("删除").performClick()

        compose.waitForText("暂无观鸟记录")
        // The session itself is gone from the store, not only hidden from the list.
        assertNull(runBlocking { records.sessions.fetchSession(session.id) })
    }
}
