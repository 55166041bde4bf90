/*
 * Converts text to a pinyin string; AndroidChinesePinyinConverter implements it.
 */
package com.ixrilia.android.core.voice

interface ChinesePinyinConverter {
    fun toPinyin(text: String): String
}
