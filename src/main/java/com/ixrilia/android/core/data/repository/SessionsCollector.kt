/*
 * Converts each list of session rows to domain sessions and forwards it to the wrapped collector,
 * for CompletedSessionsFlow.
 */
package com.ixrilia.android.core.data.repository

import com.ixrilia.android.core.data.database.entity.BirdingSessionEntity
import com.ixrilia.android.core.data.database.entity.toDomain
import com.ixrilia.android.core.data.model.BirdingSession
import kotlinx.coroutines.flow.FlowCollector

internal class SessionsCollector(
    private val downstream: FlowCollector<List<BirdingSession>>
) : FlowCollector<List<BirdingSessionEntity>> {
    override suspend fun emit(value: List<BirdingSessionEntity>) {
        // An empty list is forwarded as empty.
        downstream.emit(value.map { it.toDomain() })
    }
}
