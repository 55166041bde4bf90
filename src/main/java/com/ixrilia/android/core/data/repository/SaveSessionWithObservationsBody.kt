package com.ixrilia.android.core.data.repository

import androidx.room.withTransaction
import com.ixrilia.android.core.data.model.BirdObservation
import com.ixrilia.android.core.data.model.BirdingSession

/**
 * saveSessionWithObservations body: rejects observations not belonging to session,
 * validates the list, then upserts the session and inserts all observations in one transaction.
 */
internal suspend fun SessionRepository.saveSessionWithObservationsBody(observations: List<BirdObservation>, session: BirdingSession) {
    // Checked before validation and before any write, so a mismatched observation leaves the
    // database untouched.
    if (observations.any { it.sessionId != session.id }) {
        throw IllegalArgumentException("All observations must belong to session ${session.id}")
    }
    validateObservationPayload(observations)

    // The session and all observations share one timestamp, and if insertAll fails the session
    // upsert rolls back with it.
    recordsDatabase.withTransaction {
        val now = nowMs()
        val existing = sessionDao.fetchAnyById(session.id)
        sessionDao.upsert(session.toEntity(savedAt = now, existing = existing))
        observationDao.insertAll(
            observations.map { observation ->
                observation.toEntity(now)
            },
        )
    }
}
