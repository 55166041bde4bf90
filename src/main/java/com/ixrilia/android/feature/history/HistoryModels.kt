/*
 * Turns life-list items into titled sections for the history screen, and formats session dates,
 * times and durations in the device's zone. buildLifeListSections first filters by the search
 * query and then picks one grouping per sort: first-seen day, one flat frequency list, pinyin
 * initial, or order and family. Day grouping keeps days in input order, and the other groupers
 * merge only adjacent items, so callers must pass items already sorted for the chosen mode.
 */
package com.ixrilia.android.feature.history

import com.ixrilia.android.core.data.model.BirdingSession
import com.ixrilia.android.core.data.model.Species
import com.ixrilia.android.core.data.model.effectiveElapsedSeconds
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.max
import kotlin.time.Instant

internal fun buildLifeListSections(
    items: List<LifeListItem>,
    sort: LifeListSort,
    query: String
): List<LifeListSection> {
    val filtered = items.filter { it.species.matchesLifeQuery(query) }
    return when (sort) {
        LifeListSort.Date -> buildDateSections(filtered)
        // Frequency keeps the incoming order in one untitled section, and an empty filter result
        // gives no sections rather than an empty one.
        LifeListSort.Frequency -> if (filtered.isEmpty()) emptyList() else listOf(LifeListSection("frequency", null, filtered))
        LifeListSort.Alphabetical -> buildGroupedSections(filtered) { it.species.pinyinInitial() }
        LifeListSort.Taxonomic -> buildGroupedSections(filtered) {
            // Chinese names win over English ones, a fixed fallback stands in when neither order
            // exists, and a blank or missing family leaves the title as the order alone.
            val order = it.species.orderZh ?: it.species.orderEn ?: "未分类"
            val family = it.species.familyZh ?: it.species.familyEn
            if (family.isNullOrBlank()) order else "$order · $family"
        }
    }
}

private fun buildDateSections(items: List<LifeListItem>): List<LifeListSection> {
    // The two complementary filters put every input item in exactly one of the dated list or the
    // earlier list.
    val datedItems = items.filter { !it.entry.isBeforeRecords && it.entry.firstSeenDate != null }
    // groupBy keeps days in the order they first appear, so sections follow the input order, not a
    // date sort.
    val dateSections = datedItems
        .groupBy { it.dayKey() }
        .map { (day, dayItems) ->
            LifeListSection(
                key = "date-$day",
                title = "${formatIsoDay(day)} · 加新 ${dayItems.size} 种",
                items = dayItems
            )
        }
    val beforeItems = items.filter { it.entry.isBeforeRecords || it.entry.firstSeenDate == null }
    return if (beforeItems.isEmpty()) {
        dateSections
    } else {
        // The undated section always comes last.
        dateSections + LifeListSection("before", "更早以前 · ${beforeItems.size} 种", beforeItems)
    }
}

// Groups runs of consecutive items that share the same key into sections.
private fun buildGroupedSections(
    items: List<LifeListItem>,
    keySelector: (LifeListItem) -> String
): List<LifeListSection> {
    if (items.isEmpty()) return emptyList()

    val sections = mutableListOf<LifeListSection>()
    var currentTitle: String? = null
    var currentItems = mutableListOf<LifeListItem>()

    fun flush() {
        val title = currentTitle
        // Stops the first call, made before any key is set, from emitting an empty section.
        if (title != null && currentItems.isNotEmpty()) {
            // A key that comes back after a different one makes a second section with the same key
            // string, so input must be sorted by the selector.
            sections += LifeListSection("group-$title", "$title · ${currentItems.size} 种", currentItems)
        }
    }

    items.forEach { item ->
        val key = keySelector(item)
        if (currentTitle != key) {
            flush()
            currentTitle = key
            // A fresh list is needed because the previous one now belongs to an emitted section.
            currentItems = mutableListOf()
        }
        currentItems += item
    }
    flush()
    return sections
}

