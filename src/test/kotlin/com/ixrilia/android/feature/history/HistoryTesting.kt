package com.ixrilia.android.feature.history

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ixrilia.android.core.data.appGraph
import com.ixrilia.android.core.data.model.BirdObservation
import com.ixrilia.android.core.data.model.BirdingSession
import com.ixrilia.android.core.data.model.SessionStatus
import java.time.LocalDateTime
import java.time.ZoneId
import com.ixrilia.android.testing.TestDevice
import com.ixrilia.android.testing.waitForText
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource

internal const val EGRET = "9fb89378-0213-5c8a-80b0-b92a2aa75108" // 白鹭 (tools/birds-db/species-ids.tsv)
internal const val BLACKBIRD = "68831f86-3a94-5062-a5de-213763677972" // 乌鸫

/** Consent given before MainActivity starts (TestDevice), so the privacy gate stays away. */
internal class ConsentGiven : ExternalResource() {
    override fun before() = TestDevice.agreePrivacy()
}

/** The app's repositories from its Hilt graph, to seed records and read back what a screen stored. */
internal class Records {
    val sessions = appGraph.sessionRepository()
    val species = appGraph.speciesRepository()

    /** A completed session at [start] ("2024-05-01T07:30") lasting [minutes], with species counts, at [hotspotId] if given. */
    fun seed(place: String, start: String, minutes: Long, vararg counts: Pair<String, Int>, hotspotId: String? = null): BirdingSession = runBlocking {
        val begin = LocalDateTime.parse(start).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val session = BirdingSession(
            locationName = place,
            hotspotId = hotspotId,
            startTime = Instant.fromEpochMilliseconds(begin),
            endTime = Instant.fromEpochMilliseconds(begin + minutes * 60_000),
            status = SessionStatus.Completed,
        )
        val observations = counts.map { (id, n) ->
            BirdObservation(sessionId = session.id, speciesId = id, count = n, recordedAt = session.startTime)
        }
        sessions.saveSessionWithObservations(session, observations)
        session
    }
}

/** From the first screen, as a user does: the 记录 tab. */
internal fun AndroidComposeTestRule<*, *>.openHistoryTab() {
    waitForText("记录")
    onNodeWithText("记录").performClick()
}

/** From the first screen: the 记录 tab, then the history row of the session at [place]. */
internal fun AndroidComposeTestRule<*, *>.openSession(place: String) {
    openHistoryTab()
    waitForText(place)
    onNodeWithText(place).performClick()
    waitForText("概览")
}

/** The [index]th button of the top bar titled [title] ([0] is the back arrow); the app's bar icons carry no label. */
internal fun AndroidComposeTestRule<*, *>.topBarButton(title: String, index: Int = 0) = onAllNodes(
    hasClickAction() and hasAnySibling(hasText(title, substring = true) or hasAnyDescendant(hasText(title, substring = true))),
    useUnmergedTree = true,
)[index]
