/*
 * Writes a birding session's data to files in the app cache directory in three forms. The first is
 * a two-column spreadsheet of names and counts built with XLSXBuilder. The second is a
 * comma-separated list with one row per observation carrying genus, species, location and timing.
 * The third is a zipped KML track for map viewers. Each method returns the written File, named
 * only by the session's local start date, so a second export of the same kind on the same day
 * replaces the first.
 */
package com.ixrilia.android.core.export

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import com.ixrilia.android.core.data.model.BirdObservation
import com.ixrilia.android.core.data.model.BirdingSession
import com.ixrilia.android.core.data.model.GpsTrack
import com.ixrilia.android.core.data.model.Species
import com.ixrilia.android.core.data.model.effectiveElapsedSeconds
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.inject.Inject
import kotlin.time.toJavaInstant

class ExportService @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Both formatters are pinned to the device zone because the values they format are Instants.
     * Without withZone, formatting an Instant with date or hour fields throws.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        .withZone(ZoneId.systemDefault())

    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
        .withZone(ZoneId.systemDefault())

    /**
     * Export to BirdReport-format XLSX file in the app's cache directory.
     */
    fun exportToBirdReport(
        session: BirdingSession,
        observations: List<BirdObservation>,
        speciesMap: Map<String, Species>
    ): File {
        val dateStr = dateFormatter.format(session.startTime.toJavaInstant())
        val xlsxBuilder = XLSXBuilder()

        // Header row
        xlsxBuilder.addRow(listOf(
            XLSXCell.Text("中文名"),
            XLSXCell.Text("数量")
        ))

        // Data rows
        for (obs in observations) {
            // Observations with no entry in speciesMap are skipped silently, so the sheet can have
            // fewer rows than observations. Counts go in as numeric cells rather than text.
            val species = speciesMap[obs.speciesId] ?: continue
            xlsxBuilder.addRow(listOf(
                XLSXCell.Text(species.displayName),
                XLSXCell.Number(obs.count.toDouble())
            ))
        }

        val file = File(context.cacheDir, "birdreport_${dateStr}.xlsx")
        xlsxBuilder.write(file)
        return file
    }

    /**
     * Export to eBird-format CSV file in the app's cache directory.
     */
    fun exportToEBird(
        session: BirdingSession,
        observations: List<BirdObservation>,
        speciesMap: Map<String, Species>
    ): File {
        val dateStr = dateFormatter.format(session.startTime.toJavaInstant())
        val timeStr = timeFormatter.format(session.startTime.toJavaInstant())
        // Integer division truncates: 359 elapsed seconds gives 5 minutes, and anything under 60
        // seconds gives 0.
        val durationMinutes = (effectiveElapsedSeconds(session) / 60L).toInt()
        // Keeps only the text before the first middle dot, trimmed, so "Park · North Gate" becomes
        // "Park". A name without the dot is kept whole.
        val locationPart = session.locationName.split("·").firstOrNull()?.trim() ?: ""
        // The session's completion state becomes the Y/N flag in the last column, repeated on
        // every row.
        val allReported = if (session.isComplete) "Y" else "N"

        val rows = mutableListOf<String>()
        // Byte order mark (EF BB BF) before the header
        rows.add("\uFEFFCommon Name,Genus,Species,Number,Location,Date,Start Time,Duration,All Obs Reported")

        for (obs in observations) {
            val species = speciesMap[obs.speciesId] ?: continue
            // The English common name is preferred, and the display name is used when it is null.
            val commonName = species.commonNameEn ?: species.displayName
            // Splits only at the first space. "Passer montanus" gives genus Passer and species
            // montanus, and "Motacilla alba leucopsis" keeps "alba leucopsis" together. A single
            // word leaves the species column empty.
            val parts = species.scientificName.split(" ", limit = 2)
            val genus = parts.firstOrNull() ?: ""
            val sp = if (parts.size > 1) parts[1] else ""

            // Count, date, time, duration and the flag hold only digits, dashes, colons or
            // letters, so they skip escaping. Only the free-text fields go through escapeCSV.
            val row = "${escapeCSV(commonName)},${escapeCSV(genus)},${escapeCSV(sp)},${obs.count},${escapeCSV(locationPart)},$dateStr,$timeStr,$durationMinutes,$allReported"
            rows.add(row)
        }

        // Rows are joined with LF only, and no newline follows the last row.
        val csv = rows.joinToString("\n")
        val file = File(context.cacheDir, "ebird_${dateStr}.csv")
        file.writeText(csv, Charsets.UTF_8)
        return file
    }

    /**
     * Wraps the value in quotes only when it contains a comma, quote or line break, and doubles
     * any inner quotes. For example, He said "hi", ok becomes "He said ""hi"", ok". Plain values
     * pass through unchanged.
     */
    private fun escapeCSV(value: String): String =
        if (value.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) {
            "\"" + value.replace("\"", "\"\"") + "\""
        } else {
            value
        }

    /**
     * Export GPS track to KMZ file (Google Earth format).
     * KMZ = ZIP file containing a doc.kml with gx:Track timeline.
     */
    fun exportToKMZ(session: BirdingSession, track: GpsTrack): File {
        // An empty track is rejected up front because the start and end placemarks below read
        // first() and last().
        if (track.points.isEmpty()) {
            throw IllegalArgumentException("没有轨迹数据可导出")
        }

        val dateStr = dateFormatter.format(session.startTime.toJavaInstant())
        // This local formatter shadows the class field and adds seconds. It is used only for the
        // times shown in the placemark descriptions.
        val timeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            .withZone(ZoneId.systemDefault())

        // Point timestamps are read as epoch seconds. ISO_INSTANT renders them in UTC with a Z
        // suffix, unlike the local-zone times in the descriptions.
        val whenTimes = track.points.map { point ->
            val instant = Instant.ofEpochSecond(point.timestamp.toLong())
            "\t\t\t\t\t<when>${DateTimeFormatter.ISO_INSTANT.format(instant)}</when>"
        }
        // Each position is written longitude, latitude, altitude, separated by spaces, and a
        // missing altitude becomes 0.0. This list and the when list are index-aligned, one entry
        // per point, so gx:Track pairs the i-th time with the i-th position.
        val coords = track.points.map { point ->
            "\t\t\t\t\t<gx:coord>${point.longitude} ${point.latitude} ${point.altitude ?: 0.0}</gx:coord>"
        }

        // Only the location name is XML-escaped, because the description HTML sits inside CDATA
        // and the numbers need none. The start and end placemarks use the first and last points,
        // so with a single point both mark the same spot. Descriptions show six decimals for
        // coordinates and two for altitude, so 116.4 prints as 116.400000.
        val kmlContent = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
            "<kml xmlns=\"http://www.opengis.net/kml/2.2\" xmlns:gx=\"http://www.google.com/kml/ext/2.2\">\n" +
            "\t<Document>\n" +
            "\t\t<name>${escapeXML(session.locationName)} - ${dateStr}</name>\n" +
            "\t\t<Style id=\"trackStyle\">\n" +
            "\t\t\t<LineStyle>\n" +
            "\t\t\t\t<color>ff0000ff</color>\n" +
            "\t\t\t\t<width>4</width>\n" +
            "\t\t\t</LineStyle>\n" +
            "\t\t</Style>\n" +
            "\t\t<Style id=\"startPointStyle\">\n" +
            "\t\t\t<IconStyle>\n" +
            "\t\t\t\t<scale>1.2</scale>\n" +
            "\t\t\t\t<Icon><href>http://maps.google.com/mapfiles/kml/paddle/grn-circle.png</href></Icon>\n" +
            "\t\t\t</IconStyle>\n" +
            "\t\t</Style>\n" +
            "\t\t<Style id=\"endPointStyle\">\n" +
            "\t\t\t<IconStyle>\n" +
            "\t\t\t\t<scale>1.2</scale>\n" +
            "\t\t\t\t<Icon><href>http://maps.google.com/mapfiles/kml/paddle/red-circle.png</href></Icon>\n" +
            "\t\t\t</IconStyle>\n" +
            "\t\t</Style>\n" +
            "\t\t<ExtendedData>\n" +
            "\t\t\t<Data name=\"CreaterId\">\n" +
            "\t\t\t\t<value>00000000</value>\n" +
            "\t\t\t</Data>\n" +
            "\t\t</ExtendedData>\n" +
            "\t\t<Folder>\n" +
            "\t\t\t<name>标注点</name>\n" +
            "\t\t\t<Placemark>\n" +
            "\t\t\t\t<name>起点</name>\n" +
            "\t\t\t\t<description><![CDATA[<div>经度：${"%.6f".format(track.points.first().longitude)}</div><div>纬度：${"%.6f".format(track.points.first().latitude)}</div><div>海拔：${"%.2f".format(track.points.first().altitude ?: 0.0)}</div><div>时间：${timeFormatter.format(Instant.ofEpochSecond(track.points.first().timestamp.toLong()))}</div>]]></description>\n" +
            "\t\t\t\t<styleUrl>#startPointStyle</styleUrl>\n" +
            "\t\t\t\t<Point>\n" +
            "\t\t\t\t\t<coordinates>${track.points.first().longitude},${track.points.first().latitude},${track.points.first().altitude ?: 0.0}</coordinates>\n" +
            "\t\t\t\t</Point>\n" +
            "\t\t\t</Placemark>\n" +
            "\t\t\t<Placemark>\n" +
            "\t\t\t\t<name>终点</name>\n" +
            "\t\t\t\t<description><![CDATA[<div>经度：${"%.6f".format(track.points.last().longitude)}</div><div>纬度：${"%.6f".format(track.points.last().latitude)}</div><div>海拔：${"%.2f".format(track.points.last().altitude ?: 0.0)}</div><div>时间：${timeFormatter.format(Instant.ofEpochSecond(track.points.last().timestamp.toLong()))}</div>]]></description>\n" +
            "\t\t\t\t<styleUrl>#endPointStyle</styleUrl>\n" +
            "\t\t\t\t<Point>\n" +
            "\t\t\t\t\t<coordinates>${track.points.last().longitude},${track.points.last().latitude},${track.points.last().altitude ?: 0.0}</coordinates>\n" +
            "\t\t\t\t</Point>\n" +
            "\t\t\t</Placemark>\n" +
            "\t\t</Folder>\n" +
            "\t\t<Folder>\n" +
            "\t\t\t<name>轨迹</name>\n" +
            "\t\t\t<Placemark>\n" +
            "\t\t\t\t<name>${escapeXML(session.locationName)}</name>\n" +
            "\t\t\t\t<styleUrl>#trackStyle</styleUrl>\n" +
            "\t\t\t\t<gx:Track>\n" +
            "${whenTimes.joinToString("\n")}\n" +
            "${coords.joinToString("\n")}\n" +
            "\t\t\t\t</gx:Track>\n" +
            "\t\t\t</Placemark>\n" +
            "\t\t</Folder>\n" +
            "\t</Document>\n" +
            "</kml>"

        val kmlBytes = kmlContent.toByteArray(Charsets.UTF_8)
        // The archive is built in memory with a single entry named doc.kml, the conventional name
        // map viewers look for inside a KMZ.
        val zipBytes = ByteArrayOutputStream().use { baos ->
            ZipOutputStream(baos).use { zip ->
                zip.putNextEntry(ZipEntry("doc.kml"))
                zip.write(kmlBytes)
                zip.closeEntry()
            }
            // This runs only after the inner use has closed the ZipOutputStream, which writes the
            // ZIP central directory. Reading the bytes before that close would give an incomplete
            // archive.
            baos.toByteArray()
        }

        // writeBytes truncates any existing file first, so the returned file holds only this
        // archive.
        val file = File(context.cacheDir, "track_${dateStr}.kmz")
        file.writeBytes(zipBytes)
        return file
    }
}
