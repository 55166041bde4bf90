package com.ixrilia.android.core.cbr

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.core.data.BULBUL
import com.ixrilia.android.core.data.SPARROW
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * A picked CBR screenshot through the bound importer: decode, OCR (libixrilia_ocr stand-in → Tesseract), parse,
 * match against birds.db. The PNGs were made with ImageMagick:
 * `convert -background white -density 200 pango:"<span font='Sans 14'>$(cat report.txt)</span>" -bordercolor white
 * -border 30 -depth 8 -strip cbr-report.png` (the no-time one without the 观测时间 line).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CbrImportTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val importer = EntryPointAccessors.fromApplication(app, CbrEntryPoint::class.java).cbrImporter()

    private fun picked(name: String): Uri {
        val file = File(app.cacheDir, name)
        javaClass.getResourceAsStream(name)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return Uri.fromFile(file)
    }

    @Test
    fun aReportScreenshotGivesTimesPlaceAndMatchedSpecies() = runBlocking {
        val result = importer.importFromUri(picked("cbr-report.png"))
        assertEquals("1234567", result.reportId)
        assertEquals(LocalDateTime.of(2024, 5, 1, 7, 30), result.startTime)
        assertEquals(LocalDateTime.of(2024, 5, 1, 10, 15), result.endTime)
        val hint = CbrTextParser.extractPlaceHint(result.locationName)
        assertEquals("玄武湖", hint.placeName)
        assertEquals(listOf("江苏省", "南京市", "玄武区"), hint.adminTokens)
        // 普通䴓 Sitta europaea is not in the catalogue: it stays unmatched
        assertEquals(
            listOf(Triple("Passer montanus", SPARROW, 12), Triple("Pycnonotus sinensis", BULBUL, 3), Triple("Sitta europaea", null, 1)),
            result.speciesEntries.map { Triple(it.scientificName, it.matchedSpecies?.id, it.count) },
        )
    }

    @Test
    fun aMergedLineKeepsItsSpacedBinomial() {
        val result = CbrTextParser.parse("观测时间：2024-05-01 07:30\n4512白头鹎Pycnonotus sinensis × 3")
        assertEquals(
            listOf(listOf("4512", "白头鹎", "Pycnonotus sinensis", "3")),
            result.speciesEntries.map { listOf(it.taxonId, it.chineseName, it.scientificName, it.count.toString()) },
        )
    }

    @Test
    fun aScreenshotWithoutTimeEndsInTheParsersError() = runBlocking {
        val error = runCatching { importer.importFromUri(picked("cbr-report-no-time.png")) }.exceptionOrNull()
        assertTrue(error.toString(), error is CbrImportError.ParseFailedNoTime)
    }
}
