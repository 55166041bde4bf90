/*
 * Serializable navigation route whose optional species id defaults to null when left out.
 */
package com.ixrilia.android.shared.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data class AddHistoricalSessionRoute(
    val prefilledSpeciesId: String? = null
)
