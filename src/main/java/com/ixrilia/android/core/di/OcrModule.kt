/*
 * Binds NcnnOcrService as the single OcrService for the app, so callers inject the interface
 * rather than the implementation.
 */
package com.ixrilia.android.core.di

import com.ixrilia.android.core.ocr.NcnnOcrService
import com.ixrilia.android.core.ocr.OcrService
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class OcrModule {

    @Binds
    @Singleton
    abstract fun bindOcrService(impl: NcnnOcrService): OcrService
}
