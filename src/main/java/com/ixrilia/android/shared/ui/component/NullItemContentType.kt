/*
 * Content-type function that ignores its item and always returns null.
 */
package com.ixrilia.android.shared.ui.component

object NullItemContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
