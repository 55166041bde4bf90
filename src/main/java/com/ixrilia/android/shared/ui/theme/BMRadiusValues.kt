/*
 * Sets a corner radius scale in dp that rises from 1 to 22; note that l, at 16, falls between lg
 * and modal.
 */
package com.ixrilia.android.shared.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class BMRadiusValues(
    val bar: Dp = 1.dp,
    val pill: Dp = 5.dp,
    val chip: Dp = 6.dp,
    val sm: Dp = 8.dp,
    val md: Dp = 10.dp,
    val lg: Dp = 12.dp,
    val l: Dp = 16.dp,
    val modal: Dp = 20.dp,
    val xl: Dp = 22.dp,
)
