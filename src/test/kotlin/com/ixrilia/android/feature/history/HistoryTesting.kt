package com.ixrilia.android.feature.history

import android.content.Context
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.ixrilia.android.MainActivity
import com.ixrilia.android.core.data.appGraph
import com.ixrilia.android.core.data.model.BirdObservation
import com.ixrilia.android.core.data.model.BirdingSession
import com.ixrilia.android.core.data.model.SessionStatus
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import com.ixrilia.android.shared.ui.theme.IxriLiaTheme
import com.ixrilia.android.testing.StubBackend
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

internal const val EGRET = "9fb89378-0213-5c8a-80b0-b92a2aa75108" // 白鹭 (tools/birds-db/species-ids.tsv)

/**
 * Before MainActivity starts: the stand-in backend runs (AppConfig reads its host once per test
 * JVM, so every test here starts it first) and consent is given, so the privacy gate stays away.
 */
internal class ConsentGiven : ExternalResource() {
    override fun before() {
        StubBackend.start()
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("ixrilia_prefs", Context.MODE_PRIVATE)
            .edit().putBoolean("privacy_agreed", true).commit()
    }
}

/** The app's repositories from its Hilt graph, to seed records and read back what a screen stored. */
internal class Records {
    val sessions = appGraph.sessionRepository()
    val species = appGraph.speciesRepository()

    /** A completed session at [start] ("2024-05-01T07:30") lasting [minutes], with species counts. */
    fun seed(place: String, start: String, minutes: Long, vararg counts: Pair<String, Int>): BirdingSession = runBlocking {
        val begin = LocalDateTime.parse(start).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val session = BirdingSession(
            locationName = place,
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

/** MainActivity has set its own content: the screen under test goes into the activity's ComposeView. */
internal fun AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>.show(content: @Composable () -> Unit) {
    activityRule.scenario.onActivity { it.setContent { IxriLiaTheme { content() } } }
}

/**
 * waitUntil that also runs the main looper, where the view models' coroutines (and their delays)
 * continue, while it waits.
 */
internal fun AndroidComposeTestRule<*, *>.await(condition: () -> Boolean) {
    waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }
}

internal fun AndroidComposeTestRule<*, *>.waitForText(text: String, substring: Boolean = false) {
    await { onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }
}
