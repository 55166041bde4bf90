package com.ixrilia.android.core.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.ixrilia.android.R
import com.ixrilia.android.core.data.model.SessionState
import com.ixrilia.android.core.data.repository.SessionRepository
import com.ixrilia.android.core.data.util.TrackPoint
import com.ixrilia.android.core.location.LocationService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Foreground location service of the active birding session. A plain start tracks the device and
 * merges the buffered points into the session's stored GPS track every [FLUSH_INTERVAL_MS];
 * [ACTION_FLUSH_AND_STOP] writes what is buffered, reports it through
 * [SessionRepository.notifyFinalFlushComplete] and stops; [ACTION_STOP_AFTER_COMPLETED] stops.
 * The buffer and the session id are only touched on the main thread.
 */
@AndroidEntryPoint(Service::class)
class SessionLocationService : Hilt_SessionLocationService() {
    @Inject lateinit var sessionRepository: SessionRepository
    @Inject lateinit var locationService: LocationService

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val buffer = mutableListOf<TrackPoint>()
    private var sessionId: String? = null
    private var periodicFlush: Job? = null
    // One flush at a time: each one reads and rewrites the stored track.
    private val flushMutex = Mutex()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_FLUSH_AND_STOP -> scope.launch {
                locationService.stopTracking()
                val result = flush()
                stopTracking()
                sessionRepository.notifyFinalFlushComplete(result)
                stopSelf()
            }
            ACTION_STOP_AFTER_COMPLETED -> {
                stopTracking()
                buffer.clear()
                stopSelf()
            }
            else -> startTracking()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stopTracking()
        scope.cancel()
        super.onDestroy()
    }

    private fun startTracking() {
        val active = sessionRepository.state.value as? SessionState.Active
        if (active == null) {
            // Nothing to record into: a stale start after the session ended.
            stopSelf()
            return
        }
        val started = runCatching {
            ServiceCompat.startForeground(
                this,
                NOTIFICATION_ID,
                buildNotification(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION,
            )
        }
        if (started.isFailure) {
            Timber.w(started.exceptionOrNull(), "SessionLocationService could not go to the foreground")
            stopSelf()
            return
        }
        if (sessionId != active.session.id) buffer.clear()
        sessionId = active.session.id
        locationService.startTracking { location -> buffer += location.toTrackPoint() }
        if (periodicFlush?.isActive != true) {
            periodicFlush = scope.launch {
                while (isActive) {
                    delay(FLUSH_INTERVAL_MS)
                    flush()
                }
            }
        }
    }

    private fun stopTracking() {
        periodicFlush?.cancel()
        periodicFlush = null
        locationService.stopTracking()
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
    }

    /** Writes the buffered points; on failure they go back to the buffer for the next flush. */
    private suspend fun flush(): Result<Unit> = flushMutex.withLock {
        val id = sessionId
        if (id == null || buffer.isEmpty()) return@withLock Result.success(Unit)
        val snapshot = buffer.toList()
        buffer.clear()
        runCatching { sessionRepository.mergeAndPersistGpsTrack(id, snapshot) }
            .onFailure { error ->
                Timber.w(error, "Failed to persist %d track points", snapshot.size)
                buffer.addAll(0, snapshot)
            }
    }

    private fun buildNotification() = run {
        val manager = getSystemService(NotificationManager::class.java)
        manager?.createNotificationChannel(
            NotificationChannel(
                CHANNEL_ID,
                getString(R.string.session_tracking_channel),
                NotificationManager.IMPORTANCE_LOW,
            ),
        )
        NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.session_tracking_title))
            .setContentText(getString(R.string.session_tracking_text))
            .setOngoing(true)
            .setContentIntent(
                packageManager.getLaunchIntentForPackage(packageName)?.let { launch ->
                    PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE)
                },
            )
            .build()
    }

    private fun Location.toTrackPoint() = TrackPoint(
        latitude = latitude,
        longitude = longitude,
        timestamp = time / 1000.0,
        altitude = if (hasAltitude()) altitude else null,
        accuracy = if (hasAccuracy()) accuracy else null,
    )

    companion object {
        const val ACTION_FLUSH_AND_STOP = "com.ixrilia.android.action.FLUSH_AND_STOP"
        const val ACTION_STOP_AFTER_COMPLETED = "com.ixrilia.android.action.STOP_AFTER_COMPLETED"
        private const val CHANNEL_ID = "session_tracking"
        private const val NOTIFICATION_ID = 1001
        private const val FLUSH_INTERVAL_MS = 30_000L
    }
}
