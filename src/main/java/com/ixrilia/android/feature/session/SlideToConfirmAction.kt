/*
 * Settles a slide gesture on release by confirming or snapping back.
 */
package com.ixrilia.android.feature.session

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope

class SlideToConfirmAction(
    private val maxOffsetPx: Float,
    private val onConfirm: () -> Unit,
    private val offsetPx: MutableFloatState,
) {
    suspend operator fun invoke(scope: CoroutineScope, velocity: Float) {
        // The threshold is 85% of the track: with maxOffsetPx 200, offsets from 170 confirm.
        if (offsetPx.floatValue >= maxOffsetPx * 0.85f) {
            onConfirm()
        } else {
            offsetPx.floatValue = 0f
        }
    }
}
