/*
 * Supplies device positions through Android's LocationManager, both as one-shot fixes and as
 * continuous tracking, with permission checks delegated to LocationPermissionPolicy. A one-shot
 * request first takes the newest last-known fix from the permitted providers and uses it if it is
 * fresh and accurate enough. Otherwise it registers a SingleUpdateListener and suspends until a
 * fix, a provider shutdown, a timeout on the main looper, or cancellation. Tracking keeps one
 * listener in trackingListener, so startTracking tears down any previous listener first, and
 * stopTracking must be called to release it.
 */
package com.ixrilia.android.core.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

@Singleton
class SystemLocationServiceImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : LocationService {

    /**
     * Lazy, so the system service is looked up only on first use.
     */
    private val locationManager: LocationManager by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Holds only the current tracking listener; startTracking replaces it and stopTracking clears
     * it.
     */
    private var trackingListener: LocationListener? = null

    override fun hasForegroundLocationPermission(): Boolean {
        return LocationPermissionPolicy.hasForegroundLocationPermission(context)
    }

    override fun hasPreciseLocationPermission(): Boolean {
        return LocationPermissionPolicy.hasPreciseLocationPermission(context)
    }

    override fun hasBackgroundLocationPermission(): Boolean {
        return LocationPermissionPolicy.hasBackgroundLocationPermission(context)
    }

    @SuppressLint("MissingPermission")
    override suspend fun getCurrentLocation(): DeviceLocation {
        if (!hasForegroundLocationPermission()) {
            throw LocationFailure.PermissionDenied
        }

        // A cached fix is accepted only if it is under 60 s old and its accuracy is between 1 and
        // 2000 m. For example, a 30 s old fix at 0.5 m is rejected by the lower bound and falls
        // through to a live request.
        cachedLocation()
            ?.takeIf { location ->
                System.currentTimeMillis() - location.time < CACHE_MAX_AGE_MS &&
                    location.hasAccuracy() &&
                    location.accuracy in 1f..CACHE_MAX_ACCURACY_METERS
            }
            ?.let { location ->
                return location.toDeviceLocation()
            }

        // May throw ProviderUnavailable, Timeout, or any error raised while starting the request.
        return requestSingleUpdate()
    }

