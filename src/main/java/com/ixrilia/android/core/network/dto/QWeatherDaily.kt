package com.ixrilia.android.core.network.dto

import kotlinx.serialization.Serializable

// 和风天气每日预报 DTO：温度以 String 接收
@Serializable
data class QWeatherDaily(
    val tempMin: String,
    val tempMax: String,
)
