/*
 * A serializable pause interval, where a null resumedAt means the pause has not ended yet.
 */
package com.ixrilia.android.core.data.model

import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class PauseSegment(
    val pausedAt: Instant,
    val resumedAt: Instant? = null,
)
