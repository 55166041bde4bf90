/*
 * Turns a list index into a key by applying key to the Hotspot stored there.
 */
package com.ixrilia.android.feature.explore

import com.ixrilia.android.core.data.model.Hotspot

class HotspotItemKey6(private val key: (Hotspot) -> Any?, private val items: List<Hotspot>) : (@ParameterName(name = "index") Int) -> Any? {
    override operator fun invoke(index: Int): Any? = key(items[index])
}
