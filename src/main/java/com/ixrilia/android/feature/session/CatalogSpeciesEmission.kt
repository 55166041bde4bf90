/*
 * Forwards every species list from the repository's catalog query to this collector, using the
 * search text and the sort from the paired query.
 */
package com.ixrilia.android.feature.session

import com.ixrilia.android.core.data.model.Species
import com.ixrilia.android.core.data.model.SpeciesListSort
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<List<Species>>.emitCatalogSpeciesFor(
        model: SessionViewModel,
        query: Pair<String, SpeciesListSort>,
    ) {
        val (searchQuery, sort) = query
        // emitAll keeps collecting the repository flow, so this call suspends for as long as that
        // flow stays open.
        emitAll(model.speciesRepository.observeCatalogSpecies(searchQuery, sort, limit = 20_000))
    }
