/*
 * Soft-deletes a session and then its observations, stamping both with nowMs.
 */
package com.ixrilia.android.core.data.repository

internal suspend fun SessionRepository.deleteSessionRows(sessionId: String, nowMs: Long) {
    sessionDao.softDeleteById(sessionId, nowMs)
    observationDao.softDeleteBySessionId(sessionId, nowMs)
}
