/*
 * Merges new track points into a session's stored GPS track, persists the bytes, and mirrors the
 * merged track into active in-memory state.
 */
package com.ixrilia.android.core.data.repository

import com.ixrilia.android.core.data.model.GpsTrack
import com.ixrilia.android.core.data.model.SessionState
import com.ixrilia.android.core.data.util.TrackMerger
import com.ixrilia.android.core.data.util.TrackPoint
import kotlinx.coroutines.flow.update

internal suspend fun SessionRepository.mergeAndPersistGpsTrack(
    snapshot: List<TrackPoint>,
    sessionId: String
) {
    // Returns without writing when the snapshot is empty or the session row is missing.
    if (snapshot.isEmpty()) return
    val current = sessionDao.fetchById(sessionId) ?: return
    val existing = current.gpsTrackData?.let { GpsTrack.fromBytes(it) }?.points.orEmpty()
    // Stored points and snapshot are combined chronologically; a null track counts as empty.
    val merged = GpsTrack(TrackMerger.mergeChronologically(existing, snapshot))
    sessionDao.updateGpsTrack(sessionId, merged.toBytes(), nowMs())
    // Only the active state of this same session gets the merged track.
    _state.update { state ->
        if (state is SessionState.Active && state.session.id == sessionId) {
            state.copy(gpsTrack = merged)
        } else {
            state
        }
    }
}
