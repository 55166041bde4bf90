/*
 * Renders the row at a lazy-list index, sending the species id on a detail tap and the whole item
 * on the first-seen action.
 */
package com.ixrilia.android.feature.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class LifeListContentItemContent(
    private val items: List<LifeListItem>,
    private val onSpeciesDetail: (String) -> Unit,
    private val onFirstSeen: (LifeListItem) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        LifeListRow(item, { onSpeciesDetail(item.species.id) }, { onFirstSeen(item) })
    }
}
