/*
 * Turns the pasted plain text of a CBR report into a CbrImportResult. parse splits the text into
 * trimmed lines, then parseLocation joins a location that may wrap, parseTime reads the start and
 * optional end, and parseSpecies pairs scientific-name lines with common names and taxon IDs.
 * extractPlaceHint works on its own, splitting a location into leading administrative tokens and a
 * remaining place name. A missing time or an empty species list aborts with a CbrImportError.
 */
package com.ixrilia.android.core.cbr

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

object CbrTextParser {

    private val REPORT_ID_REGEX = Regex("""报告编号[：:]\s*(\d+)""")
    private val OBSERVER_REGEX = Regex("""记录用户[：:]\s*(.+)""")
    private val LOCATION_REGEX = Regex("""观测地点[：:]\s*(.+)""")
    private val FULL_TIME_REGEX = Regex(
        """观测时间[：:]\s*(\d{4}-\d{2}-\d{2})\s*(\d{2}:\d{2})\s*[至全]\s*(\d{4}-\d{2}-\d{2})\s*(\d{2}:\d{2})"""
    )
    private val START_ONLY_TIME_REGEX = Regex(
        """观测时间[：:]\s*(\d{4}-\d{2}-\d{2})\s*(\d{2}:\d{2})"""
    )
    /**
     * A whole line of 4 or 5 digits is treated as a standalone taxon ID.
     */
    private val TAXON_ID_REGEX = Regex("""^\d{4,5}$""")
    // 学名行：拉丁名后紧跟 × 或 X + 数量（如 Locustella certhiola × 10）
    private val SCI_NAME_REGEX = Regex("""^([A-Z][a-z]+\s+[a-z]+(?:\s+[a-z]+)?)\s*[xX×]\s*(\d+)$""")

    // 合并行：taxonId(可选) + 中文名(可选) + 学名 × 数量 合并在同一行
    private val MERGED_LINE_REGEX = Regex(
        """^(\d{4,5})?([一-鿿㐀-䶿]+)?([A-Z][a-z]{2,})(?:\s+([a-z]{2,}))?\s*[xX×]\s*(\d+)$"""
    )

    // 日期时间格式
    private val DATE_TIME_FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

    /**
     * Returns null instead of throwing when text of the right shape is still not a valid
     * date-time, for example month 13, so parseTime can fall back.
     */
    private fun parseDateTime(date: String, time: String): LocalDateTime? = try {
        LocalDateTime.parse("$date $time", DATE_TIME_FMT)
    } catch (e: DateTimeParseException) {
        null
    }

    // CBR 字段前缀列表，用于在多行地点中识别真正的分隔点
    private val FIELD_PREFIXES = listOf("观测时间", "基础统计", "报告编号", "记录用户", "观测地点")

    /**
     * The first part comes from the regex over the whole text and the continuation from the
     * trimmed line list. At most two following lines are appended, with no separator. A line of
     * only digits and whitespace stops the join. Returns an empty string when the field is absent.
     */
    private fun parseLocation(text: String, lines: List<String>): String {
        // 地点可能折行：最多向后拼接两行既非字段、也非纯数字的内容
        val locationMatch = LOCATION_REGEX.find(text)
        if (locationMatch != null) {
            val sb = StringBuilder(locationMatch.groupValues[1].trim())
            val startIdx = lines.indexOfFirst { it.startsWith("观测地点") }
            if (startIdx >= 0) {
                for (i in startIdx + 1 until minOf(startIdx + 3, lines.size)) {
                    val next = lines[i].trim()
                    when {
                        next.isEmpty() -> break
                        FIELD_PREFIXES.any { next.startsWith(it) } -> break
                        next.any { !it.isDigit() && !it.isWhitespace() } -> sb.append(next)
                        else -> break
                    }
                }
            }
            return sb.toString()
        }
        return ""
    }

