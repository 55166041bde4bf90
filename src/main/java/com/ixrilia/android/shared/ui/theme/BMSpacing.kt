/*
 * Exposes the spacing values supplied through LocalBMSpacing, readable only from composable code.
 */
package com.ixrilia.android.shared.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object BMSpacing {
    val current: BMSpacingValues
        @Composable
        @ReadOnlyComposable
        get() = LocalBMSpacing.current
}
