/*
 * Wraps a species so that a call with no arguments passes its id to the decrement callback.
 */
package com.ixrilia.android.feature.session

import com.ixrilia.android.core.data.model.Species

class DecrementSpeciesAction(
    private val onDecrementSpecies: (String) -> Unit,
    private val item: Species,
) : () -> Unit {
    override fun invoke() {
        onDecrementSpecies(item.id)
    }
}
