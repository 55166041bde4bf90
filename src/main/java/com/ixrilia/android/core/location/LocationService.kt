/*
 * Declares a location source that offers a suspending one-shot fetch returning DeviceLocation,
 * callback-based tracking that delivers raw Location updates, and permission queries.
 */
package com.ixrilia.android.core.location

import android.location.Location

interface LocationService {
    suspend fun getCurrentLocation(): DeviceLocation
    fun startTracking(handler: (location: Location) -> Unit)
    fun stopTracking()
    fun hasForegroundLocationPermission(): Boolean
    fun hasPreciseLocationPermission(): Boolean
    fun hasBackgroundLocationPermission(): Boolean
}
