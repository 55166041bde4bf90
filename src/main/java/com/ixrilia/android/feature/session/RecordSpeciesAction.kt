/*
 * Binds one species to the record callback and passes the whole Species when invoked.
 */
package com.ixrilia.android.feature.session

import com.ixrilia.android.core.data.model.Species

class RecordSpeciesAction(
    private val onRecordSpecies: (Species) -> Unit,
    private val item: Species,
) : () -> Unit {
    override fun invoke() {
        onRecordSpecies(item)
    }
}
