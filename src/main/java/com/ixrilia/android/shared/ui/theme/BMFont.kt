/*
 * Returns the typography that LocalBMTypography provides where it is read, so only composables can
 * read it.
 */
package com.ixrilia.android.shared.ui.theme

import androidx.compose.runtime.Composable

object BMFont {
    val current: BMTypography
        @Composable
        get() = LocalBMTypography.current
}
