/*
 * Copies a framework Location into DeviceLocation, leaving accuracy null when the fix reports
 * none.
 */
package com.ixrilia.android.core.location

import android.location.Location

internal fun Location.toDeviceLocation(): DeviceLocation = DeviceLocation(
    latitude = latitude,
    longitude = longitude,
    accuracyMeters = if (hasAccuracy()) accuracy else null,
    timeMs = time,
    provider = provider,
)
