/*
 * Holds the response code and daily forecasts; daily defaults to null when the JSON omits it.
 */
package com.ixrilia.android.core.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class QWeatherDailyResponse(
    val code: String,
    val daily: List<QWeatherDaily>? = null,
)
