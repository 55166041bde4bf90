/*
 * Resolves spoken text to a species by loading the species list from the database and passing it
 * to SpeciesVoiceMatcher on the IO dispatcher. match is the entry point. loadSpecies reads the
 * species rows together with their observation counts and keeps the result in a cache, so later
 * calls reuse that list without querying again.
 */
package com.ixrilia.android.core.voice

import androidx.room.withTransaction
import com.ixrilia.android.core.data.database.BirdsDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SpeciesMatchService(
    private val birdsDatabase: BirdsDatabase
) {
    /**
     * Volatile makes a list stored by one coroutine visible to the others. Two first calls running
     * at once can both query, and the last write wins.
     */
    @Volatile
    private var cache: List<MatchableSpecies>? = null

    suspend fun match(from: String): SpeciesMatchResult? = withContext(Dispatchers.IO) {
        val species = loadSpecies()
        SpeciesVoiceMatcher.match(
            text = from,
            species = species,
            pinyinConverter = AndroidChinesePinyinConverter
        )
    }

    private suspend fun loadSpecies(): List<MatchableSpecies> {
        cache?.let { return it }

        // A missing pinyin becomes an empty string, and a species with no frequency row counts as
        // 0 observations. Rows whose Chinese name is null or empty are left out.
        val loaded = birdsDatabase.withTransaction {
            birdsDatabase.openHelper.readableDatabase.query(
                """
                SELECT s.id,
                       s.common_name_zh,
                       COALESCE(s.pinyin, '') AS pinyin,
                       COALESCE(f.observation_count, 0) AS observation_count
                FROM species AS s
                LEFT JOIN species_frequency AS f ON s.id = f.species_id
                WHERE s.common_name_zh IS NOT NULL AND s.common_name_zh != ''
                """.trimIndent()
            ).use { cursor ->
                buildList {
                    while (cursor.moveToNext()) {
                        add(
                            MatchableSpecies(
                                id = cursor.getString(0),
                                name = cursor.getString(1),
                                pinyin = cursor.getString(2) ?: "",
                                observationCount = cursor.getInt(3)
                            )
                        )
                    }
                }
            }
        }
        cache = loaded
        return loaded
    }
}
