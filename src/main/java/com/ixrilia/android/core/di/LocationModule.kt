/*
 * Binds SystemLocationServiceImpl as the singleton LocationService for the whole app, so consumers
 * depend only on the interface and share one instance.
 */
package com.ixrilia.android.core.di

import com.ixrilia.android.core.location.LocationService
import com.ixrilia.android.core.location.SystemLocationServiceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class LocationModule {

    @Binds
    @Singleton
    abstract fun bindLocationService(impl: SystemLocationServiceImpl): LocationService
}
