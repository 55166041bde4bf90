/*
 * Applies each session state to the view model. It stores the state in the UI state, refreshes
 * observation species, then loads previously observed species and history species when needed.
 * View model flags limit both loads.
 */
package com.ixrilia.android.feature.session

import com.ixrilia.android.core.data.model.SessionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SessionStateCollector(
        private val viewModel: SessionViewModel,
    ) : FlowCollector<SessionState> {
        override suspend fun emit(value: SessionState) {
            viewModel._uiState.update {
                it.copy(sessionState = value)
            }
            viewModel.refreshObservationSpecies(value)
            val activeState = value as? SessionState.Active
            when {
                // Loads only on the first Active state after a non-active one, because a
                // non-active state resets the flag.
                activeState != null && !viewModel.previouslyObservedLoaded -> {
                    viewModel.previouslyObservedLoaded = true
                    viewModel.loadPreviouslyObservedSpecies()
                }
                activeState == null -> {
                    viewModel.previouslyObservedLoaded = false
                }
            }
            val session = activeState?.session
            val hotspotId = session?.hotspotId
            // A repeated hotspot skips reloading. With no session or no hotspot, history is
            // cleared and marked loaded, and the hotspot id resets so a later one reloads.
            if (session != null && hotspotId != null && hotspotId != viewModel.lastHistoryHotspotId) {
                viewModel.lastHistoryHotspotId = hotspotId
                viewModel.loadHistorySpecies(hotspotId, session.id)
            } else if (session == null || hotspotId == null) {
                viewModel.lastHistoryHotspotId = null
                viewModel._uiState.update {
                    it.copy(
                        historySpeciesIds = emptyList(),
                        historyLoaded = true,
                    )
                }
            }
        }
    }
