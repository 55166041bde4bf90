/*
 * Maps a list index to a content type by applying the per-species function to items at that index.
 */
package com.ixrilia.android.feature.session

import com.ixrilia.android.core.data.model.Species

class SessionSpeciesListContentTypeAtAlt(
    private val contentType: (Species) -> Any?,
    private val items: List<Species>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
