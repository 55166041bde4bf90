/*
 * Weather snapshot whose iconCode selects a Material icon and a tint, and whose optional minimum
 * and maximum temperatures produce a range label.
 */
package com.ixrilia.android.core.network

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AcUnit
import androidx.compose.material.icons.rounded.Cloud
import androidx.compose.material.icons.rounded.Grain
import androidx.compose.material.icons.rounded.Thunderstorm
import androidx.compose.material.icons.rounded.WbCloudy
import androidx.compose.material.icons.rounded.WbSunny
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * 天气数据。
 */
data class WeatherData(
    val temperature: Int,
    val description: String,
    val humidity: Int,
    val windSpeed: Double,
    val iconCode: String,
    val tempMin: Int? = null,
    val tempMax: Int? = null,
) {
    /**
     * String ranges compare lexicographically, so "305" falls in "304".."307". Any code not listed
     * gets the cloud icon, the same as "104".
     */
    val icon: ImageVector get() = when (iconCode) {
        "100" -> Icons.Rounded.WbSunny
        "101", "102", "103" -> Icons.Rounded.WbCloudy
        "104" -> Icons.Rounded.Cloud
        in "300".."303" -> Icons.Rounded.Grain
        in "304".."307" -> Icons.Rounded.Thunderstorm
        in "400".."403" -> Icons.Rounded.AcUnit
        else -> Icons.Rounded.Cloud
    }

    /**
     * Unlike icon, "104" has no case here and gets the grey fallback, while all of "300".."307"
     * share one colour.
     */
    val iconColor: Color get() = when (iconCode) {
        "100" -> Color(0xFFFFC107)          // 晴
        "101", "102", "103" -> Color(0xFFFF9800) // 多云
        in "300".."307" -> Color(0xFF2196F3) // 雨
        in "400".."403" -> Color(0xFF00BCD4) // 雪
        else -> Color(0xFF9E9E9E)            // 其他
    }

    /**
     * Both bounds must be set: tempMin 12 with tempMax 20 gives "12～20℃". If either is null, a
     * temperature of 25 gives "25℃".
     */
    val temperatureRange: String get() {
        return if (tempMin != null && tempMax != null) "${tempMin}～${tempMax}℃"
        else "${temperature}℃"
    }
}
