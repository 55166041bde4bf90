/*
 * An OcrService that recognizes nothing: every call fails with a default CbrImportError.OcrFailed.
 */
package com.ixrilia.android.core.ocr

import android.graphics.Bitmap
import com.ixrilia.android.core.cbr.CbrImportError

class StubOcrService : OcrService {
    override suspend fun recognizeText(bitmap: Bitmap): String =
        throw CbrImportError.OcrFailed()
}
