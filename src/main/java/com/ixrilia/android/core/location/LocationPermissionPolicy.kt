/*
 * Checks location permissions for a given context, answering each question through
 * ContextCompat.checkSelfPermission. The foreground check passes if either fine or coarse access
 * is granted, while background access is checked on its own.
 */
package com.ixrilia.android.core.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object LocationPermissionPolicy {
    /**
     * Holds the fine and coarse permission names, the same two the foreground check accepts.
     */
    val foregroundPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    fun hasForegroundLocationPermission(context: Context): Boolean {
        // True with coarse access alone, so a true result does not imply precise location.
        return hasPreciseLocationPermission(context) || hasCoarseLocationPermission(context)
    }

    fun hasPreciseLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    }

    fun hasCoarseLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    }

    fun hasBackgroundLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    }
}
