/*
 * Pairs a Species with a count, which is 1 when omitted.
 */
package com.ixrilia.android.feature.history

import com.ixrilia.android.core.data.model.Species

data class DraftObservation(
    val species: Species,
    val count: Int = 1,
)
