/*
 * Serializable navigation route for a hotspot list, identified by kind and title; coordinates
 * default to 0.0 and both level identifiers to null.
 */
package com.ixrilia.android.shared.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class HotspotListRoute(
    val kind: String,
    val title: String,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val level2Gid: String? = null,
    val level1Gid: String? = null,
)
