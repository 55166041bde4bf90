/*
 * Returns the shadow values that LocalBMShadow provides at the reading composition.
 */
package com.ixrilia.android.shared.ui.theme

import androidx.compose.runtime.Composable

object BMShadow {
    val current: BMShadowValues
        @Composable
        get() = LocalBMShadow.current
}
