package com.ixrilia.android.feature.history

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.MainActivity
import com.ixrilia.android.core.data.BULBUL
import com.ixrilia.android.testing.await
import com.ixrilia.android.testing.waitForText
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class EditSessionScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ConsentGiven()).around(compose)

    @Test
    fun anEditedSessionKeepsItsNewDateTimesPlaceCompanionsAndNotes() {
        val records = Records()
        val session = records.seed("西湖", "2024-05-01T07:30", 90, BULBUL to 2)
        var saved = false
        lateinit var viewModel: EditSessionViewModel
        compose.show {
            viewModel = hiltViewModel()
            EditSessionScreen(session.id, onBack = {}, onSaved = { saved = true }, viewModel = viewModel)
        }
        compose.waitForText("2024年5月1日")

        // Date, times and companions through the fields' own callbacks (pickers and steppers stay closed).
        compose.runOnUiThread {
            viewModel.updateDate(LocalDate.of(2024, 6, 2))
            viewModel.updateStartTime(LocalTime.of(6, 15))
            viewModel.updateEndTime(LocalTime.of(8, 45))
        }
        val list = compose.onNode(hasScrollAction())
        list.performScrollToNode(hasText("观鸟点"))
        compose.onNodeWithText("观鸟点").performClick()
        compose.onNode(hasSetTextAction() and hasText("搜索观鸟点")).performTextInput("颐和园")
        val result = hasClickAction() and hasText("颐和园", substring = true) and !hasSetTextAction()
        compose.await { compose.onAllNodes(result).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(result).performClick()
        compose.await { compose.onAllNodes(hasSetTextAction() and hasText("颐和园")).fetchSemanticsNodes().isEmpty() }

        compose.runOnUiThread { viewModel.updateCompanionCount(2) }
        list.performScrollToNode(hasText("同行人数: 2"))
        list.performScrollToNode(hasText("添加备注"))
        compose.onNode(hasSetTextAction() and hasText("添加备注")).performTextInput("雨后，湖边很热闹")
        compose.onNodeWithText("保存").performClick()
        compose.await { saved }

        val stored = runBlocking { records.sessions.fetchSession(session.id) }!!
        val zone = ZoneId.systemDefault()
        fun at(time: String) = LocalDateTime.parse(time).atZone(zone).toInstant().toEpochMilli()
        assertEquals(at("2024-06-02T06:15"), stored.startTime.toEpochMilliseconds())
        assertEquals(at("2024-06-02T08:45"), stored.endTime!!.toEpochMilliseconds())
        assertEquals("颐和园", stored.locationName)
        assertEquals("7bcb8e9f-ff90-5a60-9987-96438c2705a4", stored.hotspotId)
        assertEquals(2, stored.companionCount)
        assertEquals("雨后，湖边很热闹", stored.notes)
    }
}
