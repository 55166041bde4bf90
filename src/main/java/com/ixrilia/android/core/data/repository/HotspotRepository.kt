/*
 * Serves birding hotspots by pairing the remote HotspotApi with the local HotspotCacheDao. Nearby,
 * city and search lookups ask the network first, write what comes back into the cache, and on any
 * other exception answer the same query from the cache. Ranking, species and province-monthly
 * calls go to the network only. Custom hotspots are created, edited and soft-deleted in the cache,
 * and renames are also written into sessions through SessionDao. Visit statistics and city
 * progress come from the cache, and findNearestWithin picks the closest item in a list by
 * great-circle distance.
 */
package com.ixrilia.android.core.data.repository

import com.ixrilia.android.core.data.database.dao.HotspotCacheDao
import com.ixrilia.android.core.data.database.dao.SessionDao
import com.ixrilia.android.core.data.database.entity.HotspotCacheEntity
import com.ixrilia.android.core.data.database.entity.toDomain
import com.ixrilia.android.core.data.model.CityHotspotProgress
import com.ixrilia.android.core.data.model.FallbackHotspots
import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.data.model.HotspotDistance
import com.ixrilia.android.core.data.model.HotspotRanking
import com.ixrilia.android.core.data.model.HotspotSpeciesResult
import com.ixrilia.android.core.data.model.ProvinceMonthlySpecies
import com.ixrilia.android.core.data.model.VisitedHotspot
import com.ixrilia.android.core.data.model.VisitedHotspotStats
import com.ixrilia.android.core.network.HotspotApi
import com.ixrilia.android.core.network.dto.HotspotDto
import com.ixrilia.android.core.network.dto.toDomain
import com.ixrilia.android.core.network.dto.toEntity
import timber.log.Timber
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.time.Instant

/**
 * Keeps no mutable state of its own: every read and write goes through the injected API and DAOs,
 * so calls may come in any order.
 */
