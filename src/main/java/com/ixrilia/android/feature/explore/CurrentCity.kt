/*
 * Value type pairing a city name with its level2Gid and a nullable level1Gid, where equality
 * compares all three fields.
 */
package com.ixrilia.android.feature.explore

data class CurrentCity(
    val level2Gid: String,
    val level1Gid: String?,
    val name: String,
)
