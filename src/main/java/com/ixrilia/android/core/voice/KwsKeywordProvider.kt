package com.ixrilia.android.core.voice

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds keywords.txt content from the species pinyin TSV asset.
 *
 * TSV format per line (tab-separated):
 *   id <TAB> name <TAB> ppinyin
 *
 * Output keywords.txt format per line (space-separated):
 *   ppinyin @name
 */
class KwsKeywordProvider @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Volatile so the unlocked fast-path read sees a map fully built under the lock.
     */
    @Volatile
    private var entries: Map<String, KwsKeywordEntry>? = null

    @Volatile
    private var nameToIdMap: Map<String, String>? = null

    private fun ensureEntries(): Map<String, KwsKeywordEntry> {
        entries?.let { return it }
        return synchronized(this) {
            // Re-checked inside the lock so concurrent first callers parse the asset only once.
            entries?.let { return@synchronized it }
            val loaded = mutableMapOf<String, KwsKeywordEntry>()
            val names = mutableMapOf<String, String>()
            context.assets.open("$MODEL_DIR/$TSV_FILE").bufferedReader().forEachLine { line ->
                val parts = line.split('\t')
                // Lines with fewer than three tab-separated fields are skipped. Any fields after
                // the third are ignored.
                if (parts.size < 3) return@forEachLine
                val id = parts[0].trim()
                val name = parts[1].trim()
                val ppinyin = parts[2].trim()
                if (id.isEmpty() || name.isEmpty() || ppinyin.isEmpty()) return@forEachLine
                // A repeated id replaces the earlier entry. A repeated name maps to the last id
                // read.
                loaded[id] = KwsKeywordEntry(name = name, ppinyin = ppinyin)
                names[name] = id
            }
            // Both maps are published only after the whole file is parsed, so readers never see a
            // partial map.
            entries = loaded
            nameToIdMap = names
            loaded
        }
    }

    /**
     * Build keywords.txt content for ALL species.
     * Returns the full content as a string, one keyword per line.
     */
    suspend fun buildAllKeywords(): String = withContext(Dispatchers.IO) {
        val all = ensureEntries()
        val sb = StringBuilder()
        // mutableMapOf keeps insertion order, so lines follow the TSV order of first appearance of
        // each id.
        for (entry in all.values) {
            sb.append(entry.ppinyin).append(" @").append(entry.name).append('\n')
        }
        sb.toString()
    }

    /**
     * Build keywords.txt content for a set of candidate species IDs.
     * Returns the full content as a string, one keyword per line.
     */
    suspend fun buildKeywords(candidateIds: Set<String>): String = withContext(Dispatchers.IO) {
        val all = ensureEntries()
        val sb = StringBuilder()
        // Ids absent from the TSV are skipped. An empty set yields an empty string.
        for (id in candidateIds) {
            val entry = all[id] ?: continue
            sb.append(entry.ppinyin).append(" @").append(entry.name).append('\n')
        }
        sb.toString()
    }

    /**
     * Write all keywords to keywords_all.txt in the given directory.
     * Returns the file.
     */
    suspend fun ensureKeywordsFile(targetDir: File): File = withContext(Dispatchers.IO) {
        val file = File(targetDir, KEYWORDS_FILE)
        targetDir.mkdirs()
        file.writeText(buildAllKeywords())
        file
    }

    /**
     * Reverse-lookup a keyword's @-tag (Chinese species name) back to the species ID.
     */
    fun lookupSpeciesId(chineseName: String): String? {
        // Returns null until a build call has loaded the TSV. It never triggers loading itself.
        return nameToIdMap?.get(chineseName)
    }

    private companion object {
        const val KEYWORDS_FILE = "keywords_all.txt"
        const val MODEL_DIR = "sherpa-kws-zh"
        const val TSV_FILE = "species_ppinyin.tsv"
    }
}
