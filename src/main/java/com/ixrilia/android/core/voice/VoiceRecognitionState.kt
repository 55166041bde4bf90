/*
 * Sealed, so a when over these states must cover Partial, Final and Error; speciesId in Final
 * stays null unless a value is given.
 */
package com.ixrilia.android.core.voice

/** Состояние сессии STT. */
sealed interface VoiceRecognitionState {
    data class Partial(val text: String) : VoiceRecognitionState

    data class Final(
        val text: String,
        val speciesId: String? = null,
    ) : VoiceRecognitionState

    data class Error(
        val cause: VoiceError,
        val debugInfo: String = "",
    ) : VoiceRecognitionState
}
