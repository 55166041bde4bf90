/*
 * Serializable set of five string fields, nested as the optional now value of QWeatherNowResponse.
 */
package com.ixrilia.android.core.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class QWeatherNow(
    val temp: String,
    val text: String,
    val humidity: String,
    val windSpeed: String,
    val icon: String,
)
