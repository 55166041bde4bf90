/*
 * Serializable navigation route carrying a required image URI, stored as a string.
 */
package com.ixrilia.android.shared.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data class CbrImportPreviewRoute(
    val imageUri: String
)
