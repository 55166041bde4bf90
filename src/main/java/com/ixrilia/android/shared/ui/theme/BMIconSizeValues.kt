/*
 * Sets an icon size scale in dp that rises from 14 to 150; callers can override single sizes by
 * constructor arguments or copy().
 */
package com.ixrilia.android.shared.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class BMIconSizeValues(
    val micro: Dp = 14.dp,
    val small: Dp = 20.dp,
    val medium: Dp = 30.dp,
    val standard: Dp = 32.dp,
    val large: Dp = 40.dp,
    val xl: Dp = 44.dp,
    val xxl: Dp = 50.dp,
    val cover: Dp = 60.dp,
    val avatar: Dp = 70.dp,
    val hero: Dp = 80.dp,
    val illustration: Dp = 150.dp,
)
