/*
 * Immutable catalog screen snapshot; its defaults describe a first load with empty query,
 * frequency sort, no species, loading set and no error.
 */
package com.ixrilia.android.feature.catalog

import com.ixrilia.android.core.data.model.Species
import com.ixrilia.android.core.data.model.SpeciesListSort

data class CatalogUiState(
    val query: String = "",
    val sort: SpeciesListSort = SpeciesListSort.Frequency,
    val species: List<Species> = emptyList(),
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
)
