/*
 * Pairs a species with a count and the raw voice text, which is empty by default.
 */
package com.ixrilia.android.feature.session

import com.ixrilia.android.core.data.model.Species

data class VoiceConfirmationUiState(
    val species: Species,
    val count: Int,
    val rawVoiceText: String = ""
)
