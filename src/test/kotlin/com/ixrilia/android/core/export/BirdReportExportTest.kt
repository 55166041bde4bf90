/*
 * Exports a completed session with two observations through the export service and reads the
 * result back as a zip. The check follows the Open XML package relationships from the root to the
 * workbook and then to its only sheet. The species map comes from the repository, so the export
 * can turn each id into its Chinese name. The expected sheet has a header row of name and count,
 * then one row per observation in the order the observations were given.
 */
package com.ixrilia.android.core.export

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.core.data.BULBUL
import com.ixrilia.android.core.data.SPARROW
import com.ixrilia.android.core.data.appGraph
import com.ixrilia.android.core.data.model.BirdObservation
import com.ixrilia.android.core.data.model.BirdingSession
import com.ixrilia.android.core.data.model.SessionStatus
import dagger.hilt.android.EntryPointAccessors
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.w3c.dom.Element

@RunWith(AndroidJUnit4::class)
class BirdReportExportTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val exportService = EntryPointAccessors.fromApplication(app, ExportEntryPoint::class.java).exportService()

    @Test
    fun birdReportXlsxIsAWorkbookWithTheSpeciesAndCounts() = runBlocking {
        // The !! makes a species missing from the catalogue fail here, before the export ever
        // runs.
        val species = listOf(SPARROW, BULBUL).associateWith { appGraph.speciesRepository().fetchById(it)!! }
        val session = BirdingSession(
            locationName = "玄武湖", startTime = Instant.parse("2024-05-01T07:30:00Z"), status = SessionStatus.Completed,
        )
        // The sparrow is listed first, so its row is expected before the bulbul's. Both
        // observations reuse the session's id and its start time.
        val observations = listOf(SPARROW to 12, BULBUL to 3).map { (id, count) ->
            BirdObservation(sessionId = session.id, speciesId = id, count = count, recordedAt = session.startTime)
        }
        val file = exportService.exportToBirdReport(session, observations, species)

        // The local xml helper opens a zip entry by its path and returns the parsed root element.
        // If the entry is absent, getEntry returns null and the read fails.
        val rows = ZipFile(file).use { zip ->
            fun xml(name: String) = zip.getInputStream(zip.getEntry(name))
                .use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it).documentElement }
            // the package points at the workbook, the workbook's relationship at its one sheet
            val workbook = xml("_rels/.rels").getElementsByTagName("Relationship").let { it.item(0) as Element }.getAttribute("Target")
            // This Target is relative to the xl folder, so the sheet is later read with an "xl/"
            // prefix.
            val sheet = xml("xl/_rels/workbook.xml.rels").getElementsByTagName("Relationship").let { it.item(0) as Element }.getAttribute("Target")
            // Only the first sheet element is inspected, and its name attribute must be Sheet1.
            assertEquals("Sheet1", (xml(workbook).getElementsByTagName("sheet").item(0) as Element).getAttribute("name"))
            // A c element's textContent is its value text. The Chinese names therefore match only
            // if they are written into the cells themselves, not referenced by index from a shared
            // string table.
            val rowNodes = xml("xl/$sheet").getElementsByTagName("row")
            (0 until rowNodes.length).map { i ->
                val cells = (rowNodes.item(i) as Element).getElementsByTagName("c")
                (0 until cells.length).map { j -> cells.item(j).textContent }
            }
        }
        // Counts are compared as cell text, so 12 and 3 are expected as the strings "12" and "3".
        assertEquals(listOf(listOf("中文名", "数量"), listOf("麻雀", "12"), listOf("白头鹎", "3")), rows)
    }
}
