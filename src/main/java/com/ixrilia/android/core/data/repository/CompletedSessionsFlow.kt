/*
 * Adapts a flow of stored session rows into domain sessions by routing collection through
 * SessionsCollector.
 */
package com.ixrilia.android.core.data.repository

import com.ixrilia.android.core.data.database.entity.BirdingSessionEntity
import com.ixrilia.android.core.data.model.BirdingSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CompletedSessionsFlow(
    private val upstream: Flow<List<BirdingSessionEntity>>
) : Flow<List<BirdingSession>> {
    override suspend fun collect(collector: FlowCollector<List<BirdingSession>>) {
        // Each list is converted and passed on before upstream continues.
        upstream.collect(SessionsCollector(collector))
    }
}
