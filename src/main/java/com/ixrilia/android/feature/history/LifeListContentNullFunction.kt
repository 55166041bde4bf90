package com.ixrilia.android.feature.history

// Default content type for lazy list items: every item has none.
internal object LifeListContentNullFunction : (Any?) -> Nothing? {
    /**
     * Null for any input, so no item is told apart by content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
