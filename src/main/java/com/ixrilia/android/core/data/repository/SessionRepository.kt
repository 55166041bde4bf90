/*
 * Keeps the single birding session that is running now, its observations, its GPS track and its
 * pause history, both in the database and in an observable in-memory state. Start, pause, continue
 * and end calls write the session row first, then start or stop the background location service,
 * then patch the shared state flow only if it still holds that same session. Before a pause or an
 * end, the service is asked to flush its buffered track points, and the call waits up to a fixed
 * timeout for the service to report back through notifyFinalFlushComplete. Writes of observations,
 * species and lifer overrides first check that their ids are lowercase UUIDs and that every
 * species exists.
 */
package com.ixrilia.android.core.data.repository

import android.content.Context
import android.content.Intent
import dagger.hilt.android.qualifiers.ApplicationContext
import androidx.room.withTransaction
import com.ixrilia.android.core.data.database.RecordsDatabase
import com.ixrilia.android.core.data.database.dao.LiferOverrideDao
import com.ixrilia.android.core.data.database.dao.ObservationDao
import com.ixrilia.android.core.data.database.dao.ObservationStatsRow
import com.ixrilia.android.core.data.database.dao.SessionDao
import com.ixrilia.android.core.data.database.dao.SpeciesDao
import com.ixrilia.android.core.data.database.entity.BirdingSessionEntity
import com.ixrilia.android.core.data.database.entity.LiferOverrideEntity
import com.ixrilia.android.core.data.database.entity.ObservationEntity
import com.ixrilia.android.core.data.database.entity.toDomain
import com.ixrilia.android.core.data.model.BirdObservation
import com.ixrilia.android.core.data.model.BirdingSession
import com.ixrilia.android.core.data.model.GpsTrack
import com.ixrilia.android.core.data.model.LifeListEntry
import com.ixrilia.android.core.data.model.ObservationStats
import com.ixrilia.android.core.data.model.PauseSegment
import com.ixrilia.android.core.data.model.SessionState
import com.ixrilia.android.core.data.model.SessionStatus
import com.ixrilia.android.core.data.model.effectiveElapsedSeconds
import com.ixrilia.android.core.data.util.TrackPoint
import com.ixrilia.android.core.service.SessionLocationService
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance per app graph, so the state flow, the service flag and the pending flush
 * handle are the same for every caller.
 */
