/*
 * Bundles a birding session with two counts: its species count and its total count.
 */
package com.ixrilia.android.feature.history

import com.ixrilia.android.core.data.model.BirdingSession

data class SessionListItem(
    val session: BirdingSession,
    val speciesCount: Int,
    val totalCount: Int
)
