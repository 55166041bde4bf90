/*
 * Maps a stored session row to the domain BirdingSession, resolving the raw status through
 * SessionStatus.fromRaw and decoding the pause-segment JSON; the GPS track and the timestamp
 * columns are not carried over.
 */
@file:JvmName("BirdingSessionEntityKt")

package com.ixrilia.android.core.data.database.entity

import com.ixrilia.android.core.data.model.BirdingSession
import com.ixrilia.android.core.data.model.PauseSegment
import com.ixrilia.android.core.data.model.SessionStatus
import kotlinx.serialization.json.Json

/**
 * Convert BirdingSessionEntity to domain BirdingSession model.
 */
fun BirdingSessionEntity.toDomain(): BirdingSession {
    return BirdingSession(
        id = id,
        locationName = locationName,
        hotspotId = hotspotId,
        startTime = startTime,
        endTime = endTime,
        companionCount = companionCount,
        isComplete = isComplete,
        notes = notes,
        status = SessionStatus.fromRaw(status),
        pauseSegments = pauseSegments
            ?.takeIf { it.isNotBlank() }
            ?.runCatching {
                // A null, blank or unparsable value yields an empty list, because getOrNull turns
                // a decode failure into null.
                Json.decodeFromString<List<PauseSegment>>(this)
            }
            ?.getOrNull()
            ?: emptyList()
    )
}