    private fun parseSpecies(lines: List<String>): List<CbrSpeciesEntry> {
        // 第一遍：收集所有独立的 taxon ID 行（ID 行与学名行分离时按顺序使用）
        val collectedTaxonIds = lines.filter { TAXON_ID_REGEX.matches(it) }
        var taxonIdIndex = 0

        // 第二遍：逐行匹配物种条目
        val result = mutableListOf<CbrSpeciesEntry>()

        for (i in lines.indices) {
            val line = lines[i]

            // 匹配学名行：Locustella certhiola × 10
            val sciMatch = SCI_NAME_REGEX.matchEntire(line)
            if (sciMatch != null) {
                val scientificName = sciMatch.groupValues[1].trim()
                // Falls back to 1 only when the digit string overflows Int.
                val count = sciMatch.groupValues[2].toIntOrNull() ?: 1
                // The previous line becomes the common name without any check of its content. For
                // the first line it is empty.
                val commonName = if (i > 0) lines[i - 1] else ""
                val taxonId = if (taxonIdIndex < collectedTaxonIds.size) collectedTaxonIds[taxonIdIndex] else ""
                taxonIdIndex++
                result.add(
                    CbrSpeciesEntry(
                        taxonId = taxonId,
                        chineseName = commonName,
                        scientificName = scientificName,
                        count = count,
                    )
                )
                continue
            }

            // 匹配合并行：taxonId 与中文名均可省略
            val mergedMatch = MERGED_LINE_REGEX.matchEntire(line)
            if (mergedMatch != null) {
                val taxonId = mergedMatch.groupValues[1]
                var commonName = mergedMatch.groupValues[2]
                // Genus and epithet are joined with a space and trimmed, so a line with only a
                // genus yields the genus alone.
                val scientificName = "${mergedMatch.groupValues[3]} ${mergedMatch.groupValues[4]}".trim()
                val count = mergedMatch.groupValues[5].toIntOrNull() ?: 1
                if (commonName.isEmpty()) {
                    // 行内无中文名时，若前一行全为汉字则取前一行
                    val prevLine = if (i > 0 && lines[i - 1].all { it in '一'..'鿿' || it in '㐀'..'䶿' }) lines[i - 1] else ""
                    commonName = prevLine
                }
                // An inline ID is used as is and does not consume a collected ID. Only entries
                // without one advance the shared index.
                val resolvedTaxonId = if (taxonId.isEmpty() && taxonIdIndex < collectedTaxonIds.size) collectedTaxonIds[taxonIdIndex] else taxonId
                if (taxonId.isEmpty()) taxonIdIndex++
                result.add(
                    CbrSpeciesEntry(
                        taxonId = resolvedTaxonId,
                        chineseName = commonName,
                        scientificName = scientificName,
                        count = count,
                    )
                )
            }
        }

        return result
    }

    /**
     * The full range is tried first. If it is absent or its start fails to parse, only a start
     * time is searched for. The end stays null unless the full range matched and parsed.
     */
    private fun parseTime(text: String): Pair<LocalDateTime, LocalDateTime?> {
        var start: LocalDateTime? = null
        var end: LocalDateTime? = null

        val fullMatch = FULL_TIME_REGEX.find(text)
        if (fullMatch != null) {
            start = parseDateTime(fullMatch.groupValues[1], fullMatch.groupValues[2])
            end = parseDateTime(fullMatch.groupValues[3], fullMatch.groupValues[4])
        }

        if (start == null) {
            val startMatch = START_ONLY_TIME_REGEX.find(text)
            if (startMatch != null) {
                start = parseDateTime(startMatch.groupValues[1], startMatch.groupValues[2])
            }
        }

        if (start == null) throw CbrImportError.ParseFailedNoTime()
        return start to end
    }

    fun extractPlaceHint(location: String): CbrPlaceHint {
        if (location.isBlank()) return CbrPlaceHint(location, "", emptyList())

        // 移除所有括号内容
        var remaining = location.replace(Regex("""[（(][^）)]*[）)]"""), "").trim()

        // 依次提取开头的行政区划名称
        val extractedAdminNames = mutableListOf<String>()
        val administrativeSuffixes = listOf("省", "市", "州", "区", "县")
        var foundSuffix: String?

        do {
            foundSuffix = null
            // Suffixes are tried in list order, not by their position in the text. A suffix in the
            // last position is never split off, so a place name always remains. For example, A省B市C
            // yields the tokens A省 and B市 and the place C.
            for (suffix in administrativeSuffixes) {
                val index = remaining.indexOf(suffix)
                if (index >= 0 && index < remaining.length - 1) {
                    foundSuffix = suffix
                    extractedAdminNames.add(remaining.substring(0, index + 1))
                    remaining = remaining.substring(index + 1).trim()
                    break
                }
            }
        } while (foundSuffix != null)

        return CbrPlaceHint(
            rawLocation = location,
            placeName = remaining.trim(),
            adminTokens = extractedAdminNames,
        )
    }

    /**
     * Time is parsed before species, so a text with neither fails with ParseFailedNoTime. reportId
     * and recorder stay null when their fields are missing.
     */
    fun parse(text: String): CbrImportResult {
        val reportId = REPORT_ID_REGEX.find(text)?.groupValues?.get(1)
        val observer = OBSERVER_REGEX.find(text)?.groupValues?.get(1)?.trim()
        val lines = text.split("\n").map { it.trim() }

        val location = parseLocation(text, lines)
        val (timeStart, timeEnd) = parseTime(text)
        val species = parseSpecies(lines)

        if (species.isEmpty()) throw CbrImportError.ParseFailedNoSpecies()

        return CbrImportResult(
            reportId = reportId,
            recorder = observer,
            locationName = location,
            startTime = timeStart,
            endTime = timeEnd,
            speciesEntries = species,
        )
    }
}
