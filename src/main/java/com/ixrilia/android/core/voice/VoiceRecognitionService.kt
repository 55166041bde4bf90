/*
 * Recognition contract: recognize returns a Flow of states, and stop suspends.
 */
package com.ixrilia.android.core.voice

import kotlinx.coroutines.flow.Flow

interface VoiceRecognitionService {
    fun recognize(): Flow<VoiceRecognitionState>
    suspend fun stop()
}
