/*
 * Immutable result pairing a species id and Chinese common name with a count.
 */
package com.ixrilia.android.core.voice

data class SpeciesMatchResult(
    val speciesId: String,
    val commonNameZh: String,
    val count: Int,
)
