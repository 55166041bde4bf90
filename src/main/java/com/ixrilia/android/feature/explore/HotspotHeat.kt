package com.ixrilia.android.feature.explore

import androidx.compose.ui.graphics.Color

/** 单个热点的人气展示：标签文字与颜色。 */
data class HotspotHeat(val text: String, val color: Color)
