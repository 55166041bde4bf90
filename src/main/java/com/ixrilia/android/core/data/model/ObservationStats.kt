/*
 * Pairs a species count with a total count as two plain integers.
 */
package com.ixrilia.android.core.data.model

data class ObservationStats(
    val speciesCount: Int,
    val totalCount: Int,
)
