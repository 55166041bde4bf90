/*
 * Room DAO over hotspot_cache, whose rows carry a source value, with 'official', 'ebird' and
 * 'custom' appearing in the queries. It handles lookup by id, name search, nearby and per-area
 * lists for 'ebird' rows, hard deletion of 'official' rows, and soft deletion and listing of
 * 'custom' rows. It also counts visited hotspots and reads birding_sessions for session counts.
 */
package com.ixrilia.android.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.ixrilia.android.core.data.database.entity.HotspotCacheEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface HotspotCacheDao {
    @Upsert
    suspend fun upsert(entity: HotspotCacheEntity)

    @Upsert
    suspend fun upsertAll(entities: List<HotspotCacheEntity>)

    /**
     * Hard delete that matches only 'official' rows; an id belonging to another source is left
     * untouched.
     */
    @Query("DELETE FROM hotspot_cache WHERE id = :id AND source = 'official'")
    suspend fun deleteOfficialById(id: String)

    @Query(
        """
        SELECT * FROM hotspot_cache 
        WHERE id = :id 
        LIMIT 1
    """,
    )
    suspend fun fetchById(id: String): HotspotCacheEntity?

    @Query(
        """
        SELECT * FROM hotspot_cache 
        WHERE name LIKE :likeQuery OR level2_name LIKE :likeQuery OR level1_name LIKE :likeQuery
        LIMIT :limit
    """,
    )
    /**
     * likeQuery goes straight into LIKE, so the caller supplies the wildcards, e.g. "%lake%". A
     * row matches on any of the three name columns, and with no ORDER BY, which rows fill the
     * limit is unspecified.
     */
    suspend fun searchByName(likeQuery: String, limit: Int): List<HotspotCacheEntity>

    /**
     * Returns hotspots inside the bounding box ([minLatitude]..[maxLatitude],
     * [minLongitude]..[maxLongitude]), nearest to ([latitude], [longitude]) first.
     */
    @Query(
        """
        SELECT * FROM hotspot_cache 
        WHERE source = 'ebird'
        AND latitude IS NOT NULL AND longitude IS NOT NULL
        AND latitude BETWEEN :minLatitude AND :maxLatitude
        AND longitude BETWEEN :minLongitude AND :maxLongitude
        ORDER BY ((latitude - :latitude) * (latitude - :latitude)
            + (longitude - :longitude) * (longitude - :longitude)) ASC
        LIMIT :limit
    """,
    )
    /**
     * Distance is the squared difference in degrees, not a geodesic distance. For example, a
     * hotspot 1° north and 1° east of the point scores 2 and ranks behind one 1° north only, which
     * scores 1.
     */
    suspend fun fetchNear(
        minLatitude: Double,
        maxLatitude: Double,
        minLongitude: Double,
        maxLongitude: Double,
        latitude: Double,
        longitude: Double,
        limit: Int,
    ): List<HotspotCacheEntity>

    @Query(
        """
        SELECT * FROM hotspot_cache 
        WHERE source = 'ebird'
        AND latitude IS NOT NULL AND longitude IS NOT NULL
        AND observation_count IS NOT NULL AND updated_at IS NOT NULL
        AND level2_code = :level2Gid 
        AND level1_code = :level1Gid 
        AND observation_count >= :minObservationCount 
        ORDER BY observation_count DESC
        LIMIT :limit
    """,
    )
    /**
     * Only 'ebird' rows with coordinates, an observation_count and an updated_at qualify; they are
     * ranked by most observations first.
     */
    suspend fun fetchByCity(
        level2Gid: String,
        level1Gid: String?,
        minObservationCount: Int,
        limit: Int,
    ): List<HotspotCacheEntity>

    /**
     * Counts unvisited rows in the area whatever their source or is_deleted value.
     */
    @Query("SELECT COUNT(*) FROM hotspot_cache WHERE level2_code = :level2Gid AND visited = 0")
    suspend fun countCityPopular(level2Gid: String): Int

    @Query("SELECT * FROM hotspot_cache ORDER BY cached_at DESC")
    fun observeAll(): Flow<List<HotspotCacheEntity>>

    @Query(
        """
        UPDATE hotspot_cache
        SET is_deleted = 1,
            updated_at = :nowMs
        WHERE id = :id
          AND source = 'custom'
          AND is_deleted = 0
        """,
    )
    /**
     * The is_deleted = 0 guard makes a repeat call a no-op, so updated_at keeps the time of the
     * first deletion.
     */
    suspend fun softDeleteCustomById(id: String, nowMs: Long)

    /**
     * Reads birding_sessions, not hotspot_cache, to count sessions that reference this hotspot.
     */
    @Query("SELECT COUNT(*) FROM birding_sessions WHERE hotspot_id = :hotspotId")
    suspend fun countSessionsByHotspotId(hotspotId: String): Int

    @Query(
        """
        SELECT * FROM hotspot_cache 
        WHERE source = 'custom'
        AND (:likeQuery IS NULL OR name LIKE :likeQuery OR location_code LIKE :likeQuery)
        ORDER BY updated_at DESC
    """,
    )
    /**
     * A null likeQuery makes the first OR test true, so every custom row is returned, whatever its
     * is_deleted value.
     */
    suspend fun fetchCustomHotspots(likeQuery: String? = null): List<HotspotCacheEntity>

    @Query(
        """
        SELECT 
            COUNT(*) as visited_count,
            COUNT(*) as spoken_to_count
        FROM hotspot_cache 
        WHERE is_deleted = 0 AND visited = 1
    """,
    )
    suspend fun fetchVisitedStats(): VisitedStatsRaw

    @Query(
        """
        SELECT 
            c.id, c.name, c.latitude, c.longitude, c.location_code, c.country_code, 
            c.level1_code, c.level1_name, c.level2_code, c.level2_name, 
            c.source, c.is_favorite, c.observation_count, c.spelled_out_count,
            c.custom_subtype, c.visit_count, c.updated_at, c.cached_at, 
            c.extras_json, c.category_id
        FROM hotspot_cache c 
        WHERE c.is_deleted = 0 AND c.visited = 1
        ORDER BY (SELECT COUNT(*) FROM hotspot_cache) DESC
    """,
    )
    suspend fun fetchVisitedHotspots(): List<VisitedHotspotRaw>

    @Query(
        """
        SELECT COUNT(DISTINCT CASE WHEN ebird_city_code IS NOT NULL THEN ebird_city_code END) as visitedPopular
        FROM birding_sessions
        WHERE ebird_city_code = :level2Gid
    """,
    )
    suspend fun countVisitedCityPopular(level2Gid: String): Int
}
