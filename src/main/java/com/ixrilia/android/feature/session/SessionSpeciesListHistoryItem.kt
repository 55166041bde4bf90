/*
 * Renders one history row of a lazy list. It takes the species at the given index and marks it as
 * added when the session count map has its id. The detail and add actions are built inside
 * remember, keyed on the callback and the species.
 */
package com.ixrilia.android.feature.session

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ixrilia.android.core.data.model.Species

class SessionSpeciesListHistoryItem(
    private val items: List<Species>,
    private val countBySpecies: Map<String, Int>,
    private val isPaused: Boolean,
    private val onSpeciesDetail: (String) -> Unit,
    private val onHistoryAdd: (Species) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val species = items[index]
        // Only the key is checked, so an entry with a count of zero still counts as added.
        val alreadyAdded = countBySpecies.containsKey(species.id)
        HistorySpeciesRow(
            species,
            alreadyAdded,
            isPaused,
            remember(onSpeciesDetail, species) { SpeciesDetailAction(onSpeciesDetail, species) },
            remember(onHistoryAdd, species) { HistoryAddAction(onHistoryAdd, species) },
        )
    }
}
