/*
 * Retrofit endpoint for carousel data; a null hotspotId leaves the hotspot_id parameter out of the
 * query.
 */
package com.ixrilia.android.core.network

import com.ixrilia.android.core.network.dto.CarouselResponseDto

import retrofit2.http.GET
import retrofit2.http.Query

interface CarouselApi {
    @GET("api/carousel")
    suspend fun fetchCarousel(@Query("hotspot_id") hotspotId: String? = null): CarouselResponseDto
}
