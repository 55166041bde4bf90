/*
 * Turns voice recognition states into SessionViewModel UI state updates. Partial results update
 * the live text. A final result with a species id goes to handleKwsMatch. A final result without
 * an id, or an error, stops listening, clears the partial text and shows a toast.
 */
package com.ixrilia.android.feature.session

import com.ixrilia.android.core.voice.VoiceRecognitionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class VoiceRecognitionCollector(private val model: SessionViewModel) : FlowCollector<VoiceRecognitionState> {
    override suspend fun emit(value: VoiceRecognitionState) {
        when (value) {
            is VoiceRecognitionState.Partial -> {
                // Blank partial text is replaced by a fixed placeholder, so the live text is never
                // blank.
                val text = if (value.text.isBlank()) "正在识别..." else value.text
                model._uiState.update { it.copy(voicePartialText = text) }
            }
            is VoiceRecognitionState.Final -> value.speciesId?.let { id -> model.handleKwsMatch(id, value.text) } ?: model._uiState.update {
                it.copy(isVoiceListening = false, voicePartialText = null, toastMessage = "未匹配到鸟种")
            }
            is VoiceRecognitionState.Error -> {
                val msg = "${model.toMessage(value.cause)}"
                model._uiState.update {
                    it.copy(isVoiceListening = false, voicePartialText = null, toastMessage = msg)
                }
            }
        }
    }
}
