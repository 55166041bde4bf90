/*
 * Retrofit endpoints for hotspot lists (nearby, text search, by city), a hotspot's species and
 * ranking, and a province's monthly data. Each suspend call returns its own response DTO, and
 * nullable query parameters left null are omitted from the request.
 */
package com.ixrilia.android.core.network

import com.ixrilia.android.core.network.dto.HotspotListResponseDto
import com.ixrilia.android.core.network.dto.HotspotRankingResponseDto
import com.ixrilia.android.core.network.dto.HotspotSpeciesResponseDto
import com.ixrilia.android.core.network.dto.ProvinceMonthlyResponseDto

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface HotspotApi {
    @GET("api/hotspots/nearby")
    suspend fun fetchNearby(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("radius") radiusDegrees: Double? = null,
        @Query("limit") limit: Int? = null,
    ): HotspotListResponseDto

    /**
     * Shares the nearby path with fetchNearby but sends q instead of lat and lon.
     */
    @GET("api/hotspots/nearby")
    suspend fun searchHotspots(
        @Query("q") query: String,
        @Query("limit") limit: Int? = null,
    ): HotspotListResponseDto

    /**
     * level2Gid goes into the path, while level1Gid, minObs and limit are optional query filters.
     */
    @GET("api/hotspots/by-city/{level2Gid}")
    suspend fun fetchByCity(
        @Path("level2Gid") level2Gid: String,
        @Query("level1Gid") level1Gid: String? = null,
        @Query("minObs") minObservationCount: Int? = null,
        @Query("limit") limit: Int? = null,
    ): HotspotListResponseDto

    /**
     * limit and offset page through the hotspot's species list.
     */
    @GET("api/hotspots/{id}/species")
    suspend fun fetchHotspotSpecies(
        @Path("id") id: String,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
    ): HotspotSpeciesResponseDto

    @GET("api/hotspots/{id}/ranking")
    suspend fun fetchHotspotRanking(
        @Path("id") id: String,
    ): HotspotRankingResponseDto

    @GET("api/province/{level1Gid}/monthly")
    suspend fun fetchProvinceMonthly(
        @Path("level1Gid") level1Gid: String,
    ): ProvinceMonthlyResponseDto
}
