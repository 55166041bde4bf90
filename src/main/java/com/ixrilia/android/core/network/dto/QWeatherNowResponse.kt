/*
 * Decoded response envelope: a status code string plus an optional nested reading; now decodes as
 * null when absent.
 */
package com.ixrilia.android.core.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class QWeatherNowResponse(
    val code: String,
    val now: QWeatherNow? = null,
)
