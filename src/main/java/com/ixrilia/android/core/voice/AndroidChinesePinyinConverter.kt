/*
 * Turns Chinese text into lowercase, toneless ASCII pinyin with single spaces between tokens,
 * using one ICU transliterator built on first use.
 */
package com.ixrilia.android.core.voice

import android.icu.text.Transliterator
import java.util.Locale
import kotlin.LazyThreadSafetyMode

object AndroidChinesePinyinConverter : ChinesePinyinConverter {
    /**
     * PUBLICATION lets concurrent first calls each build an instance, but only one is kept.
     */
    private val transliterator: Transliterator by lazy(LazyThreadSafetyMode.PUBLICATION) {
        Transliterator.getInstance("Han-Latin; Latin-ASCII; NFD; [:Nonspacing Mark:] Remove; NFC")
    }
    private val apostropheRegex: Regex = Regex("[’']")
    private val whitespaceRegex: Regex = Regex("\\s+")

    override fun toPinyin(text: String): String = transliterator.transliterate(text)
        .replace(apostropheRegex, " ")
        .replace("ü", "u")
        .replace("v", "u")
        .lowercase(Locale.ROOT)
        .split(whitespaceRegex)
        .filter { it.isNotBlank() }
        .joinToString(" ")
}