class HotspotRepository @Inject constructor(
    private val hotspotApi: HotspotApi,
    private val cacheDao: HotspotCacheDao,
    private val sessionDao: SessionDao
) {
    /**
     * An empty result returns early, so no write is made; otherwise each DTO becomes a cache
     * entity and the batch is written with one upsertAll call.
     */
    private suspend fun cacheOfficialHotspots(hotspots: List<HotspotDto>) {
        if (hotspots.isEmpty()) {
            return
        }
        // One timestamp is shared by the whole batch, so its rows get the same updatedAt.
        val now = System.currentTimeMillis()
        cacheDao.upsertAll(hotspots.map { it.toEntity(now) })
    }

    // Haversine great-circle distance
    private fun distanceMeters(latitude1: Double, longitude1: Double, latitude2: Double, longitude2: Double): Double {
        val latitude1Rad = Math.toRadians(latitude1)
        val latitude2Rad = Math.toRadians(latitude2)
        val deltaLatitudeRad = Math.toRadians(latitude2 - latitude1)
        val deltaLongitudeRad = Math.toRadians(longitude2 - longitude1)
        // a is the squared half-chord between the two points on a unit sphere, so it lies between
        // 0 and 1.
        val a = sin(deltaLatitudeRad / 2).pow(2) +
            cos(latitude1Rad) * cos(latitude2Rad) * sin(deltaLongitudeRad / 2).pow(2)
        // c is the central angle in radians; for two points 1 degree apart on one meridian, c ≈
        // 0.017453 and the result is ≈ 111,195 m.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return EARTH_RADIUS_METERS * c
    }

    /**
     * The radius is in degrees, not metres. On failure the same arguments go to fetchCachedNearby,
     * so both paths filter the same way.
     */
    suspend fun fetchNearby(
        latitude: Double,
        longitude: Double,
        radiusDegrees: Double = DEFAULT_NEARBY_RADIUS_DEGREES,
        limit: Int = DEFAULT_NEARBY_LIMIT
    ): List<Hotspot> {
        return try {
            val hotspots = hotspotApi.fetchNearby(
                latitude = latitude,
                longitude = longitude,
                radiusDegrees = radiusDegrees,
                limit = limit
            ).results
            // This write sits inside the try, so a cache write failure also sends the caller to
            // the cached fallback even though the API answered.
            cacheOfficialHotspots(hotspots)
            hotspots.map { it.toDomain() }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Timber.w(exception, "Hotspot nearby API failed, fallback to cache")
            fetchCachedNearby(
                latitude = latitude,
                longitude = longitude,
                radiusDegrees = radiusDegrees,
                limit = limit
            )
        }
    }

    /**
     * The cached query uses a square box in degrees around the center, e.g. latitude 31.2 with
     * radius 0.5 gives 30.7 to 31.7. The center is passed as well. A degree of longitude covers
     * fewer metres away from the equator, so the box narrows in metres toward the poles.
     */
    suspend fun fetchCachedNearby(
        latitude: Double,
        longitude: Double,
        radiusDegrees: Double = DEFAULT_NEARBY_RADIUS_DEGREES,
        limit: Int = DEFAULT_NEARBY_LIMIT
    ): List<Hotspot> = cacheDao.fetchNear(
        minLatitude = latitude - radiusDegrees,
        maxLatitude = latitude + radiusDegrees,
        minLongitude = longitude - radiusDegrees,
        maxLongitude = longitude + radiusDegrees,
        latitude = latitude,
        longitude = longitude,
        limit = limit
    ).map { it.toDomain() }

    /**
     * Reads only the cache and returns null when no row has this id.
     */
    suspend fun fetchCachedById(id: String): Hotspot? = cacheDao.fetchById(id)?.toDomain()

    /**
     * The fallback passes the same level IDs, observation threshold and limit to the cache, so
     * offline results follow the same filters.
     */
    suspend fun fetchByCity(
        level2Gid: String,
        level1Gid: String? = null,
        minObservationCount: Int = DEFAULT_CITY_MIN_OBSERVATIONS,
        limit: Int = DEFAULT_CITY_LIMIT
    ): List<Hotspot> {
        return try {
            val hotspots = hotspotApi.fetchByCity(
                level2Gid = level2Gid,
                level1Gid = level1Gid,
                minObservationCount = minObservationCount,
                limit = limit
            ).results
            cacheOfficialHotspots(hotspots)
            hotspots.map { it.toDomain() }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Timber.w(exception, "Hotspot city API failed, fallback to cache")
            cacheDao.fetchByCity(
                level2Gid = level2Gid,
                level1Gid = level1Gid,
                minObservationCount = minObservationCount,
                limit = limit
            ).map { it.toDomain() }
        }
    }

    suspend fun fetchCityHotspotProgress(level2Gid: String, level1Gid: String?): CityHotspotProgress {
        // Uses level2Gid unless it is blank, then level1Gid, then the blank level2Gid itself. For
        // example, ("", "G1") counts under "G1" and ("", null) under "". The result still reports
        // the level2Gid that was passed in.
        val parentGid = level2Gid.takeIf { it.isNotBlank() } ?: level1Gid ?: level2Gid
        val totalCount = cacheDao.countCityPopular(parentGid)
        val visitedCount = cacheDao.countVisitedCityPopular(parentGid)
        return CityHotspotProgress(
            level2Gid = level2Gid,
            visitedPopularCount = visitedCount,
            totalPopularCount = totalCount
        )
    }

    /**
     * Network only, with no catch, so API errors reach the caller.
     */
    suspend fun fetchHotspotRanking(hotspotId: String): HotspotRanking = hotspotApi.fetchHotspotRanking(hotspotId).toDomain()

    /**
     * A null limit or offset is passed to the API unchanged.
     */
    suspend fun fetchHotspotSpecies(
        hotspotId: String,
        limit: Int? = null,
        offset: Int? = null
    ): HotspotSpeciesResult = hotspotApi.fetchHotspotSpecies(
        id = hotspotId,
        limit = limit,
        offset = offset
    ).toDomain()

    suspend fun fetchProvinceMonthly(level1Gid: String): List<ProvinceMonthlySpecies> = hotspotApi.fetchProvinceMonthly(level1Gid).toDomain()

    /**
     * A blank or whitespace-only query returns an empty list without touching the network or the
     * cache.
     */
    suspend fun searchHotspots(query: String, limit: Int = DEFAULT_SEARCH_LIMIT): List<Hotspot> {
        val keyword = query.trim()
        if (keyword.isEmpty()) {
            return emptyList()
        }
        return try {
            val hotspots = hotspotApi.searchHotspots(query = keyword, limit = limit).results
            cacheOfficialHotspots(hotspots)
            hotspots.map { it.toDomain() }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Timber.w(exception, "Hotspot search API failed, fallback to cache")
            // The offline search uses a LIKE contains pattern; for example the keyword "50%_A"
            // becomes "%50\%\_a%".
            val likePattern = toLikePattern(keyword)
            cacheDao.searchByName(likePattern, limit).map { it.toDomain() }
        }
    }

    suspend fun fetchVisitedHotspotStats(): VisitedHotspotStats {
        val stats = cacheDao.fetchVisitedStats()
        return VisitedHotspotStats(
            totalCount = stats.totalCount,
            cityCount = stats.cityCount,
            districtCount = stats.districtCount
        )
    }

    /**
     * Each visited row is rebuilt into a Hotspot field by field, with its visit count and
     * last-visit time attached.
     */
    suspend fun fetchVisitedHotspotsWithVisits(): List<VisitedHotspot> = cacheDao.fetchVisitedHotspots().map { entity ->
        VisitedHotspot(
            hotspot = Hotspot(
                id = entity.id,
                ebirdLocId = entity.ebirdLocId,
                name = entity.name,
                nameZh = entity.nameZh,
                nameEn = entity.nameEn,
                latitude = entity.latitude,
                longitude = entity.longitude,
                level0Gid = entity.level0Gid,
                level0Name = entity.level0Name,
                level1Gid = entity.level1Gid,
                level1Name = entity.level1Name,
                level2Gid = entity.level2Gid,
                level2Name = entity.level2Name,
                level3Gid = entity.level3Gid,
                level3Name = entity.level3Name,
                countryCode = entity.countryCode,
                stateProvince = entity.stateProvince,
                speciesCount = entity.speciesCount,
                observationCount = entity.observationCount,
                isCustom = entity.isCustom
            ),
            visitCount = entity.visitCount,
            lastVisitedAtMs = runCatching {
                // If parsing fails for any reason, lastVisitedAtMs becomes 0 instead of the whole
                // list failing.
                Instant.parse(entity.lastVisitedAt).toEpochMilliseconds()
            }.getOrDefault(0L)
        )
    }

    /**
     * A new custom hotspot gets a random UUID, the trimmed name in both name and nameZh, no region
     * data and zero counts. The returned value is built from the entity just written, not read
     * back from the cache.
     */
    suspend fun saveCustomHotspot(
        name: String,
        latitude: Double,
        longitude: Double
    ): Hotspot {
        val now = System.currentTimeMillis()
        val trimmedName = name.trim()
        val entity = HotspotCacheEntity(
            id = UUID.randomUUID().toString(),
            ebirdLocId = null,
            name = trimmedName,
            nameZh = trimmedName,
            nameEn = null,
            latitude = latitude,
            longitude = longitude,
            level0Gid = null,
            level0Name = null,
            level1Gid = null,
            level1Name = null,
            level2Gid = null,
            level2Name = null,
            level3Gid = null,
            level3Name = null,
            countryCode = null,
            stateProvince = null,
            speciesCount = 0,
            observationCount = 0,
            isCustom = true,
            updatedAt = now
        )
        cacheDao.upsert(entity)
        return entity.toDomain()
    }

    suspend fun fetchCustomHotspots(query: String? = null): List<Hotspot> {
        // A null or blank query gives a null pattern, which is passed to the DAO as likeQuery.
        val pattern = query?.trim()?.takeIf { it.isNotEmpty() }?.let { toLikePattern(it) }
        return cacheDao.fetchCustomHotspots(likeQuery = pattern).map { it.toDomain() }
    }

    suspend fun fetchCustomHotspotUsageCounts(): Map<String, Int> {
        val hotspots = cacheDao.fetchCustomHotspots()
        if (hotspots.isEmpty()) {
            return emptyMap()
        }
        // Runs one count query per custom hotspot and keeps only positive counts, so an id missing
        // from the map means zero sessions.
        return hotspots.fold(mutableMapOf<String, Int>()) { result, hotspot ->
            val count = cacheDao.countSessionsByHotspotId(hotspot.id)
            if (count > 0) {
                result[hotspot.id] = count
            }
            result
        }
    }

    suspend fun countCustomHotspotUsage(id: String): Int = cacheDao.countSessionsByHotspotId(id)

    suspend fun updateCustomHotspot(
        id: String,
        name: String,
        latitude: Double,
        longitude: Double
    ): Hotspot? {
        // An unknown id returns null before anything is written.
        val existing = cacheDao.fetchById(id) ?: return null
        val now = System.currentTimeMillis()
        val trimmedName = name.trim()
        val updated = existing.copy(
            name = trimmedName,
            nameZh = trimmedName,
            latitude = latitude,
            longitude = longitude,
            updatedAt = now
        )
        cacheDao.upsert(updated)
        // After the cache row is updated, sessions tied to this hotspot get the new name, using
        // the same timestamp as the cache row.
        sessionDao.updateLocationNameByHotspotId(
            hotspotId = id,
            newName = trimmedName,
            nowMs = now
        )
        return updated.toDomain()
    }

    suspend fun deleteCustomHotspot(id: String) {
        // The delete is soft and carries the current time as its timestamp.
        cacheDao.softDeleteCustomById(id, System.currentTimeMillis())
    }

    /**
     * Distances are computed lazily, once per hotspot. The bound is inclusive (≤ 5000 m by
     * default). Returns null for an empty list or when nothing is in range; on ties minByOrNull
     * keeps the first item.
     */
    fun findNearestWithin(
        hotspots: List<Hotspot>,
        latitude: Double,
        longitude: Double,
        maxDistanceMeters: Double = NEAREST_HOTSPOT_MAX_DISTANCE_METERS
    ): HotspotDistance? = hotspots
        .asSequence()
        .map { hotspot ->
            HotspotDistance(
                hotspot = hotspot,
                distanceMeters = distanceMeters(latitude, longitude, hotspot.latitude, hotspot.longitude)
            )
        }
        .filter { it.distanceMeters <= maxDistanceMeters }
        .minByOrNull { it.distanceMeters }

    /**
     * A fixed hotspot taken from FallbackHotspots.
     */
    val fallbackHotspot: Hotspot = FallbackHotspots.centuryPark

    // Escapes LIKE wildcards and wraps the lower-cased text for a contains match
    private fun String.toLikePattern(): String {
        // Locale.ROOT keeps lowercasing independent of the device locale. Backslashes are escaped
        // first so the escapes added for % and _ are not doubled; for example "A_b" becomes
        // "%a\_b%".
        val escaped = lowercase(Locale.ROOT)
            .replace("\\", "\\\\")
            .replace("%", "\\%")
            .replace("_", "\\_")
        return "%$escaped%"
    }

    /**
     * The extension and this function both compile to a method taking one String, so the JvmName
     * gives them different JVM signatures.
     */
    @JvmName("likePatternOf")
    private fun toLikePattern(value: String): String = value.toLikePattern()

    companion object {
        // The nearby radius is in degrees of latitude and longitude. EARTH_RADIUS_METERS is the
        // mean Earth radius used by distanceMeters.
        const val DEFAULT_NEARBY_RADIUS_DEGREES = 0.5
        const val DEFAULT_NEARBY_LIMIT = 20
        const val DEFAULT_CITY_MIN_OBSERVATIONS = 1000
        const val DEFAULT_CITY_LIMIT = 200
        const val DEFAULT_SEARCH_LIMIT = 50
        private const val EARTH_RADIUS_METERS = 6_371_000.0
        const val NEAREST_HOTSPOT_MAX_DISTANCE_METERS = 5000.0
    }
}
