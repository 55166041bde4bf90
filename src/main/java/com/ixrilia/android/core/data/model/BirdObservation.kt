/*
 * One species sighting within a session; the count defaults to one bird.
 */
package com.ixrilia.android.core.data.model

import kotlin.time.Instant

data class BirdObservation(
    val id: String = Ids.newUuid(),
    val sessionId: String,
    val speciesId: String,
    val count: Int = 1,
    val recordedAt: Instant,
)
