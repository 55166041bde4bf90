/*
 * Computes how long a session has run in whole seconds, leaving out the time spent paused.
 */
package com.ixrilia.android.core.data.model

import kotlin.ranges.coerceAtLeast
import kotlin.time.Clock
import kotlin.time.Instant

fun effectiveElapsedSeconds(session: BirdingSession, now: Instant = Clock.System.now()): Long {
    // An unfinished session and an unended pause both run up to the same now, so an open pause
    // cancels the time it covers.
    val end = session.endTime ?: now
    val total = (end.toEpochMilliseconds() - session.startTime.toEpochMilliseconds())
    val paused = session.pauseSegments.sumOf { segment ->
        val resumedAt = segment.resumedAt ?: now
        resumedAt.toEpochMilliseconds() - segment.pausedAt.toEpochMilliseconds()
    }
    // Division truncates, so 90,500 ms total minus 30,000 ms paused gives 60 seconds; any negative
    // result is clamped to zero.
    return ((total - paused) / 1000L).coerceAtLeast(0L)
}
