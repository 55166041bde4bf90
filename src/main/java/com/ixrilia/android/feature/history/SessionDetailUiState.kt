package com.ixrilia.android.feature.history

import com.ixrilia.android.core.data.model.BirdingSession
import com.ixrilia.android.core.data.model.GpsTrack

/** UI state for the session-detail page. */
data class SessionDetailUiState(
    val sessionId: String? = null,
    val session: BirdingSession? = null,
    /** Saved observations joined with their species metadata. */
    val observations: List<ObservationWithSpecies> = emptyList(),
    val gpsTrack: GpsTrack? = null,
    /** Current species-picker query. */
    val pickerQuery: String = "",
    val isLoading: Boolean = true,
    val isEditingObservations: Boolean = false,
    val isExporting: Boolean = false,
    val exportError: String? = null,
    /** True once the session has been deleted. */
    val deleted: Boolean = false,
    val error: String? = null,
    /** Current sort mode for the observations tab. */
    val observationSort: ObservationSort = ObservationSort.Time,
) {
    /** Species ids already recorded — used to exclude them from the picker. */
    val excludedSpeciesIds: Set<String> get() = observations.map { it.species.id }.toSet()

    /**
     * Counts distinct species, not entries: entries for A, A and B give 2.
     */
    val speciesCount: Int get() = excludedSpeciesIds.size

    /**
     * Sums individual counts: entries of 3, 2 and 1 give 6, and an empty list gives 0.
     */
    val totalCount: Int get() = observations.sumOf { it.observation.count }

    /** Return the observations list sorted per [observationSort]. */
    val sortedObservations: List<ObservationWithSpecies> get() = when (observationSort) {
        ObservationSort.Time -> observations
        // The sort is stable, so entries with equal counts keep their stored order.
        ObservationSort.Count -> observations.sortedByDescending { it.observation.count }
        // Missing pinyin sorts as an empty string, which puts those species first.
        ObservationSort.Alphabetical -> observations.sortedBy { it.species.pinyin ?: "" }
        // Chinese names take precedence over English. With neither, the empty key sorts first.
        ObservationSort.Taxonomic -> observations.sortedWith(
            compareBy(
                { it.species.orderZh ?: it.species.orderEn ?: "" },
                { it.species.familyZh ?: it.species.familyEn ?: "" },
                { it.species.scientificName },
            ),
        )
    }
}
