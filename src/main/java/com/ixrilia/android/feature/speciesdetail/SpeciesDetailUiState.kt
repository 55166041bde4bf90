/*
 * Screen state for one species detail view, with the title and subtitle taken from the loaded
 * species.
 */
package com.ixrilia.android.feature.speciesdetail

import com.ixrilia.android.core.data.model.Species

data class SpeciesDetailUiState(
    val speciesId: String = "",
    val species: Species? = null,
    val isLoading: Boolean = true,
    val isFavorite: Boolean = false,
    val isInLifeList: Boolean = false,
    val error: String? = null,
) {
    /**
     * Falls back to a fixed label while species is null.
     */
    val title: String
        get() = species?.displayName ?: "物种详情"

    val subtitle: String?
        get() = species?.scientificName
}
