/*
 * Exercises the session repository from the app graph: a completed session saved, read back,
 * counted and deleted; a save rejected as a whole over an unknown species; life-list first-seen
 * dates with both kinds of override; and opening a records database written at version 1 by raw
 * SQL.
 */
package com.ixrilia.android.core.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.core.data.model.BirdObservation
import com.ixrilia.android.core.data.model.BirdingSession
import com.ixrilia.android.core.data.model.Ids
import com.ixrilia.android.core.data.model.ObservationStats
import com.ixrilia.android.core.data.model.SessionStatus
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SessionRepositoryTest {
    private val sessions = appGraph.sessionRepository()

    /**
     * Builds a completed session lasting exactly one hour, plus one observation per species id
     * with counts 2, 3, 4 in argument order, all recorded at the start time; for BULBUL and
     * SPARROW that gives counts 2 and 3.
     */
    private fun completed(start: String, vararg species: String): Pair<BirdingSession, List<BirdObservation>> {
        val startTime = Instant.parse(start)
        val session = BirdingSession(
            locationName = "世纪公园",
            startTime = startTime,
            endTime = Instant.fromEpochSeconds(startTime.epochSeconds + 3_600),
            status = SessionStatus.Completed,
        )
        return session to species.mapIndexed { i, id ->
            BirdObservation(sessionId = session.id, speciesId = id, count = i + 2, recordedAt = startTime)
        }
    }

    @Test
    fun sessionWithObservationsIsSavedReadBackAndSoftDeleted() = runBlocking {
        val (session, observations) = completed("2025-04-12T01:00:00Z", BULBUL, SPARROW)
        sessions.saveSessionWithObservations(session, observations)

        // Observations are compared as sets, so the order fetchObservations returns them in is not
        // checked.
        assertEquals(session, sessions.fetchSession(session.id))
        assertEquals(observations.toSet(), sessions.fetchObservations(session.id).toSet())
        // Two species with counts 2 and 3 give speciesCount 2 and totalCount 5.
        assertEquals(ObservationStats(speciesCount = 2, totalCount = 5), sessions.fetchSessionStats(session.id))

        // After deletion, all three reads must hide the session: by id, through its observations,
        // and in the completed list.
        sessions.deleteSession(session.id)
        assertNull(sessions.fetchSession(session.id))
        assertTrue(sessions.fetchObservations(session.id).isEmpty())
        assertTrue(sessions.fetchCompletedSessions().isEmpty())
    }

    @Test
    fun anUnknownSpeciesRejectsTheWholeSave() {
        // A fresh UUID matches no species id, so the second observation is invalid while the first
        // is valid.
        val (session, observations) = completed("2025-04-12T01:00:00Z", BULBUL, Ids.newUuid())
        // assertThrows takes a plain block, so the suspending save runs in its own runBlocking;
        // unlike the other tests, this body is not wrapped.
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { sessions.saveSessionWithObservations(session, observations) }
        }
        // The otherwise valid session must not be stored either, which shows the save is rejected
        // as a whole.
        assertNull(runBlocking { sessions.fetchSession(session.id) })
    }

    @Test
    fun lifeListTakesTheEarliestCompletedSessionUnlessOverridden() = runBlocking {
        // BULBUL appears in both sessions and SPARROW only in the later one, so BULBUL's
        // first-seen date must come from the 2024 session.
        listOf(completed("2024-05-01T00:00:00Z", BULBUL), completed("2025-03-10T00:00:00Z", BULBUL, SPARROW))
            .forEach { (session, observations) -> sessions.saveSessionWithObservations(session, observations) }
        fun firstSeen() = runBlocking { sessions.fetchLifeList() }.associate { it.speciesId to it.firstSeenDate }
        assertEquals(mapOf(BULBUL to "2024-05-01T00:00:00Z", SPARROW to "2025-03-10T00:00:00Z"), firstSeen())

        // A dated override replaces SPARROW's session-derived date, while the before-records flag
        // leaves BULBUL with a null date and isBeforeRecords set.
        sessions.saveLiferOverride(SPARROW, "2019-06-01")
        sessions.saveLiferBeforeRecords(BULBUL)
        assertEquals(mapOf(SPARROW to "2019-06-01", BULBUL to null), firstSeen())
        assertTrue(sessions.fetchLifeList().single { it.speciesId == BULBUL }.isBeforeRecords)

        // Removing SPARROW's override brings back its date from the 2025 session; BULBUL's
        // before-records flag stays in place.
        sessions.removeLiferOverride(SPARROW)
        assertEquals("2025-03-10T00:00:00Z", firstSeen()[SPARROW])
    }

    @Test
    fun aVersion1RecordsDatabaseIsMigratedAndKeepsItsSessions() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val file = context.getDatabasePath("records.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            V1_SCHEMA.forEach(db::execSQL)
            // The row supplies exactly the NOT NULL columns of birding_sessions, leaving end_time
            // and the other nullable columns empty.
            db.execSQL(
                "INSERT INTO birding_sessions (id, location_name, start_time, is_complete, status, updated_at) VALUES (?, ?, ?, 1, 'completed', 0)",
                arrayOf(OLD_SESSION, "滴水湖", "2023-10-01T00:00:00Z"),
            )
            // Setting the version to 1 marks the file as the old schema, so the repository has to
            // upgrade it on open rather than treat it as current.
            db.version = 1
        }
        val session = sessions.fetchSession(OLD_SESSION)!!
        assertEquals("滴水湖", session.locationName)
        // The version 1 table has no pause_segments column, so a migrated row must read back with
        // no pause segments.
        assertTrue(session.pauseSegments.isEmpty())
    }

    private companion object {
        const val OLD_SESSION = "5b0c7a3e-2f1d-4e8a-9c6b-1d2e3f4a5b6c"
        // records.db before pause_segments (RecordsDatabase_Impl's tables otherwise)
        val V1_SCHEMA = listOf(
            "CREATE TABLE `birding_sessions` (`id` TEXT NOT NULL, `location_name` TEXT NOT NULL, `hotspot_id` TEXT, `start_time` TEXT NOT NULL, `end_time` TEXT, `companion_count` INTEGER, `is_complete` INTEGER NOT NULL, `notes` TEXT, `gps_track_data` BLOB, `status` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, `cloud_synced_at` INTEGER, PRIMARY KEY(`id`))",
            "CREATE INDEX `idx_birding_sessions_start_time` ON `birding_sessions` (`start_time`)",
            "CREATE TABLE `observations` (`id` TEXT NOT NULL, `session_id` TEXT NOT NULL, `species_id` TEXT NOT NULL, `count` INTEGER NOT NULL, `recorded_at` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, `cloud_synced_at` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`session_id`) REFERENCES `birding_sessions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX `idx_observations_session_id` ON `observations` (`session_id`)",
            "CREATE INDEX `idx_observations_species_id` ON `observations` (`species_id`)",
            "CREATE TABLE `hotspots_cache` (`id` TEXT NOT NULL, `ebird_loc_id` TEXT, `name` TEXT NOT NULL, `name_zh` TEXT, `name_en` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `level0_gid` TEXT, `level0_name` TEXT, `level1_gid` TEXT, `level1_name` TEXT, `level2_gid` TEXT, `level2_name` TEXT, `level3_gid` TEXT, `level3_name` TEXT, `country_code` TEXT, `state_province` TEXT, `species_count` INTEGER NOT NULL, `observation_count` INTEGER NOT NULL, `is_custom` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, `cloud_synced_at` INTEGER, PRIMARY KEY(`id`))",
            "CREATE INDEX `idx_hotspots_cache_lat_lon` ON `hotspots_cache` (`latitude`, `longitude`)",
            "CREATE TABLE `lifer_overrides` (`species_id` TEXT NOT NULL, `override_date` TEXT, `is_before_records` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, `cloud_synced_at` INTEGER, PRIMARY KEY(`species_id`))",
            "CREATE TABLE `favorites` (`species_id` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `deleted_at` INTEGER, `cloud_synced_at` INTEGER, PRIMARY KEY(`species_id`))",
        )
    }
}
