/*
 * Contract for turning a bitmap into recognized text, suspending while it runs.
 */
package com.ixrilia.android.core.ocr

import android.graphics.Bitmap

interface OcrService {
    suspend fun recognizeText(bitmap: Bitmap): String
}
