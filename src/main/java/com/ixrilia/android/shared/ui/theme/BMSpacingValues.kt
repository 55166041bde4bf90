/*
 * Named spacing sizes in Dp. Letter-named steps climb from xs at 4.dp to xxl at 32.dp, and each sN
 * field defaults to N dp.
 */
package com.ixrilia.android.shared.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class BMSpacingValues(
    val xs: Dp = 4.dp,
    val s: Dp = 8.dp,
    val m: Dp = 12.dp,
    val base: Dp = 16.dp,
    val cardH: Dp = 18.dp,
    val l: Dp = 20.dp,
    val xl: Dp = 24.dp,
    val xxl: Dp = 32.dp,
    val s2: Dp = 2.dp,
    val s3: Dp = 3.dp,
    val s6: Dp = 6.dp,
    val s10: Dp = 10.dp,
    val s14: Dp = 14.dp
)
