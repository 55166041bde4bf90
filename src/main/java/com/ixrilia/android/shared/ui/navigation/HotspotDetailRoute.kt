/*
 * Serializable route that needs a hotspot id; the session id defaults to null when it is left out.
 */
package com.ixrilia.android.shared.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class HotspotDetailRoute(
    val hotspotId: String,
    val sessionId: String? = null,
)
