/*
 * Serializable route value whose only property is the session id string.
 */
package com.ixrilia.android.shared.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class EditSessionRoute(val sessionId: String)
