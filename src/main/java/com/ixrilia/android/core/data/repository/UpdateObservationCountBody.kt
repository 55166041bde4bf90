package com.ixrilia.android.core.data.repository

import com.ixrilia.android.core.data.database.entity.toDomain

/**
 * updateObservationCount body: sets an observation's count, then refreshes it in the active session state.
 */
internal suspend fun SessionRepository.updateObservationCountBody(count: Int, id: String) {
    require(count > 0) { "Observation count must be positive" }
    observationDao.updateCount(id = id, count = count, updatedAt = nowMs())
    // If no row has this id after the update, the active state is left as it was.
    observationDao.fetchById(id)?.toDomain()?.let { updateActiveObservation(it) }
}
