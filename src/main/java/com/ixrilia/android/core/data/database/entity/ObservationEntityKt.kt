/*
 * Maps a stored observation row to the BirdObservation model, dropping the update, deletion and
 * sync timestamps.
 */
package com.ixrilia.android.core.data.database.entity

import com.ixrilia.android.core.data.model.BirdObservation

fun ObservationEntity.toDomain() = BirdObservation(
    id = id,
    sessionId = sessionId,
    speciesId = speciesId,
    count = count,
    recordedAt = recordedAt,
)
