/*
 * Turns a list index into a content type by applying contentType to the Hotspot stored there.
 */
package com.ixrilia.android.feature.explore

import com.ixrilia.android.core.data.model.Hotspot

class HotspotItemType7(private val contentType: (Hotspot) -> Any?, private val items: List<Hotspot>) : (@ParameterName(name = "index") Int) -> Any? {
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
