/*
 * Reports press state to the voice callback, sending true on press and false after release.
 */
package com.ixrilia.android.feature.session

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

class VoiceMicPressHandler(
    private val onVoicePress: (Boolean) -> Unit,
) {
    suspend fun PressGestureScope.handle(offset: Offset) {
        onVoicePress(true)
        // The finally block still sends false when the gesture is cancelled.
        try {
            tryAwaitRelease()
        } finally {
            onVoicePress(false)
        }
    }
}
