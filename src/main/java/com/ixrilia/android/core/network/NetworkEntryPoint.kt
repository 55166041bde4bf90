package com.ixrilia.android.core.network

import com.ixrilia.android.core.data.repository.HotspotRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Reaches the backend and weather singletons from code that Hilt does not inject, e.g.
 * `EntryPointAccessors.fromApplication(context, NetworkEntryPoint::class.java)`.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface NetworkEntryPoint {
    fun hotspotRepository(): HotspotRepository
    fun carouselApi(): CarouselApi
    fun weatherService(): WeatherService
}
