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
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.MainActivity
import com.ixrilia.android.core.data.BULBUL
import com.ixrilia.android.core.data.SPARROW
import com.ixrilia.android.testing.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LifeListScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ConsentGiven()).around(compose)

    /** The first-seen control of a species row. */
    private fun firstSeen(species: String) = compose.onNode(
        hasClickAction() and hasAnyDescendant(hasContentDescription("第一次看到")) and hasParent(hasClickAction() and hasAnyDescendant(hasText(species))),
        useUnmergedTree = true,
    )

    @Test
    fun eachSpeciesOnceWithItsFirstSeenDateAndAnOverrideChangesIt() {
        val records = Records()
        records.seed("西湖", "2024-05-01T10:00", 60, BULBUL to 2, SPARROW to 1)
        records.seed("太子湾", "2024-05-03T10:00", 60, BULBUL to 3, EGRET to 1)

        compose.show { LifeListScreen(onBack = {}, onOpenSpecies = {}) }

        compose.waitForText("生涯清单 · 3 种")
        compose.onAllNodesWithText("白头鹎").assertCountEquals(1)
        compose.onNodeWithText("2024年5月1日 · 加新 2 种").assertExists()
        compose.onNodeWithText("2024年5月3日 · 加新 1 种").assertExists()
        firstSeen("白头鹎").assert(hasAnyDescendant(hasText("2024年5月1日")))

        firstSeen("白头鹎").performScrollTo().performClick()
        compose.onNode(hasSetTextAction() and hasText("2024-05-01")).performTextReplacement("2020-01-02")
        compose.onNodeWithText("完成").performClick()

        compose.waitForText("2020年1月2日 · 加新 1 种")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("白头鹎"))
        firstSeen("白头鹎").assert(hasAnyDescendant(hasText("2020年1月2日")))
        compose.onNodeWithText("2024年5月1日 · 加新 1 种").assertExists()
    }
}
