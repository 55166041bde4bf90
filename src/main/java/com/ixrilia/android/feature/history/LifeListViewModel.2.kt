package com.ixrilia.android.feature.history

import com.ixrilia.android.core.data.model.SpeciesListSort

/**
 * Maps a [LifeListSort] to the matching [SpeciesListSort]. Date sort falls
 * back to Frequency.
 */
private fun LifeListSort.toSpeciesListSort(): SpeciesListSort = when (this) {
    LifeListSort.Frequency -> SpeciesListSort.Frequency
    LifeListSort.Alphabetical -> SpeciesListSort.Alphabetical
    LifeListSort.Taxonomic -> SpeciesListSort.Taxonomic
    // A Date selection sends the same SpeciesListSort as Frequency, so both choices give one
    // order.
    LifeListSort.Date -> SpeciesListSort.Frequency
}
