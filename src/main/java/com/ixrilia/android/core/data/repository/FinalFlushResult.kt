package com.ixrilia.android.core.data.repository

/**
 * Awaits the pending final GPS flush. Fails with an [IllegalStateException]
 * if no final flush was registered.
 */
internal suspend fun SessionRepository.finalFlushResult(): Result<Unit> =
    pendingFinalFlush?.await() ?: Result.failure(
        IllegalStateException("final flush not registered")
    )
