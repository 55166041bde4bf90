/*
 * Pairs a text string with an integer count as an immutable value.
 */
package com.ixrilia.android.core.voice

data class CleanedVoiceText(
    val text: String,
    val count: Int,
)
