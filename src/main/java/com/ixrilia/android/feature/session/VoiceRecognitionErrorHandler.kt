package com.ixrilia.android.feature.session

import timber.log.Timber
import kotlinx.coroutines.flow.update

internal class VoiceRecognitionErrorHandler(private val model: SessionViewModel) {
    /**
     * Resets the same three fields as an Error state, so the UI leaves listening mode.
     */
    fun handle(e: Throwable) {
        Timber.w(e, "Voice recognition failed")
        // Stop listening, clear the partial text and show the failure message.
        model._uiState.update {
            it.copy(isVoiceListening = false, voicePartialText = null, toastMessage = "语音识别失败")
        }
    }
}
