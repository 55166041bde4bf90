/*
 * Checks the new location, loads the stored session row, writes a copy with the new location,
 * hotspot and update time, and returns its domain form; a session that is not active changes only
 * in storage.
 */
package com.ixrilia.android.core.data.repository

import com.ixrilia.android.core.data.database.entity.toDomain
import com.ixrilia.android.core.data.model.BirdingSession
import com.ixrilia.android.core.data.model.SessionState
import kotlinx.coroutines.flow.update

/**
 * switchHotspot body: changes a session's location and hotspot. Persists + refreshes [_state]
 * when that session is the active one.
 */
internal suspend fun SessionRepository.switchHotspotBody(locationName: String, hotspotId: String?, sessionId: String): BirdingSession {
    require(locationName.isNotBlank()) { "locationName must not be blank" }
    if (hotspotId != null) requireLowercaseUuid("hotspot_id", hotspotId)
    // An unknown id throws here, before anything is written.
    val entity = sessionDao.fetchById(sessionId) ?: throw IllegalArgumentException("Session not found: $sessionId")

    val updated = entity.copy(locationName = locationName, hotspotId = hotspotId, updatedAt = nowMs())
    sessionDao.update(updated)
    val domain = updated.toDomain()
    // update applies the change atomically, and any state that is not Active, or belongs to
    // another session, is returned untouched.
    _state.update { current ->
        if (current is SessionState.Active && current.session.id == sessionId) current.copy(session = domain) else current
    }
    return domain
}
