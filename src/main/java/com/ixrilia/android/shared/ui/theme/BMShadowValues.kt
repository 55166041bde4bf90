/*
 * Named shadow elevation sizes in Dp, defaulting from 1.dp (subtle) up to 8.dp (modal).
 */
package com.ixrilia.android.shared.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class BMShadowValues(
    val card: Dp = 4.dp,
    val subtle: Dp = 1.dp,
    val elevated: Dp = 3.dp,
    val modal: Dp = 8.dp,
    val pinned: Dp = 2.dp,
    val depth: Dp = 6.dp
)
