package com.ixrilia.android.feature.history

import com.ixrilia.android.core.data.model.BirdObservation
import com.ixrilia.android.core.data.model.Species

/** Pair of a saved observation with the species it references. */
data class ObservationWithSpecies(
    val observation: BirdObservation,
    val species: Species,
)
