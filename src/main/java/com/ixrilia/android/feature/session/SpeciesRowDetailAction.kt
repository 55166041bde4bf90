/*
 * Binds a session row's species to the detail callback and passes its id when invoked.
 */
package com.ixrilia.android.feature.session

import com.ixrilia.android.core.data.model.Species

class SpeciesRowDetailAction(
    private val onSpeciesDetail: (String) -> Unit,
    private val item: Species,
) : () -> Unit {
    override fun invoke() {
        onSpeciesDetail(item.id)
    }
}
