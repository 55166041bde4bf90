package com.ixrilia.android.core.ocr

import android.icu.text.Transliterator

private val traditionalToSimplifiedTransliterator: Transliterator by lazy(LazyThreadSafetyMode.PUBLICATION) {
    Transliterator.getInstance("Traditional-Simplified")
}

/**
 * Converts traditional Chinese characters in OCR output to simplified ones; other text passes
 * through unchanged.
 */
internal fun traditionalToSimplified(text: String): String =
    traditionalToSimplifiedTransliterator.transliterate(text)
