package com.ixrilia.android.core.network

import com.ixrilia.android.core.network.dto.CarouselResponseDto

import unnamed.d20
import unnamed.zn

interface CarouselApi {
    /**
     * hotspotId defaults to null, so callers may omit it.
     */
    @zn("api/carousel")
    suspend fun fetchCarousel(@d20("hotspot_id") hotspotId: String? = null): CarouselResponseDto
}
