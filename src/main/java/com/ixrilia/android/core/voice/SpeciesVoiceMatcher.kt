/*
 * Matches a transcribed Chinese phrase to one species from a supplied list. cleanText takes out a
 * bird count and strips count phrases, punctuation, filler words and spaces. match then tries, in
 * turn, an exact name, a substring, exact pinyin, near pinyin and a near name. Ties inside a
 * strategy go to the most observed species through bestByFrequency, and levenshteinDistance
 * measures nearness for both fuzzy steps.
 */
package com.ixrilia.android.core.voice

import kotlin.math.max

object SpeciesVoiceMatcher {
    /**
     * Count phrases such as "3只鸟" or "两只" are read for the count and then removed from the text.
     */
    private val arabicCountRegex = Regex("([0-9]+)\\s*只鸟?")
    private val chineseCountRegex = Regex("(一|两|二|三|四|五|六|七|八|九|十)\\s*只鸟?")
    private val punctuationRegex = Regex("[，。！？、；：\"\"''（）\\.,!\\?;:\\(\\)]+")
    private val fillers = listOf(
        "的",
        "了",
        "那个",
        "这个",
        "有",
        "看到",
        "发现",
        "好像是",
        "应该是",
        "我看到"
    )

    fun cleanText(text: String): CleanedVoiceText {
        // The count defaults to 1. The Arabic form is checked first, and the Chinese form only
        // when there is no Arabic match. For example, "两只白鹭" gives count 2 and the text "白鹭".
        var count = 1
        arabicCountRegex.find(text)?.let {
            count = it.groupValues[1].toIntOrNull() ?: 1
        } ?: chineseCountRegex.find(text)?.let {
            count = chineseNumberToInt(it.groupValues[1])
        }

        var cleaned = text
            .replace(arabicCountRegex, "")
            .replace(chineseCountRegex, "")
            .replace(punctuationRegex, "")

        // Each filler is removed as a substring wherever it occurs, in list order, so "看到" is
        // already gone before "我看到" is tried.
        fillers.forEach { word ->
            cleaned = cleaned.replace(word, "")
        }
        cleaned = cleaned.replace(" ", "").trim()

        return CleanedVoiceText(
            text = cleaned,
            count = count
        )
    }

    fun match(
        text: String,
        species: List<MatchableSpecies>,
        pinyinConverter: ChinesePinyinConverter
    ): SpeciesMatchResult? {
        val cleaned = cleanText(text)
        // Nothing is matched when only counts, punctuation and fillers were spoken.
        if (cleaned.text.isBlank()) return null
        val inputPinyin = pinyinConverter.toPinyin(cleaned.text)

        // Strategies are tried from strictest to loosest; the first hit wins.
        val candidate = findExact(cleaned.text, species)
            ?: findContains(cleaned.text, species)
            ?: findPinyinExact(inputPinyin, species)
            ?: findPinyinFuzzy(inputPinyin, species)
            ?: findFuzzy(cleaned.text, species)
            ?: return null

        return SpeciesMatchResult(
            speciesId = candidate.id,
            commonNameZh = candidate.name,
            count = cleaned.count
        )
    }

    private fun findExact(text: String, species: List<MatchableSpecies>): MatchableSpecies? {
        return species.firstOrNull { it.name == text }
    }

    /**
     * Names contained in the text are preferred, ranked by longest name and then by highest count.
     * Otherwise, names that contain the text are ranked by frequency alone.
     */
    private fun findContains(text: String, species: List<MatchableSpecies>): MatchableSpecies? {
        return species
            .filter { text.contains(it.name) }
            .maxWithOrNull(
                compareBy<MatchableSpecies> { it.name.length }
                    .thenBy { it.observationCount }
            )
            ?: species
                .filter { it.name.contains(text) }
                .bestByFrequency()
    }

    private fun findPinyinExact(inputPinyin: String, species: List<MatchableSpecies>): MatchableSpecies? {
        return species
            .filter { it.pinyin == inputPinyin }
            .bestByFrequency()
    }

    private fun findPinyinFuzzy(inputPinyin: String, species: List<MatchableSpecies>): MatchableSpecies? {
        // The allowed distance grows with the input length: 12 pinyin characters allow up to 3
        // edits, and shorter input still allows 2. Distance 0 is excluded because findPinyinExact
        // already covers it.
        val threshold = max(2, inputPinyin.length / 4)
        // The first pass finds the smallest in-range distance. The second pass recomputes
        // distances to collect every species with non-blank pinyin at that distance, and those are
        // then ranked by frequency.
        return species
            .mapNotNull { candidate ->
                if (candidate.pinyin.isBlank()) {
                    null
                } else {
                    val distance = levenshteinDistance(inputPinyin, candidate.pinyin)
                    if (distance in 1..threshold) candidate to distance else null
                }
            }
            .minOfOrNull { it.second }
            ?.let { minDistance ->
                species.filter { candidate ->
                    candidate.pinyin.isNotBlank() &&
                        levenshteinDistance(inputPinyin, candidate.pinyin) == minDistance
                }.bestByFrequency()
            }
    }

    private fun findFuzzy(text: String, species: List<MatchableSpecies>): MatchableSpecies? {
        // The threshold is a third of the cleaned text length, and at least 1. A 4-character
        // phrase allows 1 edit, and a 6-character phrase allows 2.
        val threshold = max(1, text.length / 3)
        val matches = species.mapNotNull { candidate ->
            val distance = levenshteinDistance(text, candidate.name)
            if (distance in 1..threshold) candidate to distance else null
        }
        val minDistance = matches.minOfOrNull { it.second } ?: return null
        return matches
            .filter { it.second == minDistance }
            .map { it.first }
            .bestByFrequency()
    }

    private fun levenshteinDistance(left: String, right: String): Int {
        if (left.isEmpty()) return right.length
        if (right.isEmpty()) return left.length

        // Two rolling rows of the edit-distance table.
        var previous = IntArray(right.length + 1) { it }
        // Each row holds the distances from a prefix of left to every prefix of right. After the
        // swap, previous holds the latest row, so its last cell is the result. For example, "白鹭"
        // against "白鹤" gives 1.
        var current = IntArray(right.length + 1)

        for (i in 1..left.length) {
            current[0] = i
            for (j in 1..right.length) {
                val cost = if (left[i - 1] == right[j - 1]) 0 else 1
                current[j] = minOf(
                    previous[j] + 1,
                    current[j - 1] + 1,
                    previous[j - 1] + cost
                )
            }
            val temp = previous
            previous = current
            current = temp
        }

        return previous[right.length]
    }

    /**
     * The highest observation count wins. On equal counts, thenByDescending ranks the lexically
     * smaller name as greater, so maxWithOrNull picks the name that sorts first.
     */
    private fun List<MatchableSpecies>.bestByFrequency(): MatchableSpecies? {
        return maxWithOrNull(
            compareBy<MatchableSpecies> { it.observationCount }
                .thenByDescending { it.name }
        )
    }

    /**
     * "两" and "二" both map to 2, and any other value falls back to 1, the same default used when
     * there is no count.
     */
    private fun chineseNumberToInt(value: String): Int {
        return when (value) {
            "一" -> 1
            "二", "两" -> 2
            "三" -> 3
            "四" -> 4
            "五" -> 5
            "六" -> 6
            "七" -> 7
            "八" -> 8
            "九" -> 9
            "十" -> 10
            else -> 1
        }
    }
}
