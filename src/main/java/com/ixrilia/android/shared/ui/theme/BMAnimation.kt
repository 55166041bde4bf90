/*
 * Keeps the app's animation timings in one place: Float tween specs run from a 50 ms linear tick
 * up to a 600 ms ease, and spring settings are given as damping and stiffness numbers for cards,
 * buttons and drag.
 */
package com.ixrilia.android.shared.ui.theme

import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

object BMAnimation {

    /**
     * Each spec is typed TweenSpec<Float>, so it can drive Float animations only; durations are in
     * milliseconds.
     */
    val quick: TweenSpec<Float> = tween(durationMillis = 150, easing = EaseOut)
    val short: TweenSpec<Float> = tween(durationMillis = 200, easing = EaseOut)
    val shortIn: TweenSpec<Float> = tween(durationMillis = 200, easing = EaseInOut)
    val mediumOut: TweenSpec<Float> = tween(durationMillis = 250, easing = EaseOut)
    val mediumIn: TweenSpec<Float> = tween(durationMillis = 300, easing = EaseInOut)
    val fadeIn: TweenSpec<Float> = tween(durationMillis = 300, easing = EaseIn)
    val long: TweenSpec<Float> = tween(durationMillis = 500, easing = EaseInOut)
    val extra: TweenSpec<Float> = tween(durationMillis = 600, easing = EaseInOut)
    val tick: TweenSpec<Float> = tween(durationMillis = 50, easing = LinearEasing)

    /**
     * These are plain numbers, not specs, so callers build their own springs; a ratio below 1
     * overshoots before settling, and higher stiffness settles faster.
     */
    val cardSpringDampingRatio: Float = 0.7f
    val cardSpringStiffness: Float = 1500f
    val buttonSpringDampingRatio: Float = 0.7f
    val buttonSpringStiffness: Float = 200f
    val dragSpringDampingRatio: Float = 0.86f
    val dragSpringStiffness: Float = 400f
}
