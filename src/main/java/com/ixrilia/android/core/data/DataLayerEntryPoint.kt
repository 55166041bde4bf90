package com.ixrilia.android.core.data

import com.ixrilia.android.core.data.repository.SessionRepository
import com.ixrilia.android.core.data.repository.SpeciesRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Reaches the data layer's singletons from code that Hilt does not inject, e.g.
 * `EntryPointAccessors.fromApplication(context, DataLayerEntryPoint::class.java)`.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface DataLayerEntryPoint {
    fun sessionRepository(): SessionRepository
    fun speciesRepository(): SpeciesRepository
}
