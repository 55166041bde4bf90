/*
 * Calls the hotspot repository, the carousel API and the weather service from the app's Hilt graph
 * over real HTTP against StubBackend. The backend starts when each test instance is constructed.
 * The tests cover nearby ordering and the nearest pick, name search, city listing, paged species,
 * city ranking, the carousel, the mapping of weather fields, and offline behaviour. Offline, the
 * server is stopped and results must come from what an earlier online call stored.
 */
package com.ixrilia.android.core.network

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.WbSunny
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixrilia.android.testing.StubBackend
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The hotspot 世纪公园, used for the species, ranking and carousel lookups.
 */
private const val CENTURY_PARK = "8e4bcfdf-bcda-52fe-8c35-7d0e2dd4910c"

/** The app's Hilt graph and real Retrofit/OkHttp against stubs/backend (data.json there). */
@RunWith(AndroidJUnit4::class)
class BackendTest {
    /**
     * Runs for every test instance. The offline test stops the backend and restarts it in finally
     * so it is running again afterwards.
     */
    init { StubBackend.start() }

    private val graph = EntryPointAccessors.fromApplication(
        ApplicationProvider.getApplicationContext<Context>(), NetworkEntryPoint::class.java,
    )
    private val hotspots = graph.hotspotRepository()

    /**
     * Returns true for empty or single-element lists, because zipWithNext yields no pairs. Equal
     * neighbours are allowed.
     */
    private fun <T> List<T>.isSortedDescendingBy(key: (T) -> Int) = zipWithNext().all { (a, b) -> key(a) >= key(b) }

    @Test
    fun nearbyHotspotsComeNearestFirstAndTheNearestWithin5kmIsPicked() = runBlocking {
        // The radius is given in degrees. Four hotspots fall within 0.3 of this point, nearest
        // first.
        val nearby = hotspots.fetchNearby(latitude = 31.22, longitude = 121.54, radiusDegrees = 0.3, limit = 10)
        assertEquals(listOf("世纪公园", "共青森林公园", "上海植物园", "滨江森林公园"), nearby.map { it.name })
        // findNearestWithin chooses from the list passed in and makes no new request; here it
        // picks the first entry.
        assertEquals("世纪公园", hotspots.findNearestWithin(nearby, 31.22, 121.54)?.hotspot?.name)
    }

    @Test
    fun nameSearchCityListSpeciesPageAndRanking() = runBlocking {
        // Spaces around the query are ignored.
        assertEquals(listOf("奥林匹克森林公园", "滨江森林公园", "共青森林公园"), hotspots.searchHotspots(" 森林公园 ").map { it.name })
        assertEquals(listOf("奥林匹克森林公园", "颐和园"), hotspots.fetchByCity("CHN.2.1_1", "CHN.2_1", 10000, 10).map { it.name })

        val first = hotspots.fetchHotspotSpecies(CENTURY_PARK, limit = 10, offset = 0)
        val second = hotspots.fetchHotspotSpecies(CENTURY_PARK, limit = 10, offset = 10)
        // speciesCount is the hotspot's total of 28, so the second page at offset 10 holds a
        // middle slice of ten.
        assertEquals(28, second.speciesCount)
        // The two pages are joined before the order check, so observation counts must keep
        // descending across the page boundary too.
        assertTrue((first.species + second.species).isSortedDescendingBy { it.observationCount })
        val ranking = hotspots.fetchHotspotRanking(CENTURY_PARK)
        // The hotspot ranks 3rd of 9 in 上海市.
        assertEquals(Triple("上海市", 3, 9), Triple(ranking.cityName, ranking.cityRank, ranking.cityTotal))
    }

    @Test
    fun carouselOfAHotspotAndWeatherForALocation() = runBlocking {
        val carousel = graph.carouselApi().fetchCarousel(CENTURY_PARK).species
        // the hotspot's own counts, most seen first
        assertEquals(listOf("Alcedo atthis", "Egretta garzetta", "Turdus mandarinus", "Upupa epops", "Pycnonotus sinensis"),
            carousel.map { it.scientificName })

        val beijing = graph.weatherService().fetchWeather(longitude = 116.39, latitude = 40.02)
        // Data-class equality compares every constructor value. icon and temperatureRange are
        // derived, so they are checked on the next line: 2 and 14 give "2～14℃".
        assertEquals(WeatherData(9, "晴", 35, 18.0, "100", tempMin = 2, tempMax = 14), beijing)
        assertEquals(Icons.Rounded.WbSunny to "2～14℃", beijing!!.icon to beijing.temperatureRange)
        assertEquals("多云", graph.weatherService().fetchWeather()?.description) // no location: the fallback hotspot's
    }

    @Test
    fun withTheServerDownCachedHotspotsAreUsedAndWeatherIsNull() = runBlocking {
        // This online call must come first, because its result is what the offline call has to
        // reproduce.
        val online = hotspots.fetchNearby(latitude = 40.0, longitude = 116.35, radiusDegrees = 0.2)
        StubBackend.stop()
        try {
            assertEquals(online, hotspots.fetchNearby(latitude = 40.0, longitude = 116.35, radiusDegrees = 0.2))
            // Name search still answers offline, from the hotspots the online call stored.
            assertEquals(listOf("颐和园"), hotspots.searchHotspots("颐和").map { it.name })
            // Weather returns null offline instead of throwing.
            assertNull(graph.weatherService().fetchWeather())
        } finally {
            StubBackend.start()
        }
    }
}
