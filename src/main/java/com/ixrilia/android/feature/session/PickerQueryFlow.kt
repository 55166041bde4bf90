package com.ixrilia.android.feature.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each [SessionUiState] of the upstream flow to its picker query. */
class PickerQueryFlow(private val upstream: Flow<SessionUiState>) : Flow<String> {
    /**
     * Cold: each collect re-collects upstream, and every state emits its query, repeats included.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(PickerQueryCollector<SessionUiState>(collector))
    }
}
