/*
 * Serializable navigation route whose only argument is a session identifier string.
 */
package com.ixrilia.android.shared.ui.navigation

import kotlinx.serialization.Serializable

@Serializable data class SessionDetailRoute(val sessionId: String)
