package com.ixrilia.android.feature.explore

import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.data.model.HotspotRanking

/** 热点详情页 UI 状态。 */
data class HotspotDetailUiState(
    /** 热点基础信息 */
    val hotspot: Hotspot? = null,
    /** 物种行 */
    val rows: List<HotspotSpeciesRow> = emptyList(),
    /** 地区排行，可为 null */
    val ranking: HotspotRanking? = null,
    /** 月度观测数据：key 为字符串键，value 为按月的数值列表 */
    val monthlyData: Map<String, List<Int>> = emptyMap(),
    /** 总条数 */
    val totalCount: Int = 0,
    /** 翻页偏移 */
    val offset: Int = 0,
    /** 是否还有更多观测可拉取 */
    val hasMore: Boolean = false,
    val isLoading: Boolean = true,
    val isLoadingMore: Boolean = false,
    val error: String? = null,
)
