/*
 * Holds the history screen's favourites count, sessions, all-time stats, loading flag and error,
 * and it starts in the loading state.
 */
package com.ixrilia.android.feature.history

import com.ixrilia.android.core.data.model.ObservationStats

data class HistoryUiState(
    val favoriteCount: Int = 0,
    val sessions: List<SessionListItem> = emptyList(),
    val allTimeStats: ObservationStats = ObservationStats(0, 0),
    val isLoading: Boolean = true,
    val error: String? = null
)
