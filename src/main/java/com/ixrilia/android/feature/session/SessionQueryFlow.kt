/*
 * Presents a flow of session UI states as a flow of query and sort pairs. Each collect call
 * collects the source again through a new SessionQueryCollector.
 */
package com.ixrilia.android.feature.session

import com.ixrilia.android.core.data.model.SpeciesListSort
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SessionQueryFlow(
        private val source: Flow<SessionUiState>,
    ) : Flow<Pair<String, SpeciesListSort>> {
        override suspend fun collect(collector: FlowCollector<Pair<String, SpeciesListSort>>) {
            source.collect(SessionQueryCollector(collector))
        }
    }
