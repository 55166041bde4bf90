package com.ixrilia.android.feature.session

import kotlin.time.Instant

// 结束观鸟时汇总展示的状态，包含持续时间、物种统计以及所有者可编辑的总结字段
data class EndSessionUiState(
    val speciesCount: Int = 0,
    val totalCount: Int = 0,
    val elapsedSeconds: Long = 0L,
    val startTime: Instant? = null,
    val endTime: Instant? = null,
    val companionCount: Int = 0,
    val isComplete: Boolean = true,
    val notes: String = "",
    val isSaving: Boolean = false,
    val completed: Boolean = false,
    val error: String? = null,
)
