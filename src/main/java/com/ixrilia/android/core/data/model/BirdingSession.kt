/*
 * Describes one birding outing at a named location; by default it starts Active and marked
 * complete, with no end time, pauses or hotspot link.
 */
package com.ixrilia.android.core.data.model

import kotlin.time.Instant

data class BirdingSession(
    val id: String = Ids.newUuid(),
    val locationName: String,
    val hotspotId: String? = null,
    val startTime: Instant,
    val endTime: Instant? = null,
    val companionCount: Int? = null,
    val isComplete: Boolean = true,
    val notes: String? = null,
    val status: SessionStatus = SessionStatus.Active,
    val pauseSegments: List<PauseSegment> = emptyList(),
)