fun Species.pinyinInitial(): String {
    // Skips leading non-letters, so pinyin " ni" gives "N", while null or letterless pinyin falls
    // back to "#".
    val letter = pinyin?.firstOrNull { it.isLetter() }?.uppercaseChar()
    return letter?.toString() ?: "#"
}

/**
 * The first ten characters are the yyyy-MM-dd prefix of an ISO timestamp, and a missing date gives
 * an empty key.
 */
fun LifeListItem.dayKey(): String = entry.firstSeenDate?.take(10).orEmpty()

fun formatIsoDay(value: String): String {
    return try {
        val date = LocalDate.parse(value.take(10))
        date.format(DateTimeFormatter.ofPattern("yyyy年M月d日"))
    } catch (_: Throwable) {
        value.take(10)
    }
}

internal fun combineDateAndTime(
    date: LocalDate,
    startTime: LocalTime,
    endTime: LocalTime?
): Pair<Instant, Instant?> {
    // The system zone decides the instants, so the same inputs give different results on devices
    // in other zones.
    val zone = ZoneId.systemDefault()
    val start = LocalDateTime.of(date, startTime).atZone(zone).toInstant()
    // The end reuses the start's date, so an end time earlier than the start gives an end instant
    // before the start.
    val end = endTime?.let { LocalDateTime.of(date, it).atZone(zone).toInstant() }
    // Converts from java.time to kotlin.time through epoch milliseconds, which drops
    // sub-millisecond precision.
    return Instant.fromEpochMilliseconds(start.toEpochMilli()) to
        end?.let { Instant.fromEpochMilliseconds(it.toEpochMilli()) }
}

internal fun Instant.formatDate(): String {
    return DateTimeFormatter.ofPattern("yyyy年M月d日")
        .withZone(ZoneId.systemDefault())
        .format(java.time.Instant.ofEpochMilli(toEpochMilliseconds()))
}

internal fun Instant.formatTime(): String {
    return DateTimeFormatter.ofPattern("HH:mm")
        .withZone(ZoneId.systemDefault())
        .format(java.time.Instant.ofEpochMilli(toEpochMilliseconds()))
}

internal fun formatTimeRange(session: BirdingSession): String {
    val start = session.startTime.formatTime()
    val end = session.endTime?.formatTime()
    return if (end != null) "$start - $end" else start
}

internal fun formatDuration(session: BirdingSession): String {
    // An open session shows "--", and closed ones use effectiveElapsedSeconds truncated to whole
    // minutes.
    if (session.endTime == null) return "--"
    // max clamps a negative elapsed value to zero, and 3725 seconds gives 62 minutes, shown as "1h
    // 2m".
    val minutes = max(0L, effectiveElapsedSeconds(session) / 60)
    val hours = minutes / 60
    val remainingMinutes = minutes % 60
    return buildString {
        if (hours > 0) append("${hours}h ")
        append("${remainingMinutes}m")
    }
}

internal val ObservationSort.label: String
    get() = when (this) {
        ObservationSort.Time -> "时间"
        ObservationSort.Count -> "数量"
        ObservationSort.Alphabetical -> "拼音"
        ObservationSort.Taxonomic -> "分类"
    }

internal fun Species.historyTaxonomyLabel(): String {
    val order = orderZh ?: orderEn
    val family = familyZh ?: familyEn
    // Either part may be missing, and with neither the label is empty.
    return listOfNotNull(order, family).joinToString(" · ")
}

internal fun Species.matchesLifeQuery(query: String): Boolean {
    val normalized = query.trim().lowercase()
    if (normalized.isEmpty()) return true
    // The spaceless forms let "nihao" match pinyin "ni hao", and let "ni hao" match "nihao".
    val compact = normalized.replace(" ", "")
    return displayName.lowercase().contains(normalized) ||
        scientificName.lowercase().contains(normalized) ||
        (commonNameEn?.lowercase()?.contains(normalized) == true) ||
        (pinyin?.lowercase()?.contains(normalized) == true) ||
        (pinyin?.lowercase()?.replace(" ", "")?.contains(compact) == true)
}
