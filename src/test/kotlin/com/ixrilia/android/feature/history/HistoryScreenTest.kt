/*
 * Checks the 记录 tab's list and totals for two seeded completed sessions. Each row shows its place,
 * its date and time range, and species count, bird count and duration; the header card shows
 * lifetime species and birds.
 */
package com.ixrilia.android.feature.history

import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.MainActivity
import com.ixrilia.android.core.data.BULBUL
import com.ixrilia.android.core.data.SPARROW
import com.ixrilia.android.testing.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h900dp")
class HistoryScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ConsentGiven()).around(compose)

    @Test
    fun listsCompletedSessionsWithTheirStats() {
        val records = Records()
        records.seed("西湖", "2024-05-01T07:30", 90, BULBUL to 2, SPARROW to 1)
        records.seed("太子湾", "2024-05-03T06:00", 45, BULBUL to 3)

        compose.openHistoryTab()

        compose.waitForText("西湖")
        // 07:30 plus 90 minutes ends at 09:00.
        compose.onNodeWithText("2024年5月1日 · 07:30 - 09:00").assertExists()
        compose.onNodeWithText("2 种 · 3 只 · 1h 30m").assertExists()
        compose.onNodeWithText("太子湾").assertExists()
        // 45 minutes, under an hour, is shown as 45m with no hour part.
        compose.onNodeWithText("1 种 · 3 只 · 45m").assertExists()
        // All time: two species, six birds.
        compose.onNodeWithText("生涯鸟种").assertTextEquals("2", "生涯鸟种")
        // Six birds in all: 2 + 1 from 西湖 and 3 from 太子湾; the species total counts BULBUL and
        // SPARROW once each.
        compose.onNodeWithText("6").assertExists()
    }
}
