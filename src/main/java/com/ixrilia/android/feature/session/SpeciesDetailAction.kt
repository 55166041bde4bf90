/*
 * Binds one species to the detail callback and passes only its id when invoked.
 */
package com.ixrilia.android.feature.session

import com.ixrilia.android.core.data.model.Species

class SpeciesDetailAction(
    private val onSpeciesDetail: (String) -> Unit,
    private val item: Species,
) : () -> Unit {
    override fun invoke() {
        onSpeciesDetail(item.id)
    }
}