    @SuppressLint("MissingPermission")
    override fun startTracking(handler: (Location) -> Unit) {
        // Clearing first means repeated calls never leave an older listener registered.
        stopTracking()
        // Without permission it returns with trackingListener still null, so the handler is never
        // called.
        if (!hasForegroundLocationPermission()) return

        val listener = LocationListener { location -> handler(location) }
        trackingListener = listener

        // The tracking cache is stricter: under 30 s old and under 100 m. A matching fix is passed
        // to the handler synchronously, before any live update.
        cachedLocation()
            ?.takeIf { location ->
                System.currentTimeMillis() - location.time < TRACKING_CACHE_MAX_AGE_MS &&
                    location.hasAccuracy() &&
                    location.accuracy < TRACKING_CACHE_MAX_ACCURACY_METERS
            }
            ?.let(handler)

        // GPS needs precise permission. A failure here is only logged and does not prevent the
        // network registration below. Both providers share one listener, so the handler can
        // receive interleaved fixes from each.
        if (hasPreciseLocationPermission()) {
            runCatching {
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        GPS_MIN_TIME_MS,
                        GPS_MIN_DISTANCE_METERS,
                        listener,
                        Looper.getMainLooper(),
                    )
                }
            }.onFailure { error ->
                Timber.w(error, "Failed to start GPS tracking")
            }
        }

        runCatching {
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    NETWORK_MIN_TIME_MS,
                    NETWORK_MIN_DISTANCE_METERS,
                    listener,
                    Looper.getMainLooper(),
                )
            }
        }.onFailure { error ->
            Timber.w(error, "Failed to start network tracking")
        }
    }

    override fun stopTracking() {
        trackingListener?.let { listener ->
            locationManager.removeUpdates(listener)
        }
        trackingListener = null
    }

    @SuppressLint("MissingPermission")
    private fun cachedLocation(): Location? {
        // Picks the newest fix by timestamp. It returns null when no provider is permitted or
        // every read fails or yields nothing.
        return candidateProviders()
            .asSequence()
            .mapNotNull { provider ->
                runCatching { locationManager.getLastKnownLocation(provider) }
                    .onFailure { error ->
                        Timber.w(error, "Failed to read last known location: %s", provider)
                    }
                    .getOrNull()
            }
            .maxByOrNull { location -> location.time }
    }

    private fun candidateProviders(): List<String> {
        return buildList {
            // Network comes first, so requestSingleUpdate prefers it whenever both providers are
            // enabled.
            if (hasForegroundLocationPermission()) add(LocationManager.NETWORK_PROVIDER)
            if (hasPreciseLocationPermission()) add(LocationManager.GPS_PROVIDER)
        }
    }

    private fun hasCoarseLocationPermission(): Boolean {
        return LocationPermissionPolicy.hasCoarseLocationPermission(context)
    }

    @SuppressLint("MissingPermission")
    private suspend fun requestSingleUpdate(): DeviceLocation = suspendCancellableCoroutine { continuation ->
        val mainHandler = Handler(Looper.getMainLooper())
        // An exception while checking a provider counts as disabled.
        val provider = candidateProviders().firstOrNull { candidate ->
            runCatching { locationManager.isProviderEnabled(candidate) }.getOrDefault(false)
        }
        if (provider == null) {
            continuation.resumeWithException(LocationFailure.ProviderUnavailable)
            return@suspendCancellableCoroutine
        }

        // lateinit because the timeout runnable and the listener refer to each other.
        lateinit var listener: SingleUpdateListener
        val timeout = Runnable { listener.completeWithFailure(LocationFailure.Timeout) }
        listener = SingleUpdateListener(
            continuation = continuation,
            removeUpdates = { finishedListener ->
                locationManager.removeUpdates(finishedListener)
                mainHandler.removeCallbacks(timeout)
            },
        )
        // Cancellation removes both the timeout and the listener, so neither fires after the
        // coroutine is gone.
        continuation.invokeOnCancellation {
            mainHandler.removeCallbacks(timeout)
            locationManager.removeUpdates(listener)
        }

        runCatching {
            // The 7 s timeout is posted before the request, so the limit also covers the
            // registration call.
            mainHandler.postDelayed(timeout, LOCATION_TIMEOUT_MS)
            locationManager.requestSingleUpdate(provider, listener, Looper.getMainLooper())
        }.onFailure { error ->
            // Undo the registration and report the failure if the request could not be started.
            mainHandler.removeCallbacks(timeout)
            locationManager.removeUpdates(listener)
            if (continuation.isActive) continuation.resumeWithException(error)
        }
    }

    class SingleUpdateListener(
        private val continuation: CancellableContinuation<DeviceLocation>,
        private val removeUpdates: (LocationListener) -> Unit,
    ) : LocationListener {
        /**
         * Ensures that only the first of a fix, a provider shutdown or the timeout resumes the
         * continuation and unregisters.
         */
        private var completed = false

        override fun onLocationChanged(location: Location) {
            complete { continuation.resume(location.toDeviceLocation()) }
        }

        /**
         * Status changes are ignored; only a fix or a disabled provider ends the request.
         */
        @Deprecated("Deprecated in Android framework")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) = Unit

        override fun onProviderDisabled(provider: String) {
            completeWithFailure(LocationFailure.ProviderUnavailable)
        }

        fun completeWithFailure(error: Throwable) {
            complete { continuation.resumeWithException(error) }
        }

        private fun complete(resume: () -> Unit) {
            if (completed) return
            // Set before unregistering and resuming, so re-entrant callbacks return early. The
            // removeUpdates lambda also cancels the pending timeout.
            completed = true
            removeUpdates(this)
            // Skipped when the coroutine was already cancelled, since resuming it again would be
            // an error.
            if (continuation.isActive) resume()
        }
    }

    private companion object {
        /**
         * Times are in milliseconds; distances and accuracies are in metres.
         */
        const val LOCATION_TIMEOUT_MS = 7_000L
        const val GPS_MIN_TIME_MS = 2_000L
        const val GPS_MIN_DISTANCE_METERS = 10f
        const val NETWORK_MIN_TIME_MS = 10_000L
        const val NETWORK_MIN_DISTANCE_METERS = 50f

        const val CACHE_MAX_AGE_MS = 60_000L
        const val CACHE_MAX_ACCURACY_METERS = 2_000f
        const val TRACKING_CACHE_MAX_AGE_MS = 30_000L
        const val TRACKING_CACHE_MAX_ACCURACY_METERS = 100f
    }
}
