/*
 * Renders one species row of a session lazy list from the species at the given index, its recorded
 * count and the pause flag. The detail, record and decrement callbacks reach the row through
 * action objects built inside remember, keyed on the callback and the species.
 */
package com.ixrilia.android.feature.session

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ixrilia.android.core.data.model.Species

class SessionSpeciesListRowItem(
    private val items: List<Species>,
    private val countBySpecies: Map<String, Int>,
    private val liferSpeciesIds: Set<String>,
    private val isPaused: Boolean,
    private val onSpeciesDetail: (String) -> Unit,
    private val onRecordSpecies: (Species) -> Unit,
    private val onDecrementSpecies: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val species = items[index]
        // A species missing from the count map is shown with a count of 0.
        val count = countBySpecies[species.id] ?: 0
        // The lifer flag needs the id in both the lifer set and the count map.
        SessionSpeciesRow(
            species,
            count,
            liferSpeciesIds.contains(species.id) && countBySpecies.containsKey(species.id),
            isPaused,
            remember(onSpeciesDetail, species) { SpeciesRowDetailAction(onSpeciesDetail, species) },
            remember(onRecordSpecies, species) { RecordSpeciesAction(onRecordSpecies, species) },
            remember(onDecrementSpecies, species) { DecrementSpeciesAction(onDecrementSpecies, species) },
        )
    }
}
