/*
 * Wraps content in MaterialTheme with a fixed light color scheme and a typography built by placing
 * BMTypography styles into Material slots. Separately, IxriLia's own typography, spacing, radius,
 * shadow and icon-size tokens go through static composition locals. IxriLiaTheme provides those
 * locals outside MaterialTheme, so the whole subtree can read both. Outside the theme, each local
 * falls back to a newly built default from its factory.
 */
package com.ixrilia.android.shared.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

// ---------- IxriLia token locals ----------

val LocalBMTypography = staticCompositionLocalOf { BMTypography() }
/**
 * These are static locals, so changing a provided value recomposes the whole providing subtree
 * instead of tracking individual reads.
 */
val LocalBMSpacing = staticCompositionLocalOf { BMSpacingValues() }
val LocalBMRadius = staticCompositionLocalOf { BMRadiusValues() }
val LocalBMShadow = staticCompositionLocalOf { BMShadowValues() }
val LocalBMIconSize = staticCompositionLocalOf { BMIconSizeValues() }

// ---------- Material ColorScheme ----------

private val LightColors: ColorScheme = lightColorScheme(
    primary = IxriLiaColor.brandGreen,
    onPrimary = Color.White,
    background = IxriLiaColor.warmBeige,
    onBackground = Color(0xFF1D1B20),
    surface = IxriLiaColor.cardBackground,
    onSurface = Color(0xFF1D1B20),
    surfaceVariant = IxriLiaColor.cardBackground,
    onSurfaceVariant = Color(0xFF5C5F57),
    outline = IxriLiaColor.overlayTint,
    outlineVariant = IxriLiaColor.dividerGray.copy(alpha = 0.3f),
)

// ---------- Material Typography ----------

private val BmTypography = BMTypography()

/**
 * This maps IxriLia styles onto Material slots, and the names do not line up; for example,
 * Material titleLarge uses headlineRegular. Material components render whichever style sits in the
 * slot they read.
 */
private val MaterialTypography = Typography(
    displayLarge = BmTypography.display,
    headlineLarge = BmTypography.titleLarge,
    headlineMedium = BmTypography.title,
    headlineSmall = BmTypography.headline,
    titleLarge = BmTypography.headlineRegular,
    titleMedium = BmTypography.bodyMaxStrong,
    titleSmall = BmTypography.bodyLargeStrong,
    bodyLarge = BmTypography.bodyLarge,
    bodyMedium = BmTypography.body,
    bodySmall = BmTypography.footnote,
    labelLarge = BmTypography.bodyStrong,
    labelMedium = BmTypography.captionStrong,
    labelSmall = BmTypography.captionSmallMedium,
)

/**
 * IxriLia 主题。
 * 包装 MaterialTheme，并通过 CompositionLocal 提供 IxriLia 自定义令牌。
 */
@Composable
fun IxriLiaTheme(
    content: @Composable () -> Unit,
) {
    // LocalBMTypography receives the same BmTypography instance that MaterialTypography was built
    // from, so both paths yield the same styles. The other tokens are constructed anew each time
    // IxriLiaTheme recomposes.
    CompositionLocalProvider(
        LocalBMTypography provides BmTypography,
        LocalBMSpacing provides BMSpacingValues(),
        LocalBMRadius provides BMRadiusValues(),
        LocalBMShadow provides BMShadowValues(),
        LocalBMIconSize provides BMIconSizeValues(),
    ) {
        // Only LightColors is passed, so the colors do not follow the system dark setting.
        MaterialTheme(
            colorScheme = LightColors,
            typography = MaterialTypography,
            content = content,
        )
    }
}
