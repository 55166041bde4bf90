/*
 * Tests the favorites list reached through the 收藏 chip on the 记录 tab. Two species are favorited
 * through the species repository, and one is removed through its 取消收藏 button. The test checks that
 * the list title, the remaining row and the chip's count all follow the removal, including after
 * going back to the tab. chip(n) matches the clickable chip whose texts include both 收藏 and the
 * number n.
 */
package com.ixrilia.android.feature.history

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.MainActivity
import com.ixrilia.android.core.data.BULBUL
import com.ixrilia.android.testing.await
import com.ixrilia.android.testing.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The favorites list from the 收藏 chip of the 记录 tab. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h900dp")
class FavoritesListScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ConsentGiven()).around(compose)

    /** The favorites chip of the History tab, showing [count]. */
    private fun chip(count: Int) = hasClickAction() and hasText("收藏") and hasText("$count")

    @Test
    fun aRemovedFavoriteLeavesTheListAndTheCount() {
        val records = Records()
        runBlocking {
            records.species.addFavorite(BULBUL)
            // Two favorites, so the chip is expected to show 2.
            records.species.addFavorite(EGRET)
        }

        compose.openHistoryTab()
        // The count may appear after the tab first shows, so the test waits for chip(2) before
        // clicking it.
        compose.await { compose.onAllNodes(chip(2)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(chip(2)).performClick()
        compose.waitForText("收藏鸟种 · 2 种")
        compose.onNodeWithText("白鹭").assertExists()

        // In the unmerged tree, this is the 取消收藏 button inside the clickable row that contains
        // 白头鹎, not the one in the 白鹭 row.
        compose.onNode(
            hasContentDescription("取消收藏") and hasAnyAncestor(hasClickAction() and hasAnyDescendant(hasText("白头鹎"))),
            useUnmergedTree = true,
        ).performClick()

        compose.waitForText("收藏鸟种 · 1 种")
        compose.await { compose.onAllNodes(hasText("白头鹎")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("白鹭").assertExists()

        // Back on the tab, the chip's count must drop to 1.
        compose.topBarButton("收藏鸟种").performClick()
        compose.await { compose.onAllNodes(chip(1)).fetchSemanticsNodes().isNotEmpty() }
    }
}
