/*
 * Binds one species to the history-add callback, so invoking it needs no arguments.
 */
package com.ixrilia.android.feature.session

import com.ixrilia.android.core.data.model.Species

class HistoryAddAction(
    private val onHistoryAdd: (Species) -> Unit,
    private val item: Species,
) : () -> Unit {
    override fun invoke() {
        onHistoryAdd(item)
    }
}
