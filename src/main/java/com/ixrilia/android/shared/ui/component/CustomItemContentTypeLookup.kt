/*
 * Maps a lazy-list index to the content type of the hotspot stored at that position.
 */
package com.ixrilia.android.shared.ui.component

import com.ixrilia.android.core.data.model.Hotspot

class CustomItemContentTypeLookup(
    private val contentType: (Hotspot) -> Any?,
    private val items: List<Hotspot>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
