package com.ixrilia.android.core.voice

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Reaches the bound voice recognizer from code that Hilt does not inject, e.g.
 * `EntryPointAccessors.fromApplication(context, VoiceEntryPoint::class.java)`.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface VoiceEntryPoint {
    fun voiceRecognitionService(): VoiceRecognitionService
}
