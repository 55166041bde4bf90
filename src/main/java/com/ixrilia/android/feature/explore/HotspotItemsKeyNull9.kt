/*
 * Ignores its argument and always returns null, whatever item is given.
 */
package com.ixrilia.android.feature.explore

object HotspotItemsKeyNull9 : (@ParameterName(name = "item") Any?) -> Nothing? {
    override operator fun invoke(item: Any?): Nothing? = null
}
