/*
 * Fixed, fully opaque ARGB color constants, part of which feed the theme's Material light color
 * scheme.
 */
package com.ixrilia.android.shared.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * IxriLia 品牌色常量。
 */
object IxriLiaColor {
    val brandGreen = Color(0xFF87B700)
    val warmBeige = Color(0xFFF9F5ED)
    val cardBackground = Color(0xFFEEF2E8)
    val cardBorder = Color(0xFFFFFBFB)
    val dividerGray = Color(0xFF3C3C43)
    val overlayTint = Color(0xFF767680)
}
