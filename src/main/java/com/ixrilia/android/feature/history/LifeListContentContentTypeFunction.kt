/*
 * Adapts a per-item content-type lambda to an index lookup over items.
 */
package com.ixrilia.android.feature.history

internal class LifeListContentContentTypeFunction(private val contentType: (LifeListItem) -> Any?, private val items: List<LifeListItem>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
