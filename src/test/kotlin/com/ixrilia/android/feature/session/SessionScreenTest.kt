/*
 * Drives a birding session from Home in MainActivity and checks each step against the session
 * repository reached through Hilt. The rule chain runs consentedApp first, then grants audio,
 * background location and notifications and places the device at 31.2150, 121.5496, and only then
 * launches the activity. A session is entered in one of two ways: startAtHome taps 开始观鸟, and
 * continueAtHome seeds a session in the repository and taps 继续记录. Both wait for 滑动结束观鸟 before
 * returning the session id. say hands a phrase to OnlineStream.speak, then presses and releases
 * the 按住说话 button.
 */
package com.ixrilia.android.feature.session

import android.Manifest
import android.app.Application
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.MainActivity
import com.ixrilia.android.core.data.DataLayerEntryPoint
import com.ixrilia.android.core.data.model.BirdObservation
import com.ixrilia.android.core.data.model.BirdingSession
import com.ixrilia.android.core.data.model.SessionState
import com.ixrilia.android.core.data.model.SessionStatus
import com.ixrilia.android.core.data.util.TrackPoint
import com.ixrilia.android.core.map.attachedMapViews
import com.ixrilia.android.feature.home.consentedApp
import com.ixrilia.android.testing.TestDevice
import com.ixrilia.android.testing.await
import com.ixrilia.android.testing.waitForText
import com.k2fsa.sherpa.onnx.OnlineStream
import dagger.hilt.android.EntryPointAccessors
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The session screens reached from Home in MainActivity, on the app's Hilt graph, Room and the stub
 * backend: the device is at 世纪公园 with its permissions given.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1600dp")
class SessionScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Resolved on each use inside test bodies, after the rule chain has started the app.
     */
    private val sessions get() = EntryPointAccessors.fromApplication(app, DataLayerEntryPoint::class.java).sessionRepository()

    /**
     * Not a rule on its own: it is the innermost link of the chain below, so it launches the
     * activity after consent, permissions and location are set.
     */
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(consentedApp())
        .around { base, _ ->
            object : Statement() {
                override fun evaluate() {
                    // Granted on the application shadow before the inner rule launches the
                    // activity.
                    shadowOf(app).grantPermissions(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                        Manifest.permission.POST_NOTIFICATIONS,
                    )
                    TestDevice.locateAt(31.2150, 121.5496)
                    base.evaluate()
                }
            }
        }
        .around(rule)

    /** Home's 开始观鸟 at the hotspot found where the device is; returns the started session's id. */
    private fun startAtHome(): String {
        rule.waitForText("世纪公园")
        rule.onNodeWithText("开始观鸟").performClick()
        rule.waitForText("滑动结束观鸟")
        // The id comes from the repository's state; !! fails the test if no session is active.
        return active()!!.session.id
    }

    /** A session seeded through the repository, continued from Home's card. */
    private fun continueAtHome(seed: suspend (id: String) -> Unit = {}): String {
        // The session is created and seeded before the card is awaited, so the 继续记录 the test taps
        // belongs to it.
        val id = runBlocking { sessions.startSession("世纪公园", CENTURY_PARK).also { seed(it.id) } }.id
        rule.waitForText("继续记录")
        rule.onNodeWithText("继续记录").performClick()
        rule.waitForText("滑动结束观鸟")
        return id
    }

    /**
     * Null whenever the state is anything but Active, which the cancel test relies on.
     */
    private fun active() = sessions.state.value as? SessionState.Active

    /**
     * Maps each species id to its count for the session; a species with no observation is simply
     * absent, which the removal check relies on.
     */
    private fun counts(id: String) = runBlocking { sessions.fetchObservations(id) }.associate { it.speciesId to it.count }

    /**
     * Every row carries the same buttons, so the control is chosen by its description plus a
     * sibling showing the species name.
     */
    private fun rowButton(description: String, species: String) =
        rule.onNode(hasContentDescription(description) and hasAnySibling(hasText(species)))

    private fun say(phrase: String) {
        OnlineStream.speak(phrase)
        rule.onNodeWithContentDescription("按住说话").performTouchInput { down(center) }
        rule.waitForIdle()
        // The press lasts 300 ms of real time before the release.
        Thread.sleep(300)
        rule.onNodeWithContentDescription("按住说话").performTouchInput { up() }
    }

    private fun pick(query: String, species: String) {
        rule.onNodeWithText("添加").performClick()
        rule.onNode(hasSetTextAction() and hasText("搜索鸟种")).performTextInput(query)
        // For 麻雀 the query equals the name, so the search field would match too; !hasSetTextAction
        // excludes it.
        val row = hasText(species) and hasClickAction() and !hasSetTextAction()
        rule.await { rule.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(row).performClick()
        // The picker has closed once its 添加鸟种 title is gone.
        rule.await { rule.onAllNodesWithText("添加鸟种").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun recordsByHistoryTapPickerSearchAndVoiceThenChangesAndRemovesCounts() {
        // A completed visit at the same hotspot, 30 to 28 hours ago, with one bulbul gives the
        // hotspot a one-species history.
        val earlier = BirdingSession(
            locationName = "世纪公园", hotspotId = CENTURY_PARK, startTime = Clock.System.now() - 30.hours,
            endTime = Clock.System.now() - 28.hours, status = SessionStatus.Completed,
        )
        runBlocking {
            sessions.saveSessionWithObservations(earlier, listOf(BirdObservation(sessionId = earlier.id, speciesId = BULBUL, recordedAt = earlier.startTime)))
        }
        val id = startAtHome()

        // Tap: the hotspot's history offers the bulbul seen there before.
        rule.waitForText("历史记录 1")
        // The history list holds the one bulbul; the 添加 in its row records it for this session.
        rule.onNodeWithText("历史记录 1").performClick()
        rowButton("添加", "白头鹎").performClick()
        rule.await { counts(id) == mapOf(BULBUL to 1) }
        rule.waitForText("本次记录 1")
        // Switches back to this session's list before adding more species.
        rule.onNodeWithText("本次记录 1").performClick()
        // Search and picker: by Chinese name and by pinyin.
        pick("麻雀", "麻雀")
        // A pinyin query finds 珠颈斑鸠.
        pick("zhu jing", "珠颈斑鸠")
        // Voice: the phrase is heard, confirmed with one more bird.
        say("山斑鸠")
        rule.waitForText("语音识别结果")
        // The result row shows 1 只, and one tap on its 增加 raises it to 2, the count then stored
        // for TURTLE_DOVE.
        rule.onNode(hasContentDescription("增加") and hasAnySibling(hasText("1 只"))).performClick()
        rule.onNodeWithText("确认添加").performClick()
        rule.await { counts(id)[TURTLE_DOVE] == 2 }

        // Lifer marks: all but the bulbul are new.
        rule.await { rule.onAllNodesWithText("新种").fetchSemanticsNodes().size == 3 }
        rowButton("增加", "麻雀").performClick()
        rule.await { counts(id)[SPARROW] == 2 }
        // The decrements run 2 → 1, then the next one at 1 asks for confirmation instead of
        // reaching 0.
        rowButton("减少", "麻雀").performClick()
        rule.await { counts(id)[SPARROW] == 1 }
        rowButton("减少", "麻雀").performClick()
        rule.onNodeWithText("该鸟种将从本次记录中移除").assertExists()
        rule.onNodeWithText("移除").performClick()
        rule.await { SPARROW !in counts(id) }
        // What remains after the sparrow's removal, with every other count as recorded above.
        assertEquals(mapOf(BULBUL to 1, SPOTTED_DOVE to 1, TURTLE_DOVE to 2), counts(id))
        // A row's details open the species page over the app.
        rowButton("详情", "白头鹎").performClick()
        rule.await { rule.onAllNodes(hasContentDescription("收藏")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aPhraseNamingNoSpeciesEndsWithoutAMatch() {
        val id = startAtHome()
        say("今天天气不错")
        // A phrase naming no species shows the no-recognition message, opens no result sheet and
        // stores nothing.
        rule.waitForText("没有识别到语音")
        rule.onNodeWithText("语音识别结果").assertDoesNotExist()
        assertTrue(counts(id).isEmpty())
    }

    @Test
    fun pausesContinuesSwitchesHotspotThroughItsPageAndCancelsBackToHome() {
        val id = startAtHome()
        rule.onNodeWithText("暂停").performClick()
        // Status is read from the repository's state, so the wait ends once the pause is stored.
        rule.await { active()?.session?.status == SessionStatus.Paused }
        rule.onNodeWithText("已暂停").assertExists()
        rule.onNodeWithText("继续记录").performClick()
        rule.await { active()?.session?.status == SessionStatus.Active }

        // At a hotspot the title leads to its page, whose switch chip reopens the picker here.
        rule.onNodeWithContentDescription("切换观鸟点").performClick()
        rule.waitForText("切换本次观鸟点")
        rule.onNodeWithText("切换本次观鸟点").performClick()
        rule.onNode(hasSetTextAction() and hasText("搜索观鸟点")).performTextInput("南汇")
        rule.waitForText("南汇东滩")
        rule.onAllNodesWithText("南汇东滩")[0].performClick()
        // Polls the stored session until its hotspot id becomes NANHUI; the location name is then
        // checked to have followed.
        rule.await { runBlocking { sessions.fetchSession(id) }?.hotspotId == NANHUI }
        assertEquals("南汇东滩", runBlocking { sessions.fetchSession(id) }!!.locationName)

        rule.onNodeWithContentDescription("取消").performClick()
        // Confirms the cancel dialog.
        rule.onNodeWithText("取消观鸟").performClick()
        rule.waitForText("开始观鸟")
        rule.onNodeWithText("继续记录").assertDoesNotExist()
        assertNull(active())
        // Cancelling deletes the session instead of ending it: there is no active state and
        // nothing stored under its id.
        assertNull(runBlocking { sessions.fetchSession(id) })
    }

    @Test
    fun theLiveTrackIsDrawnOnTheCardAndFullScreen() {
        val id = continueAtHome()
        // Before any track point arrives, the card shows a waiting message.
        rule.onNodeWithText("等待 GPS 定位…").assertExists()
        // Three points with timestamps 20 apart, each slightly north-east of the one before.
        val points = listOf(31.2150 to 121.5496, 31.2162 to 121.5508, 31.2175 to 121.5515)
            .mapIndexed { i, (lat, lon) -> TrackPoint(latitude = lat, longitude = lon, timestamp = 1_744_400_000.0 + i * 20) }
        // Merged into the session's track through the repository, not through location updates.
        runBlocking { sessions.mergeAndPersistGpsTrack(id, points) }
        // The card must show the same distance the state's track formats, so the UI and the
        // repository agree.
        rule.waitForText(active()!!.track.formattedDistance())

        rule.onNodeWithContentDescription("轨迹地图").performClick()
        rule.onNodeWithText("实时轨迹").assertExists()
        // The card's map and the dialog's map both draw the three points.
        assertEquals(listOf(3, 3), attachedMapViews().map { it.map.polylines.single().points.size })
    }

    @Test
    fun endingSavesCompanionsCompletenessAndNotesAndReturnsHome() {
        // The seeded counts of 3 and 1 give the total of 4 checked on the end sheet.
        val id = continueAtHome {
            sessions.appendObservation(it, SPARROW, count = 3)
            sessions.appendObservation(it, BULBUL)
        }
        // A drag 2000 px right of the control's centre, far enough to complete the slide.
        rule.onNodeWithContentDescription("结束观鸟").performTouchInput { swipe(center, Offset(center.x + 2_000f, center.y)) }
        rule.waitForText("总数量")
        rule.onNodeWithText("4").assertExists()
        // Two taps raise the companion count to the 2 asserted on companionCount below.
        rule.onNodeWithContentDescription("增加").performClick()
        rule.onNodeWithContentDescription("增加").performClick()
        // Toggled once, after which isComplete is stored as false.
        rule.onNode(isToggleable()).performClick()
        rule.onNode(hasSetTextAction()).performTextInput("雨后很安静")
        rule.onNodeWithText("完成").performClick()
        rule.waitForText("开始观鸟")
        rule.onNodeWithText("继续记录").assertDoesNotExist()

        val saved = runBlocking { sessions.fetchSession(id) }!!
        assertEquals(SessionStatus.Completed, saved.status)
        assertEquals(2, saved.companionCount)
        assertEquals(false, saved.isComplete)
        assertEquals("雨后很安静", saved.notes)
        // Ending leaves the recorded counts unchanged.
        assertEquals(mapOf(SPARROW to 3, BULBUL to 1), counts(id))
    }

    private companion object {
        /**
         * Ids that stored sessions and observations are compared against.
         */
        const val CENTURY_PARK = "8e4bcfdf-bcda-52fe-8c35-7d0e2dd4910c"
        const val NANHUI = "9b5d1c79-ac92-5136-87c2-4ed8ecdd1a7f"
        const val BULBUL = "f552b15b-ef39-5d05-8333-687d1358f1d5" // 白头鹎
        const val SPARROW = "30865d50-09d8-57cc-96d8-5291c0931b6e" // 麻雀
        const val SPOTTED_DOVE = "996368af-a2c1-5c42-981f-2f2e61694425" // 珠颈斑鸠
        const val TURTLE_DOVE = "5d89d4b7-4435-5eb2-841e-ef7288cf8ff6" // 山斑鸠
    }
}
