/*
 * Builds the keyword-spotting candidate species IDs. It takes the union of the topN most frequent
 * species, up to 200 recently observed ones, and the caller's session IDs. Duplicates collapse, so
 * the defaults yield at most 1800 plus the session's size.
 */
package com.ixrilia.android.core.voice

import com.ixrilia.android.core.data.database.BirdsDatabase
import com.ixrilia.android.core.data.database.RecordsDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KwsCandidateSelector(
    private val birdsDatabase: BirdsDatabase,
    private val recordsDatabase: RecordsDatabase
) {
    suspend fun buildCandidateIds(
        currentSessionSpeciesIds: Set<String> = emptySet(),
        topN: Int = DEFAULT_TOP_N
    ): Set<String> = withContext(Dispatchers.IO) {
        val globalTopN = birdsDatabase.speciesFrequencyDao()
            .fetchTopSpeciesIds(topN)
            .toSet()
        // A failure reading records is treated as no recent IDs, while a failed frequency query
        // propagates.
        val recentIds = runCatching {
            recordsDatabase.observationDao().fetchRecentSpeciesIds(RECENT_SPECIES_LIMIT)
        }.getOrDefault(emptyList())
            .toSet()
        globalTopN + recentIds + currentSessionSpeciesIds
    }

    companion object {
        const val DEFAULT_TOP_N = 1600
        private const val RECENT_SPECIES_LIMIT = 200
    }
}
