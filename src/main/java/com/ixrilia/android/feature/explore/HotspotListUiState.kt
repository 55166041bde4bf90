package com.ixrilia.android.feature.explore

import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.location.DeviceLocation

/** 热点列表页 UI 状态。 */
data class HotspotListUiState(
    val title: String = "",
    val hotspots: List<Hotspot> = emptyList(),
    /** 设备当前位置；未知时为 null。 */
    val userLocation: DeviceLocation? = null,
    val query: String = "",
    val isLoading: Boolean = true,
    val error: String? = null,
)
