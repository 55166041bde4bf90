package com.ixrilia.android.core.cbr

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import com.ixrilia.android.core.ocr.OcrService
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Decodes the picked image, reads its text with [OcrService], parses it with [CbrTextParser] and
 * matches the species entries to the local catalogue with [CbrSpeciesMatcher].
 */
class CbrImportService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val ocrService: OcrService,
    private val speciesMatcher: CbrSpeciesMatcher,
) : CbrImporter {

    override suspend fun importFromUri(uri: Uri): CbrImportResult {
        val bitmap = withContext(Dispatchers.IO) {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } ?: throw CbrImportError.OcrFailed(IOException("cannot decode image: $uri"))
        val text = try {
            ocrService.recognizeText(bitmap)
        } finally {
            bitmap.recycle()
        }
        val parsed = CbrTextParser.parse(text)
        return parsed.copy(speciesEntries = speciesMatcher.match(parsed.speciesEntries))
    }
}
