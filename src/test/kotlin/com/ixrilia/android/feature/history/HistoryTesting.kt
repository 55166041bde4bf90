package com.ixrilia.android.feature.history

import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.test.core.app.ApplicationProvider
import com.ixrilia.android.core.data.model.BirdObservation
import com.ixrilia.android.core.data.model.BirdingSession
import com.ixrilia.android.core.data.model.SessionStatus
import com.ixrilia.android.core.data.repository.SessionRepository
import com.ixrilia.android.core.data.repository.SpeciesRepository
import com.ixrilia.android.core.di.DatabaseModule
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource

/** Species of the prepackaged catalogue (tools/birds-db/species-ids.tsv). */
internal const val BULBUL = "f552b15b-ef39-5d05-8333-687d1358f1d5" // 白头鹎
internal const val SPARROW = "30865d50-09d8-57cc-96d8-5291c0931b6e" // 麻雀
internal const val EGRET = "9fb89378-0213-5c8a-80b0-b92a2aa75108" // 白鹭

/** Consent given before MainActivity starts, so the privacy gate stays away. */
internal class ConsentGiven(private val before: () -> Unit = {}) : ExternalResource() {
    override fun before() {
        before.invoke()
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("ixrilia_prefs", Context.MODE_PRIVATE)
            .edit().putBoolean("privacy_agreed", true).commit()
    }
}

/**
 * The app's repositories over the app's database files (opened through DatabaseModule), to seed
 * records before a screen starts and to read back what the screen stored.
 */
internal class Records {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val records = DatabaseModule.provideRecordsDatabase(context)
    private val birds = DatabaseModule.provideBirdsDatabase(context)
    val sessions = SessionRepository(
        records, records.sessionDao(), records.observationDao(), records.liferOverrideDao(), birds.speciesDao(), context,
    )
    val species = SpeciesRepository(birds.speciesDao(), records.favoriteDao())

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

/** Waits (the screens load on Dispatchers.IO) until a node with [text] is there. */
internal fun AndroidComposeTestRule<*, *>.waitForText(text: String, substring: Boolean = false) {
    waitUntil(10_000) { onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }
}
