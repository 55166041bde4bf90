/*
 * Adapts a string collector so that each emitted value, cast to SessionUiState, is forwarded as
 * its picker query.
 */
package com.ixrilia.android.feature.session

import kotlinx.coroutines.flow.FlowCollector

class PickerQueryCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as SessionUiState).pickerQuery)
    }
}
