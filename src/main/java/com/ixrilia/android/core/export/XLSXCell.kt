/*
 * Models a spreadsheet cell as either text or a double-precision number.
 */
package com.ixrilia.android.core.export

sealed interface XLSXCell {
    data class Text(val value: String) : XLSXCell
    data class Number(val value: Double) : XLSXCell
}
