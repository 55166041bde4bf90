/*
 * Pairs a life list entry with its species as one list element.
 */
package com.ixrilia.android.feature.history

import com.ixrilia.android.core.data.model.LifeListEntry
import com.ixrilia.android.core.data.model.Species

data class LifeListItem(
    val entry: LifeListEntry,
    val species: Species,
)
