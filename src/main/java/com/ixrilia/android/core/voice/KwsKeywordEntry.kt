/*
 * Immutable keyword name with its ppinyin string, compared by value.
 */
package com.ixrilia.android.core.voice

data class KwsKeywordEntry(val name: String, val ppinyin: String)
