/*
 * Lets a lazy list ask, by position, for the key of the hotspot there.
 */
package com.ixrilia.android.shared.ui.component

import com.ixrilia.android.core.data.model.Hotspot

class HotspotItemKeyLookup(
    private val key: (Hotspot) -> Any,
    private val items: List<Hotspot>,
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(items[i])
}
