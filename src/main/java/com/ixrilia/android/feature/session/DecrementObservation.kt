/*
 * Lowers an observation's count by one, or deletes the observation when the count is one or less,
 * and reports any failure through the UI state.
 */
package com.ixrilia.android.feature.session

import com.ixrilia.android.core.data.model.BirdObservation
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun decrementObservation(observation: BirdObservation, model: SessionViewModel) {
        try {
            // A count of 3 becomes 2, while a count of 1 (or 0) goes to deletion rather than to
            // zero.
            if (observation.count > 1) {
                model.sessionRepository.updateObservationCount(observation.id, observation.count - 1)
            } else {
                model.sessionRepository.deleteObservation(observation.id)
            }
        } catch (throwable: Throwable) {
            Timber.w(throwable, "Failed to decrement observation")
            model._uiState.update {
                it.copy(
                    errorMessage = "更新数量失败",
                )
            }
        }
    }
