package com.ixrilia.android.feature.explore

private class IndexedItemPlaceholder(
    private val items: List<Any>
) : (Int) -> Any? {
    // Items have no content type; the lookup only checks the index.
    override fun invoke(index: Int): Any? {
        // Reading the item makes an out-of-range index throw, as keys do.
        items[index]
        return null
    }
}
