/*
 * Runs one session through SessionLocationService from start to end. Starting a session in the
 * repository starts the service, and three GPS fixes are fed to it. Ending the session must wait
 * for the service's final flush before the track is stored. endSession runs on another thread
 * because it blocks on that answer. Meanwhile the test thread idles the main looper and delivers
 * the flush intent by hand. The test then checks the stored track, its timestamps in seconds, and
 * the stop intent that follows.
 */
package com.ixrilia.android.core.service

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.core.data.appGraph
import com.ixrilia.android.core.data.model.SessionStatus
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SessionLocationServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val sessions = appGraph.sessionRepository()

    /**
     * Polls done, idling the main looper and sleeping 5 ms between polls. It fails with "timed
     * out" after 5 seconds, because the awaited work depends on both another thread and
     * main-looper callbacks.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun locationsDuringASessionBecomeItsStoredTrackWhenItEnds() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        // Starting the session is expected to start the service. nextStartedService takes that
        // intent, and Robolectric builds the service with it.
        val session = runBlocking { sessions.startSession("世纪公园") }
        val service = Robolectric.buildService(SessionLocationService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1)
        val fixes = listOf(31.2180 to 121.5440, 31.2192 to 121.5452, 31.2205 to 121.5461)
        fixes.forEachIndexed { i, (lat, lon) ->
            shadowOf(locationManager).simulateLocation(
                Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = lat
                    longitude = lon
                    accuracy = 5f
                    // Fix times are 20 s apart from a fixed base, so the fix at i = 2 is at
                    // 1_744_400_040_000 ms.
                    time = 1_744_400_000_000 + i * 20_000L
                    elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                },
            )
            // 20 s between fixes: past the GPS request's 2 s minimum, and the 30 s merge runs once
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        }

        // Ending asks the running service for its final flush and waits for the answer.
        val ended = CompletableFuture.supplyAsync { runBlocking { sessions.endSession(null, true, null) } }
        var flush: Intent? = null
        // Each poll consumes the next started service. The lambda stores the intent once it
        // appears so it can be delivered below.
        idleUntil { flush = shadowOf(app).nextStartedService; flush != null }
        assertEquals(SessionLocationService.ACTION_FLUSH_AND_STOP, flush!!.action)
        // Delivering the flush with start id 2 is what lets endSession complete. Without it, ended
        // never finishes and the next wait times out.
        service.withIntent(flush).startCommand(0, 2)
        idleUntil { ended.isDone }

        assertEquals(SessionStatus.Completed, ended.get()!!.status)
        val track = runBlocking { sessions.fetchGpsTrack(session.id) }!!
        assertEquals(fixes, track.points.map { it.latitude to it.longitude })
        // Timestamps are stored in seconds: 1_744_400_040_000 ms divided by 1000 gives
        // 1_744_400_040.0, compared exactly.
        assertEquals(1_744_400_040.0, track.points.last().timestamp, 0.0)
        // Once the session is Completed, a stop intent with ACTION_STOP_AFTER_COMPLETED is the
        // next service start after the flush.
        assertEquals(SessionLocationService.ACTION_STOP_AFTER_COMPLETED, shadowOf(app).nextStartedService.action)
    }
}
