/*
 * Binds CbrImportService as the app-wide singleton CbrImporter, so callers inject only the
 * interface and share one instance.
 */
package com.ixrilia.android.core.di

import com.ixrilia.android.core.cbr.CbrImportService
import com.ixrilia.android.core.cbr.CbrImporter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class CbrModule {

    @Binds
    @Singleton
    abstract fun bindCbrImporter(impl: CbrImportService): CbrImporter
}
