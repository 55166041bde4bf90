package com.ixrilia.android.testing

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf

/** The simulated device of the tests: the user's consent and a fresh location fix. */
object TestDevice {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** As if the privacy gate had been agreed to on an earlier start. */
    fun agreePrivacy() {
        app.getSharedPreferences("ixrilia_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("privacy_agreed", true).commit()
    }

    /** Grants location permission and reports a fix at the given WGS-84 point. */
    fun locateAt(latitude: Double, longitude: Double) {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
        val locationManager = app.getSystemService(LocationManager::class.java)
        for (provider in listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)) {
            shadowOf(locationManager).setProviderEnabled(provider, true)
            shadowOf(locationManager).simulateLocation(
                Location(provider).apply {
                    this.latitude = latitude
                    this.longitude = longitude
                    accuracy = 20f
                    time = System.currentTimeMillis()
                },
            )
        }
    }
}
