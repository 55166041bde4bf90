package com.ixrilia.android.core.cbr

import android.net.Uri

/**
 * Turns a picked CBR report screenshot into a parsed, catalogue-matched import result.
 * Failures arrive as [CbrImportError].
 */
interface CbrImporter {
    suspend fun importFromUri(uri: Uri): CbrImportResult
}
