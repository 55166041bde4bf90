package com.ixrilia.android.core.data.database.entity

import kotlin.time.Instant

/**
 * count defaults to 1; recordedAt is an Instant, other timestamps are Long.
 */
data class ObservationEntity(
    val id: String,
    val sessionId: String,
    val speciesId: String,
    val count: Int = 1,
    val recordedAt: Instant,
    val updatedAt: Long,
    val deletedAt: Long? = null,
    val cloudSyncedAt: Long? = null
)
