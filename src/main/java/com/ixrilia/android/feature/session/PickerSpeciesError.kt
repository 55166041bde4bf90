/*
 * Logs a failed species search for the active session and emits an empty list, so collectors still
 * receive a value.
 */
package com.ixrilia.android.feature.session

import com.ixrilia.android.core.data.model.Species
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<List<Species>>.emitPickerSpeciesError(throwable: Throwable) {
        Timber.w(throwable, "Failed to search species for active session")
        emit(emptyList())
    }
