/*
 * Immutable species record carrying an id, name, pinyin form and observation count.
 */
package com.ixrilia.android.core.voice

data class MatchableSpecies(
    val id: String,
    val name: String,
    val pinyin: String,
    val observationCount: Int,
)
