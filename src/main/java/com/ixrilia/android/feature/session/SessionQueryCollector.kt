/*
 * Maps each session UI state to its species query text and record sort, and passes the pair
 * downstream.
 */
package com.ixrilia.android.feature.session

import com.ixrilia.android.core.data.model.SpeciesListSort
import kotlinx.coroutines.flow.FlowCollector

internal class SessionQueryCollector(
        private val downstream: FlowCollector<Pair<String, SpeciesListSort>>,
    ) : FlowCollector<SessionUiState> {
        /**
         * Every state is forwarded, even when the pair matches the previous one.
         */
        override suspend fun emit(value: SessionUiState) {
            downstream.emit(value.sessionSpeciesQuery to value.recordSort)
        }
    }
