package com.ixrilia.android.core.network

import com.ixrilia.android.core.network.dto.HotspotListResponseDto
import com.ixrilia.android.core.network.dto.HotspotRankingResponseDto
import com.ixrilia.android.core.network.dto.HotspotSpeciesResponseDto
import com.ixrilia.android.core.network.dto.ProvinceMonthlyResponseDto

import unnamed.d20
import unnamed.f00
import unnamed.zn

interface HotspotApi {
    /**
     * radiusDegrees is in degrees, not metres; limit, like radius, is optional and defaults to
     * null.
     */
    @zn("api/hotspots/nearby")
    suspend fun fetchNearby(
        @d20("lat") latitude: Double,
        @d20("lon") longitude: Double,
        @d20("radius") radiusDegrees: Double? = null,
        @d20("limit") limit: Int? = null,
    ): HotspotListResponseDto

    /**
     * Same path as fetchNearby; only the parameters sent differ, a text query instead of lat/lon.
     */
    @zn("api/hotspots/nearby")
    suspend fun searchHotspots(
        @d20("q") query: String,
        @d20("limit") limit: Int? = null,
    ): HotspotListResponseDto

    /**
     * level2Gid goes into the path; level1Gid, minObs and limit are optional extras.
     */
    @zn("api/hotspots/by-city/{level2Gid}")
    suspend fun fetchByCity(
        @f00("level2Gid") level2Gid: String,
        @d20("level1Gid") level1Gid: String? = null,
        @d20("minObs") minObservationCount: Int? = null,
        @d20("limit") limit: Int? = null,
    ): HotspotListResponseDto

    /**
     * limit and offset page through the species list; both default to null.
     */
    @zn("api/hotspots/{id}/species")
    suspend fun fetchHotspotSpecies(
        @f00("id") id: String,
        @d20("limit") limit: Int? = null,
        @d20("offset") offset: Int? = null,
    ): HotspotSpeciesResponseDto

    @zn("api/hotspots/{id}/ranking")
    suspend fun fetchHotspotRanking(
        @f00("id") id: String,
    ): HotspotRankingResponseDto

    @zn("api/province/{level1Gid}/monthly")
    suspend fun fetchProvinceMonthly(
        @f00("level1Gid") level1Gid: String,
    ): ProvinceMonthlyResponseDto
}
