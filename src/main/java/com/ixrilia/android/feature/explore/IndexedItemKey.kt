/*
 * Adapts a two-argument key function into a per-index lookup over a fixed list.
 */
package com.ixrilia.android.feature.explore

private class IndexedItemKey(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
