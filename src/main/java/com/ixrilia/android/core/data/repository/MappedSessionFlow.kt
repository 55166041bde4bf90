/*
 * Turns a flow of nullable session lists into a flow of non-null session lists, handing each
 * upstream emission to SessionMapCollector.
 */
package com.ixrilia.android.core.data.repository

import com.ixrilia.android.core.data.model.BirdingSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedSessionFlow(
    private val upstream: Flow<List<BirdingSession?>>,
) : Flow<List<BirdingSession>> {
    override suspend fun collect(collector: FlowCollector<List<BirdingSession>>) {
        // Each collection subscribes to upstream anew, so separate collectors share no emissions.
        upstream.collect(SessionMapCollector(collector))
    }
}
