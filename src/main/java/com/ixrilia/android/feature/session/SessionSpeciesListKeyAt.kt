/*
 * Adapts a per-species key function to index form by reading items at that index.
 */
package com.ixrilia.android.feature.session

import com.ixrilia.android.core.data.model.Species

class SessionSpeciesListKeyAt(
    private val key: (Species) -> Any,
    private val items: List<Species>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
