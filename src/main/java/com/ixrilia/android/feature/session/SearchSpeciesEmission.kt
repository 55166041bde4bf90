/*
 * Emits species search results for the session, sorted by frequency and capped at fifty entries.
 */
package com.ixrilia.android.feature.session

import com.ixrilia.android.core.data.model.Species
import com.ixrilia.android.core.data.model.SpeciesListSort
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<List<Species>>.emitSearchSpecies(model: SessionViewModel, query: String) {
        emitAll(
            if (query.isBlank()) {
                flowOf(emptyList())
            } else {
                model.speciesRepository.observeCatalogSpecies(query, SpeciesListSort.Frequency, limit = 50)
            },
        )
    }
