/*
 * Tests the export sheet opened from a session's detail, in three formats (eBird CSV, KMZ track
 * and an xlsx workbook) plus the quoting of a place that contains a comma. export drives the sheet
 * and catches the ACTION_CHOOSER intent the app starts. It reads the shared file back through the
 * content URI inside that intent, so the bytes pass through FileProvider as a receiving app would
 * get them. Zipped formats go through unzip, which maps each entry name to its UTF-8 text. The
 * @Before step clears FileProvider's static root cache before each test.
 */
package com.ixrilia.android.feature.history

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.MainActivity
import com.ixrilia.android.core.data.BULBUL
import com.ixrilia.android.core.data.SPARROW
import com.ixrilia.android.core.data.util.TrackPoint
import com.ixrilia.android.testing.await
import com.ixrilia.android.testing.waitForText
import java.util.zip.ZipInputStream
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Export from a session's detail (记录 tab → the row → the share button of its top bar). */
@RunWith(AndroidJUnit4::class)
class ExportSheetTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ConsentGiven()).around(compose)

    /** FileProvider keeps each authority's roots in a static map, while each test's app has folders of its own. */
    @Before
    fun forgetFileProviderRoots() {
        // Without clearing it, a later test's content URIs would resolve against the folders of an
        // earlier test's app, and reading the file back would fail.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }

    /** Exports through the sheet and reads the shared file back through its content URI. */
    private fun export(format: String): ByteArray {
        // Index 1 is the first button after the back arrow, which is the share button of the
        // detail's top bar.
        compose.topBarButton("记录详情", 1).performClick()
        compose.onNodeWithText(format).performClick()
        compose.onNodeWithText("导出").performClick()
        val activity = shadowOf(compose.activity)
        // Other screens of the app may have started activities (e.g. Home's permission request).
        var chooser: Intent? = null
        // Each poll drains the started-activity queue and keeps a chooser if one went by; it
        // repeats until an ACTION_CHOOSER is found.
        compose.await {
            chooser = generateSequence { activity.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        }
        // The chooser wraps the send intent in EXTRA_INTENT; the file's content URI is that
        // intent's EXTRA_STREAM.
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        return compose.activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
    }

    /**
     * readBytes after nextEntry reads only the current entry, so each name maps to its own
     * content.
     */
    private fun unzip(bytes: ByteArray): Map<String, String> = ZipInputStream(bytes.inputStream()).use { zip ->
        generateSequence { zip.nextEntry }.associate { it.name to zip.readBytes().toString(Charsets.UTF_8) }
    }

    @Test
    fun eachFormatWritesTheSession() {
        val records = Records()
        val session = records.seed("西湖", "2024-05-01T07:30", 90, BULBUL to 2, SPARROW to 1)
        // The two track points are 600 seconds apart from the session start, in epoch seconds as
        // the Double that TrackPoint takes.
        val start = session.startTime.epochSeconds.toDouble()
        runBlocking {
            records.sessions.mergeAndPersistGpsTrack(
                session.id,
                listOf(TrackPoint(30.2500, 120.1500, start), TrackPoint(30.2600, 120.1600, start + 600)),
            )
        }
        compose.openSession("西湖")
        compose.waitForText("2 种 · 3 只", substring = true)

        val csv = export("eBird CSV").toString(Charsets.UTF_8).lines()
        assertEquals("\uFEFFCommon Name,Genus,Species,Number,Location,Date,Start Time,Duration,All Obs Reported", csv[0])
        // Compared as a set, so the order of the species rows does not matter.
        assertEquals(
            setOf(
                "Light-vented Bulbul,Pycnonotus,sinensis,2,西湖,2024-05-01,07:30,90,Y",
                "Eurasian Tree Sparrow,Passer,montanus,1,西湖,2024-05-01,07:30,90,Y",
            ),
            csv.drop(1).toSet(),
        )

        val kml = unzip(export("KMZ 轨迹")).getValue("doc.kml")
        // TrackPoint(30.25, 120.15, …) is written as "120.15 30.25 0.0": longitude first, then
        // latitude and altitude.
        assertTrue(kml.contains("<gx:coord>120.15 30.25 0.0</gx:coord>"))
        assertTrue(kml.contains("<gx:coord>120.16 30.26 0.0</gx:coord>"))

        val workbook = unzip(export("观鸟记录中心"))
        assertTrue(workbook.keys.containsAll(listOf("[Content_Types].xml", "xl/workbook.xml", "xl/worksheets/sheet1.xml")))
        val sheet = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(workbook.getValue("xl/worksheets/sheet1.xml").byteInputStream())
        // textContent joins a row's cell texts without a separator, which gives "中文名数量" for the
        // header and "白头鹎2" for a species row.
        val rows = sheet.getElementsByTagName("row").let { list ->
            (0 until list.length).map { i -> list.item(i).textContent }
        }
        assertEquals("中文名数量", rows[0])
        assertEquals(setOf("白头鹎2", "麻雀1"), rows.drop(1).toSet())
    }

    @Test
    fun aPlaceWithACommaStaysOneCsvField() {
        Records().seed("Lake Park, North Gate", "2024-05-01T07:30", 90, SPARROW to 1)
        compose.openSession("Lake Park, North Gate")
        compose.waitForText("1 种 · 1 只", substring = true)

        val csv = export("eBird CSV").toString(Charsets.UTF_8).lines()
        // The comma in the place makes the field quoted, so the row still has nine fields.
        assertEquals("Eurasian Tree Sparrow,Passer,montanus,1,\"Lake Park, North Gate\",2024-05-01,07:30,90,Y", csv[1])
    }
}
