/*
 * Holds one location fix, with nullable accuracy and provider fields.
 */
package com.ixrilia.android.core.location

data class DeviceLocation(
    val latitude: Double,
    val longitude: Double,
    val accuracyMeters: Float?,
    val timeMs: Long,
    val provider: String?,
)
