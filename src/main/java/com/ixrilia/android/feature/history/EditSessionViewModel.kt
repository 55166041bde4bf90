package com.ixrilia.android.feature.history

import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.time.Instant

/**
 * Goes through epoch milliseconds, so finer precision is dropped, and uses the device's current
 * zone.
 */
private fun Instant.toLocalDateTime(): LocalDateTime =
    java.time.Instant.ofEpochMilli(toEpochMilliseconds())
        .atZone(ZoneId.systemDefault())
        .toLocalDateTime()