@Singleton
class SessionRepository @Inject constructor(
    private val recordsDatabase: RecordsDatabase,
    private val sessionDao: SessionDao,
    private val observationDao: ObservationDao,
    private val liferOverrideDao: LiferOverrideDao,
    private val speciesDao: SpeciesDao,
    @ApplicationContext private val context: Context,
) {
    /**
     * Holds SessionState.None when no session is loaded, or Active with the session, its
     * observations, its track and its elapsed seconds; each mutator only edits an Active state
     * whose session id matches the row it wrote.
     */
    private val _state = MutableStateFlow<SessionState>(SessionState.None)
    val state: StateFlow<SessionState> = _state.asStateFlow()
    /**
     * Serializes endSession calls so that two concurrent ends cannot both create and then clear
     * pendingFinalFlush, or both complete the same row.
     */
    private val endSessionMutex = Mutex()

    // 后台追踪 Service 是否处于运行状态
    @Volatile
    private var serviceActive: Boolean = false

    // 等待 Service 完成 final flush 的结果 成功表示落盘完成 失败带原因
    private var pendingFinalFlush: CompletableDeferred<Result<Unit>>? = null

    // 暂停 session: pause_segments 追加开放 segment 状态转 paused
    suspend fun pauseSession(): BirdingSession? = withContext(Dispatchers.IO) {
        val entity = sessionDao.fetchActiveSession() ?: return@withContext null
        val active = entity.toDomain()
        // Only an Active session can be paused; a Paused or other status returns null and nothing
        // is written.
        if (active.status != SessionStatus.Active) return@withContext null
        val now = Clock.System.now()
        // Appends an open segment with only its pause instant set, e.g. [] becomes
        // [PauseSegment(10:00)], which continueSession later closes.
        val segments = active.pauseSegments + PauseSegment(now)
        val json = Json.encodeToString(segments)
        sessionDao.updateStatusAndPauseSegments(
            id = active.id,
            status = SessionStatus.Paused.rawValue,
            pauseSegments = json,
            nowMs = nowMs(),
        )
        val updated = active.copy(status = SessionStatus.Paused, pauseSegments = segments)
        // 暂停前先触发后台 Service 把内存追踪点写入数据库 再停用 Service
        flushAndStopLocationService()
        // The state may have been cleared or replaced while this call ran; in that case it is left
        // as it is rather than overwritten with this session.
        _state.update { current ->
            if (current !is SessionState.Active || current.session.id != active.id) {
                return@update current
            }
            current.copy(
                session = updated,
                elapsedSeconds = effectiveElapsedSeconds(updated, now),
            )
        }
        updated
    }

    // 继续 session: 关闭最后一个开放 segment 状态回到 active
    suspend fun continueSession(): BirdingSession? = withContext(Dispatchers.IO) {
        val entity = sessionDao.fetchActiveSession() ?: return@withContext null
        val active = entity.toDomain()
        // Only a Paused session can continue; an Active session returns null unchanged.
        if (active.status != SessionStatus.Paused) return@withContext null
        val now = Clock.System.now()
        val segments = active.pauseSegments.toMutableList()
        // With no segment recorded there is nothing to close, so the call returns null and writes
        // nothing.
        val last = segments.removeLastOrNull() ?: return@withContext null
        // Replaces the last segment with a closed copy, e.g. [(09:00,09:05),(10:00,null)] becomes
        // [(09:00,09:05),(10:00,10:20)], so elapsed time excludes 10:00 to 10:20.
        segments += last.copy(resumedAt = now)
        val json = Json.encodeToString(segments)
        sessionDao.updateStatusAndPauseSegments(
            id = active.id,
            status = SessionStatus.Active.rawValue,
            pauseSegments = json,
            nowMs = nowMs(),
        )
        val updated = active.copy(status = SessionStatus.Active, pauseSegments = segments)
        startLocationService()
        _state.update { current ->
            if (current !is SessionState.Active || current.session.id != active.id) {
                return@update current
            }
            current.copy(
                session = updated,
                elapsedSeconds = effectiveElapsedSeconds(updated, now),
            )
        }
        updated
    }

    private fun startLocationService() {
        // Set before the start attempt so the flag reads true while the service is coming up; it
        // is reset if the start throws.
        serviceActive = true
        runCatching {
            val intent = Intent(context, SessionLocationService::class.java)
            context.startForegroundService(intent)
        }.onFailure {
            Timber.w(it, "Failed to start SessionLocationService")
            serviceActive = false
        }
    }

    // 由 Service 在 final flush 完成后调用
    fun notifyFinalFlushComplete(result: Result<Unit>): Boolean {
        // Returns false when nobody is waiting (no pause or end in progress) or the deferred was
        // already completed; a true result means a waiting pause or end will resume with this
        // result.
        return pendingFinalFlush?.complete(result) == true
    }

    private fun stopLocationService() {
        // Cleared first, so later pause and end calls skip the flush handshake even if stopService
        // throws.
        serviceActive = false
        runCatching {
            context.stopService(Intent(context, SessionLocationService::class.java))
        }.onFailure {
            Timber.w(it, "Failed to stop SessionLocationService")
        }
    }

    suspend fun switchHotspot(
        sessionId: String,
        locationName: String,
        hotspotId: String?,
    ): BirdingSession = withContext(Dispatchers.IO) {
        // The read and the update share one transaction so the copy is based on the row as it is
        // at write time; a missing id throws and nothing is written.
        val updated = recordsDatabase.withTransaction {
            val existing = sessionDao.fetchById(sessionId)
                ?: throw IllegalArgumentException("Session not found: $sessionId")
            val switched = existing.toDomain().copy(
                locationName = locationName,
                hotspotId = hotspotId,
            )
            // Passing the existing row keeps its GPS track bytes and cloud sync time, which the
            // domain model does not carry.
            sessionDao.update(switched.toEntity(nowMs(), existing))
            switched
        }
        _state.update { current ->
            if (current !is SessionState.Active || current.session.id != sessionId) {
                return@update current
            }
            current.copy(session = updated)
        }
        updated
    }

    suspend fun endSession(
        companionCount: Int?,
        isComplete: Boolean,
        notes: String?,
        endTime: Instant = Clock.System.now(),
    ): BirdingSession? = withContext(Dispatchers.IO) {
        // The whole end sequence runs under the mutex; with no active row it returns null without
        // touching the service.
        endSessionMutex.withLock {
            val entity = sessionDao.fetchActiveSession() ?: return@withLock null

            // Service 在跑时 先等待 final flush 完成 再标记 completed
            if (serviceActive) {
                val flushResult: Result<Unit> = try {
                    // A fresh deferred is published before the service is told to flush, so the
                    // service's notifyFinalFlushComplete call always has something to complete.
                    pendingFinalFlush = CompletableDeferred()
                    val intent = Intent(context, SessionLocationService::class.java)
                        .setAction(SessionLocationService.ACTION_FLUSH_AND_STOP)
                    context.startService(intent)
                    // Waits at most FINAL_FLUSH_TIMEOUT_MS; a timeout becomes a failure whose
                    // message contains "timed out", which the check below treats differently from
                    // other errors.
                    withTimeoutOrNull(FINAL_FLUSH_TIMEOUT_MS) {
                        pendingFinalFlush?.await()
                    } ?: Result.failure(IllegalStateException("final flush timed out"))
                } catch (e: Exception) {
                    Result.failure(e)
                } finally {
                    // Cleared on every path so a late report from the service completes nothing
                    // and notifyFinalFlushComplete returns false.
                    pendingFinalFlush = null
                }
                if (flushResult.isFailure) {
                    val error = flushResult.exceptionOrNull()
                    // 非超时的失败 保持 active 供用户重试
                    if (error?.message?.contains("timed out") != true) {
                        Timber.w(error, "结束 session 前 final flush 失败,保持 active 供用户重试")
                        startLocationService()
                        throw IllegalStateException("轨迹保存失败,请重试结束", error)
                    }
                    // 超时视为 Service 未运行 降级继续完成 session
                    Timber.w("final flush 超时,Service 可能未运行,降级直接完成 session")
                    // A timeout is taken to mean the service is not running, so the end continues
                    // and the flag is cleared.
                    serviceActive = false
                }
            }

            val session = entity.toDomain()
            // A session ended while paused gets its open segment closed at endTime, so the pause
            // counts up to the end and not beyond.
            val closedSegments = closePauseSegments(session.pauseSegments, endTime)
            // Null is written when there were no pauses, matching how toEntity stores an empty
            // segment list.
            val json = if (closedSegments.isNotEmpty()) {
                Json.encodeToString(closedSegments)
            } else {
                null
            }
            // The status, end fields and closed segments are written in one DAO call, so the row
            // is either fully completed or left active.
            try {
                sessionDao.completeSession(
                    id = entity.id,
                    endTime = endTime,
                    companionCount = companionCount,
                    isComplete = isComplete,
                    notes = notes,
                    status = SessionStatus.Completed.rawValue,
                    pauseSegments = json,
                    nowMs = nowMs(),
                )
            } catch (error: Exception) {
                // 标记 completed 失败 恢复追踪并保持 active
                Timber.w(error, "final flush 已成功但标记 completed 失败,恢复追踪并保持 active")
                // The track was already flushed and the service stopped, so tracking is resumed
                // before the error is rethrown and the row stays active.
                startLocationService()
                throw error
            }
            // The state is cleared only after the row is marked completed, so observers never see
            // None while the database still has an active session.
            _state.value = SessionState.None
            serviceActive = false

            // Tells the service to stop now that the session is finished; it is sent after the
            // flag is cleared and the row is completed.
            val intent = Intent(context, SessionLocationService::class.java)
                .setAction(SessionLocationService.ACTION_STOP_AFTER_COMPLETED)
            context.startService(intent)

            // Re-reads the row so the returned session carries the stored end time, status and
            // segments rather than the pre-end copy.
            sessionDao.fetchById(entity.id)?.toDomain()
        }
    }

    // 关闭最后一个仍开放的 pause segment
    private fun closePauseSegments(
        segments: List<PauseSegment>,
        now: Instant,
    ): List<PauseSegment> {
        // Only a trailing open segment is closed; e.g. [(9:00,9:10)] is returned unchanged, while
        // [(9:00,null)] ends at now.
        if (segments.isNotEmpty() && segments.last().resumedAt == null) {
            return segments.dropLast(1) + segments.last().copy(resumedAt = now)
        }
        return segments
    }

    // 请求 Service 落盘后停止 超时或失败时仅记录日志
    private suspend fun flushAndStopLocationService() {
        // With no service running there are no buffered points, so pausing skips the handshake
        // entirely.
        if (!serviceActive) return
        try {
            pendingFinalFlush = CompletableDeferred()
            val intent = Intent(context, SessionLocationService::class.java)
                .setAction(SessionLocationService.ACTION_FLUSH_AND_STOP)
            context.startService(intent)
            // A null result means the timeout passed; the pause still goes ahead, and any points
            // not yet flushed are only logged, not retried.
            val result = withTimeoutOrNull(FINAL_FLUSH_TIMEOUT_MS) {
                pendingFinalFlush?.await()
            }
            if (result == null) {
                Timber.w("pause flush 超时,降级直接停服务")
            }
        } catch (e: Exception) {
            Timber.w(e, "pause flush 失败")
        } finally {
            pendingFinalFlush = null
            // Cleared in finally, so after a pause the service counts as stopped whether or not
            // the flush reported back.
            serviceActive = false
        }
    }

    suspend fun restoreActiveSession(): Boolean = withContext(Dispatchers.IO) {
        // An already loaded session is not reloaded, so in-memory observations and track are not
        // replaced; false also means no row was found.
        if (_state.value is SessionState.Active) return@withContext false
        val entity = sessionDao.fetchActiveSession() ?: return@withContext false
        val observations = observationDao.fetchBySessionId(entity.id).map { it.toDomain() }
        // A session with no stored track bytes starts with an empty track instead of null.
        val gpsTrack = entity.gpsTrackData?.let { GpsTrack.fromBytes(it) }
            ?: GpsTrack(points = emptyList())
        val session = entity.toDomain()
        _state.value = SessionState.Active(
            session,
            observations,
            gpsTrack,
            effectiveElapsedSeconds(session),
        )
        // A paused session is restored without tracking; continueSession starts the service when
        // it resumes.
        if (session.status != SessionStatus.Paused) {
            startLocationService()
        }
        return@withContext true
    }

    suspend fun cancelActiveSession() {
        withContext(Dispatchers.IO) {
            // Prefers the loaded session and falls back to the database's active row; with neither
            // there is nothing to cancel.
            val current = _state.value as? SessionState.Active
            val sessionId = current?.session?.id
                ?: sessionDao.fetchActiveSession()?.id
                ?: return@withContext
            deleteSession(sessionId)
        }
    }

    suspend fun startSession(
        locationName: String,
        hotspotId: String? = null,
        startTime: Instant = Clock.System.now(),
    ): BirdingSession = withContext(Dispatchers.IO) {
        // 已有进行中的 session 时直接复用
        val existing = _state.value
        // Returns the running session and ignores the new location and start time, so a second
        // start never creates a second row.
        if (existing is SessionState.Active) {
            return@withContext existing.session
        }

        val session = BirdingSession(
            locationName = locationName,
            hotspotId = hotspotId,
            startTime = startTime,
        )
        // The row is inserted before the state changes and before tracking starts, so the service
        // always has a row to attach points to.
        sessionDao.insert(session.toEntity(nowMs()))
        _state.value = SessionState.Active(
            session,
            emptyList(),
            GpsTrack(points = emptyList()),
            0L,
        )
        startLocationService()
        session
    }

    suspend fun appendObservation(
        sessionId: String,
        speciesId: String,
        count: Int = 1,
        recordedAt: Instant = Clock.System.now(),
    ): BirdObservation = withContext(Dispatchers.IO) {
        val sessionEntity = sessionDao.fetchById(sessionId)
            ?: throw IllegalArgumentException("Session not found: $sessionId")
            // Observations are refused while paused; the session must be active or in any other
            // non-paused status to accept them.
            if (SessionStatus.fromRaw(sessionEntity.status) == SessionStatus.Paused) {
                throw IllegalArgumentException("Cannot record species while session is paused")
            }
        val observation = BirdObservation(
            sessionId = sessionEntity.id,
            speciesId = speciesId,
            count = count,
            recordedAt = recordedAt,
        )
        // Validation runs before the insert, so a bad id, zero count or unknown species throws and
        // writes nothing.
        validateObservationPayload(listOf(observation))
        observationDao.insert(observation.toEntity(nowMs()))
        _state.update { current ->
            if (current !is SessionState.Active || current.session.id != sessionEntity.id) {
                return@update current
            }
            current.copy(observations = current.observations + observation)
        }
        observation
    }

    suspend fun updateObservationCount(id: String, count: Int) {
        withContext(Dispatchers.IO) {
            // An unknown id is silently ignored; the count is not validated here.
            val entity = observationDao.fetchAnyById(id) ?: return@withContext
            val observation = entity.toDomain().copy(count = count)
            // Upsert keeps the stored cloud sync time from the existing row and stamps the new
            // update time.
            observationDao.upsert(observation.toEntity(nowMs(), entity))
            updateActiveObservation(observation)
        }
    }

    suspend fun deleteObservation(id: String) {
        withContext(Dispatchers.IO) {
            observationDao.softDeleteById(
                id = id,
                nowMs = nowMs(),
            )
            // Removes the observation from whichever session is loaded, matching only by
            // observation id.
            _state.update { current ->
                if (current !is SessionState.Active) return@update current
                current.copy(observations = current.observations.filterNot { item -> item.id == id })
            }
        }
    }

    suspend fun deleteSession(sessionId: String) {
        withContext(Dispatchers.IO) {
            // session 与其 observations 使用同一时间戳软删
            val now = nowMs()
            // Both soft deletes run in a single transaction, so a session is never deleted while
            // its observations stay.
            recordsDatabase.withTransaction {
                sessionDao.softDeleteById(
                    id = sessionId,
                    nowMs = now,
                )
                observationDao.softDeleteBySessionId(
                    sessionId = sessionId,
                    nowMs = now,
                )
            }
            val current = _state.value
            // Tracking stops only when the deleted session is the one loaded; deleting an older
            // session leaves the current one untouched.
            if (current is SessionState.Active && current.session.id == sessionId) {
                _state.value = SessionState.None
                stopLocationService()
            }
        }
    }

    fun observeObservations(sessionId: String): Flow<List<BirdObservation>> =
        observationDao.observeBySessionId(sessionId)
            .map { observations -> observations.map { it.toDomain() } }

    suspend fun fetchObservations(sessionId: String): List<BirdObservation> =
        withContext(Dispatchers.IO) {
            observationDao.fetchBySessionId(sessionId).map { it.toDomain() }
        }

    fun observeSessions(): Flow<List<BirdingSession>> =
        sessionDao.observeAll()
            .map { sessions -> sessions.map { it.toDomain() } }

    // Observations too: History builds each row's species and bird counts from them.
    fun observeCompletedSessions(): Flow<List<BirdingSession>> =
        recordsDatabase.invalidationTracker.createFlow("birding_sessions", "observations")
            .map { fetchCompletedSessions() }

    /**
     * Reads the completed list on IO; observeCompletedSessions calls this again each time either
     * table changes.
     */
    suspend fun fetchCompletedSessions(): List<BirdingSession> =
        withContext(Dispatchers.IO) {
            sessionDao.fetchCompletedSessions().map { it.toDomain() }
        }

    /**
     * Emits again whenever the DAO's query result changes, so the flag follows new and deleted
     * observations.
     */
    fun observeIsInLifeList(speciesId: String): Flow<Boolean> =
        observationDao.observeHasCompletedObservation(speciesId)

    suspend fun fetchSessionStats(sessionId: String): ObservationStats =
        withContext(Dispatchers.IO) {
            observationDao.fetchSessionStats(sessionId).toDomain()
        }

    suspend fun fetchAllTimeStats(): ObservationStats =
        withContext(Dispatchers.IO) {
            observationDao.fetchAllTimeStats().toDomain()
        }

    suspend fun fetchSession(id: String): BirdingSession? =
        withContext(Dispatchers.IO) {
            sessionDao.fetchById(id)?.toDomain()
        }

    suspend fun fetchLifeList(): List<LifeListEntry> =
        withContext(Dispatchers.IO) {
            observationDao.fetchLifeList().map { row ->
                LifeListEntry(
                    speciesId = row.speciesId,
                    firstSeenDate = row.firstSeenDate,
                    isBeforeRecords = row.isBeforeRecords,
                )
            }
        }

    /**
     * Returns null both for an unknown session and for a session with no stored track.
     */
    suspend fun fetchGpsTrack(sessionId: String): GpsTrack? =
        withContext(Dispatchers.IO) {
            sessionDao.fetchById(sessionId)?.gpsTrackData?.let { GpsTrack.fromBytes(it) }
        }

    suspend fun fetchPreviouslyObservedSpeciesIds(): Set<String> =
        withContext(Dispatchers.IO) {
            observationDao.fetchPreviouslyObservedSpeciesIds().toSet()
        }

    suspend fun fetchHistorySpeciesIds(hotspotId: String, excludeSessionId: String?): List<String> =
        withContext(Dispatchers.IO) {
            // A null exclusion is sent as an empty string, so with no session to exclude every
            // session at the hotspot counts.
            observationDao.fetchSpeciesIdsAtHotspot(hotspotId, excludeSessionId ?: "")
        }

    suspend fun hasObservation(speciesId: String): Boolean =
        withContext(Dispatchers.IO) {
            observationDao.hasCompletedObservation(speciesId)
        }

    suspend fun mergeAndPersistGpsTrack(
        sessionId: String,
        snapshot: List<TrackPoint>,
    ) {
        withContext(Dispatchers.IO) {
            val session = sessionDao.fetchById(sessionId)
                ?: throw IllegalArgumentException("Session not found: $sessionId")
            // The stored track is decoded, or an empty track is used when none exists yet.
            val merged = session
                .gpsTrackData
                ?.let { GpsTrack.fromBytes(it) }
                ?: GpsTrack(points = emptyList())
            // Points are appended, never merged by time; e.g. a stored track of 120 points plus a
            // snapshot of 30 gives 150.
            val updated = merged.copy(points = merged.points + snapshot)
            // The full track is re-encoded and overwritten on every call, so the cost grows with
            // the length of the track.
            sessionDao.updateGpsTrack(sessionId, updated.toBytes(), nowMs())
            _state.update { current ->
                if (current !is SessionState.Active || current.session.id != sessionId) {
                    return@update current
                }
                current.copy(track = updated)
            }
        }
    }

    suspend fun saveSessionWithObservations(
        session: BirdingSession,
        observations: List<BirdObservation>,
    ) {
        withContext(Dispatchers.IO) {
            // Only the session id and the observation fields are checked; the session's own fields
            // are written as given.
            requireLowercaseUuid("session.id", session.id)
            validateObservationPayload(observations)
            val now = nowMs()
            // The session and all observations are written together or not at all.
            recordsDatabase.withTransaction {
                // Each row is matched against its stored version so GPS track bytes and cloud sync
                // times survive the upsert.
                sessionDao.upsert(session.toEntity(nowMs = now, existing = sessionDao.fetchById(session.id)))
                observations.forEach { item ->
                    observationDao.upsert(item.toEntity(now, observationDao.fetchAnyById(item.id)))
                }
            }

            // The loaded session and its observations are replaced whole by what was saved, rather
            // than merged.
            _state.update { current ->
                if (current !is SessionState.Active || current.session.id != session.id) {
                    return@update current
                }
                current.copy(
                    session = session,
                    observations = observations,
                )
            }
        }
    }

    suspend fun saveLiferBeforeRecords(speciesId: String) {
        withContext(Dispatchers.IO) {
            // The species must be a lowercase UUID that exists in the species table before an
            // override is stored.
            validateSpeciesIds(listOf(speciesId))
            val existing = liferOverrideDao.fetchAnyById(speciesId)
            val now = nowMs()
            // Reusing the existing cloudSyncedAt keeps the sync time of a previous override for
            // this species.
            liferOverrideDao.upsert(
                LiferOverrideEntity(
                    speciesId,
                    null,
                    true,
                    now,
                    null,
                    existing?.cloudSyncedAt,
                ),
            )
        }
    }

    suspend fun saveLiferOverride(speciesId: String, overrideDate: String) {
        withContext(Dispatchers.IO) {
            validateSpeciesIds(listOf(speciesId))
            val existing = liferOverrideDao.fetchAnyById(speciesId)
            val now = nowMs()
            liferOverrideDao.upsert(
                LiferOverrideEntity(
                    speciesId,
                    overrideDate,
                    false,
                    now,
                    null,
                    existing?.cloudSyncedAt,
                ),
            )
        }
    }

    suspend fun removeLiferOverride(speciesId: String) {
        withContext(Dispatchers.IO) {
            // Marks the override deleted with the current time rather than removing the row.
            liferOverrideDao.softDeleteById(speciesId, nowMs())
        }
    }

    suspend fun saveObservation(observation: BirdObservation) {
        withContext(Dispatchers.IO) {
            validateObservationPayload(listOf(observation))
            // The existing row, even one that is soft-deleted, supplies the cloud sync time to
            // keep.
            val existing = observationDao.fetchAnyById(observation.id)
            observationDao.upsert(observation.toEntity(nowMs(), existing))
            updateActiveObservation(observation)
        }
    }

    // 用新值替换 active session 中同 id 的 observation
    private fun updateActiveObservation(observation: BirdObservation) {
        // The old copy is removed by id and the new one appended, so an edited observation moves
        // to the end of the list.
        _state.update { current ->
            if (current !is SessionState.Active || current.session.id != observation.sessionId) {
                return@update current
            }
            current.copy(
                observations = current.observations.filterNot { item -> item.id == observation.id } + observation,
            )
        }
    }

    private suspend fun validateObservationPayload(observations: List<BirdObservation>) {
        observations.forEach { observation ->
            requireLowercaseUuid("observation.id", observation.id)
            requireLowercaseUuid("observation.session_id", observation.sessionId)
            require(observation.count > 0) { "Observation count must be positive" }
        }
        // Species ids are checked in one batch after all per-item checks have passed.
        validateSpeciesIds(observations.map { it.speciesId })
    }

    private suspend fun validateSpeciesIds(speciesIds: List<String>) {
        // Duplicates collapse first, so two observations of one species cost one lookup; an empty
        // list returns at once.
        val distinct = speciesIds.distinct()
        if (distinct.isEmpty()) return
        distinct.forEach { requireLowercaseUuid("species_id", it) }
        val known = speciesDao.fetchByIds(distinct).map { it.id }.toSet()
        // E.g. ids [a, b] where only a is stored leaves [b], and the write is refused naming b.
        val missing = distinct.filterNot { it in known }
        if (missing.isNotEmpty()) {
            Timber.w("Reject record write for missing species: %s", missing.joinToString())
            throw IllegalArgumentException("Unknown species_id: ${missing.joinToString()}")
        }
    }

    /**
     * Wall-clock milliseconds used as the update and delete timestamp on written rows.
     */
    private fun nowMs(): Long = System.currentTimeMillis()

    private fun requireLowercaseUuid(fieldName: String, value: String) {
        // Uppercase letters fail the check, so an id in uppercase is refused even if it is
        // otherwise valid.
        if (LOWERCASE_UUID.matches(value)) return
        Timber.w("Reject invalid %s: %s", fieldName, value)
        throw IllegalArgumentException("$fieldName must be a lowercase UUID")
    }

    /**
     * The domain session has no track field, so the track bytes are copied from the existing row
     * or left null for a new one.
     */
    private fun BirdingSession.toEntity(
        nowMs: Long,
        existing: BirdingSessionEntity? = null,
    ): BirdingSessionEntity =
        BirdingSessionEntity(
            id,
            locationName,
            hotspotId,
            startTime,
            endTime,
            companionCount,
            isComplete,
            notes,
            existing?.gpsTrackData,
            status.rawValue,
            if (pauseSegments.isEmpty()) null else Json.encodeToString(pauseSegments),
            nowMs,
            null,
            existing?.cloudSyncedAt,
        )

    /**
     * Keeps the existing cloudSyncedAt so a local edit does not erase when the row was last
     * synced.
     */
    private fun BirdObservation.toEntity(
        nowMs: Long,
        existing: ObservationEntity? = null,
    ): ObservationEntity =
        ObservationEntity(
            id,
            sessionId,
            speciesId,
            count,
            recordedAt,
            nowMs,
            null,
            existing?.cloudSyncedAt,
        )

    private fun ObservationStatsRow.toDomain(): ObservationStats =
        ObservationStats(
            speciesCount = speciesCount,
            totalCount = totalCount,
        )

    private companion object {
        // Bounds how long pause and end wait for the service's flush report before going on.
        const val FINAL_FLUSH_TIMEOUT_MS = 3_000L

        // Anchored pattern for 8-4-4-4-12 lowercase hex groups, e.g. "0f8e...-...": any uppercase
        // letter or missing hyphen fails.
        val LOWERCASE_UUID = Regex(
            "^[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}$",
        )
    }
}
