/*
 * Holds a fixed scale of Compose text styles by role, each setting only a font size in sp and a
 * weight, so color, font family and line height come from TextStyle defaults or from whatever a
 * caller merges in. As a data class it is changed with copy: copy(body = body.copy(fontSize =
 * 15.sp)) replaces one role and keeps the rest.
 */
package com.ixrilia.android.shared.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Sizes run from 40 sp down to 11 sp and scale with the user's font size setting. Within a size, a
 * bare name is Normal, Medium is Medium, Strong is SemiBold and Bold is Bold. The exceptions are
 * title and headline, which are SemiBold, and headlineRegular, which is Normal.
 */
data class BMTypography(
    val display: TextStyle = TextStyle(fontSize = 40.sp, fontWeight = FontWeight.Normal),
    val titleLarge: TextStyle = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Normal),
    val title: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold),
    val headline: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold),
    val headlineRegular: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Normal),
    val bodyMax: TextStyle = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Normal),
    val bodyMaxStrong: TextStyle = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold),
    val bodyLarge: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal),
    val bodyLargeMedium: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    val bodyLargeStrong: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
    val body: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val bodyMedium: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    val bodyStrong: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold),
    val bodyBold: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold),
    val footnote: TextStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Normal),
    val footnoteStrong: TextStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.SemiBold),
    val caption: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal),
    val captionMedium: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium),
    val captionStrong: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold),
    val captionSmall: TextStyle = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Normal),
    val captionSmallMedium: TextStyle = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Medium),
    val captionSmallStrong: TextStyle = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
)
