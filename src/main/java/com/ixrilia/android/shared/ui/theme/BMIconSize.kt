/*
 * Returns the icon sizes that LocalBMIconSize provides at the reading composition.
 */
package com.ixrilia.android.shared.ui.theme

import androidx.compose.runtime.Composable

object BMIconSize {
    val current: BMIconSizeValues
        @Composable
        get() = LocalBMIconSize.current
}
