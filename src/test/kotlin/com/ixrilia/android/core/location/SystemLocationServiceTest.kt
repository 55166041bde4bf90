/*
 * Runs SystemLocationServiceImpl against Robolectric's shadow LocationManager. Without location
 * permission, getCurrentLocation must throw PermissionDenied. With coarse permission and the
 * network provider enabled, it must wait for the next simulated fix and return it. That call is
 * started undispatched so the service is already waiting when the location is pushed.
 */
package com.ixrilia.android.core.location

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SystemLocationServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val locationManager = app.getSystemService(LocationManager::class.java)
    private val service = SystemLocationServiceImpl(app)

    @Test
    fun withoutPermissionTheCurrentLocationIsRefused() {
        assertThrows(LocationFailure.PermissionDenied::class.java) {
            // runBlocking rethrows the exception thrown inside the coroutine, so assertThrows sees
            // the PermissionDenied type itself.
            runBlocking { service.getCurrentLocation() }
        }
    }

    @Test
    fun withoutAFreshFixTheNextSimulatedLocationIsAwaited() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val location = runBlocking {
            // UNDISPATCHED runs getCurrentLocation at once, up to its first suspension. With
            // default start, the coroutine would not run until runBlocking suspends at await, and
            // by then simulateLocation would already have fired.
            val pending = async(start = CoroutineStart.UNDISPATCHED) { service.getCurrentLocation() }
            shadowOf(locationManager).simulateLocation(
                Location(LocationManager.NETWORK_PROVIDER).apply {
                    latitude = 31.2304
                    longitude = 121.4737
                    accuracy = 40f
                    time = System.currentTimeMillis()
                },
            )
            // The location callback is queued on the main looper. Without idling it here, await
            // would suspend runBlocking on this same thread and the callback would never run.
            shadowOf(Looper.getMainLooper()).idle()
            pending.await()
        }
        // Latitude and longitude must come back exactly as simulated, with no conversion applied.
        assertEquals(31.2304 to 121.4737, location.latitude to location.longitude)
        assertEquals(LocationManager.NETWORK_PROVIDER, location.provider)
    }
}
