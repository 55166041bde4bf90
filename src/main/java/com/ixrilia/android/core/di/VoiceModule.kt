/*
 * Exposes the injected KwsVoiceRecognitionServiceImpl as the app-wide singleton
 * VoiceRecognitionService by returning its argument unchanged, which acts like a binding.
 */
package com.ixrilia.android.core.di

import com.ixrilia.android.core.voice.KwsVoiceRecognitionServiceImpl
import com.ixrilia.android.core.voice.VoiceRecognitionService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object VoiceModule {

    @Provides
    @Singleton
    fun provideVoiceRecognitionService(kws: KwsVoiceRecognitionServiceImpl): VoiceRecognitionService = kws
}
