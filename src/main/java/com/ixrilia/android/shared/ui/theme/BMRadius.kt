/*
 * Returns the corner radii that LocalBMRadius provides at the reading composition.
 */
package com.ixrilia.android.shared.ui.theme

import androidx.compose.runtime.Composable

object BMRadius {
    val current: BMRadiusValues
        @Composable
        get() = LocalBMRadius.current
}
