/*
 * A session is either absent or active, and an active one carries its observations, track and
 * elapsed seconds.
 */
package com.ixrilia.android.core.data.model

sealed interface SessionState {
    data object None : SessionState
    data class Active(
        val session: BirdingSession,
        val observations: List<BirdObservation>,
        val track: GpsTrack,
        val elapsedSeconds: Long,
    ) : SessionState
}
