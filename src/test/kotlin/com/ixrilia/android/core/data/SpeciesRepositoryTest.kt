/*
 * Checks the species repository from the app's Hilt graph against its bundled catalogue: lookup by
 * Chinese name, by pinyin with or without spaces, and by scientific name in any letter case, then
 * the Frequency sort and the lifecycle of favourites. Every catalogue query goes through find,
 * which reduces the first emission to scientific names so the assertions compare plain string
 * lists. The favourites steps must run in the order written, because each one reads the state the
 * step before it left.
 */
package com.ixrilia.android.core.data

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.core.data.model.SpeciesListSort
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SpeciesRepositoryTest {
    private val species = appGraph.speciesRepository()

    /**
     * Blocks only for the flow's first emission, so the result is whatever the repository emits
     * first. The sort defaults to Taxonomic, and only the last catalogue assertion overrides it.
     */
    private fun find(query: String, sort: SpeciesListSort = SpeciesListSort.Taxonomic) =
        runBlocking { species.observeCatalogSpecies(query, sort).first() }.map { it.scientificName }

    @Test
    fun catalogueFromTheAssetFindsSpeciesByChineseNamePinyinAndScientificName() {
        assertEquals(listOf("Pycnonotus sinensis"), find("白头鹎"))
        assertEquals(listOf("Spilopelia chinensis"), find("zhu jing"))
        assertEquals(listOf("Passer montanus"), find("maque"))
        assertEquals(listOf("Egretta garzetta"), find("Egretta GARZETTA"))
        // An empty query with Frequency sort returns the whole catalogue, and only its head is
        // checked: Passer montanus must be the most frequent species.
        assertEquals("Passer montanus", find("", SpeciesListSort.Frequency).first())
    }

    @Test
    fun favoritesAreAddedRemovedAndReaddedWithTheirFirstDate() = runBlocking {
        species.addFavorite(BULBUL)
        species.addFavorite(SPARROW)
        species.addFavorite("00000000-0000-0000-0000-000000000000") // not in the catalogue: dropped
        val added = species.observeFavoriteSpecies().first()
        assertEquals(setOf(BULBUL, SPARROW), added.map { it.species.id }.toSet())
        // The count flow must agree with the list, so the unknown id added above is not counted
        // either, which gives 2.
        assertEquals(2, species.observeFavoriteCount().first())

        species.removeFavorite(BULBUL)
        assertEquals(listOf(SPARROW), species.observeFavoriteSpecies().first().map { it.species.id })
        assertFalse(species.observeIsFavorite(BULBUL).first())

        species.addFavorite(BULBUL)
        val readded = species.observeFavoriteSpecies().first().single { it.species.id == BULBUL }
        // Adding a favourite again after removing it keeps the createdAt from the first add
        // instead of taking a new timestamp.
        assertEquals(added.single { it.species.id == BULBUL }.createdAt, readded.createdAt)
    }
}
