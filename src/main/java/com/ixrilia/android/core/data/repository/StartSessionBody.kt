/*
 * Starts a new birding session: it checks the input, refuses when a session is already active,
 * stores the new row, then publishes an empty Active state and starts the location service.
 */
package com.ixrilia.android.core.data.repository

import com.ixrilia.android.core.data.model.BirdingSession
import com.ixrilia.android.core.data.model.GpsTrack
import com.ixrilia.android.core.data.model.Ids
import com.ixrilia.android.core.data.model.SessionState
import com.ixrilia.android.core.data.model.SessionStatus
import kotlin.time.Instant

internal suspend fun SessionRepository.startSessionBody(locationName: String, hotspotId: String?, startTime: Instant): BirdingSession {
    require(locationName.isNotBlank()) { "locationName must not be blank" }
    if (hotspotId != null) requireLowercaseUuid("hotspot_id", hotspotId)
    // Only one session may be active at a time, so a second start throws IllegalArgumentException.
    require(sessionDao.fetchActiveSession() == null) { "Another session is already active" }

    val now = nowMs()
    val session = BirdingSession(
        id = Ids.newUuid(),
        locationName = locationName,
        hotspotId = hotspotId,
        startTime = startTime,
        status = SessionStatus.Active,
    )
    sessionDao.insert(session.toEntity(savedAt = now))
    // The state is set only after the insert returns, so a failed insert leaves it unchanged.
    _state.value = SessionState.Active(
        session = session,
        observations = emptyList(),
        gpsTrack = GpsTrack(emptyList()),
        totalObservationCount = 0,
    )
    startLocationService()
    return session
}
