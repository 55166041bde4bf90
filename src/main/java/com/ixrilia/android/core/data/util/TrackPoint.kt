/*
 * A serializable GPS sample whose timestamp TrackMerger compares against thresholds in seconds.
 */
package com.ixrilia.android.core.data.util

import kotlinx.serialization.Serializable

@Serializable
data class TrackPoint(
    val latitude: Double,
    val longitude: Double,
    val timestamp: Double,
    val altitude: Double? = null,
    val accuracy: Float? = null,
)
