/*
 * Adapts a per-item key lambda to an index lookup over items.
 */
package com.ixrilia.android.feature.history

internal class LifeListContentKeyFunction(private val key: (LifeListItem) -> Any, private val items: List<LifeListItem>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
