package com.ixrilia.android.core.data.model

/**
 * Application-level hotspot (observation point) model.
 *
 * Covers both eBird hotspots and user custom hotspots ([isCustom]).
 */
data class Hotspot(
    val id: String,
    val ebirdLocId: String?,
    val name: String,
    val nameZh: String?,
    val nameEn: String?,
    val latitude: Double,
    val longitude: Double,
    val level0Gid: String?,
    val level0Name: String?,
    val level1Gid: String?,
    val level1Name: String?,
    val level2Gid: String?,
    val level2Name: String?,
    val level3Gid: String?,
    val level3Name: String?,
    val countryCode: String?,
    val stateProvince: String?,
    val speciesCount: Int,
    val observationCount: Int,
    val isCustom: Boolean = false,
) {
    /** Display name prioritizing Chinese, then English, then original. */
    val displayName: String
        get() = nameZh ?: nameEn ?: name

    /** Subtitle showing province, district, or type label. */
    val subtitle: String?
        get() = when {
            // Custom hotspots always get this fixed label, whatever their region fields hold.
            isCustom -> "自定义观鸟点"
            else -> {
                // stateProvince takes precedence over level1Name when both are set.
                val province = stateProvince ?: level1Name
                // Two null level names also count as equal, so only the province is shown.
                // Otherwise null parts are dropped, and if nothing is left the subtitle is null
                // rather than an empty string.
                when {
                    // Same level-1 and level-2 name: show the province only
                    level1Name == level2Name -> province
                    else -> listOfNotNull(province, level2Name).ifEmpty { null }?.joinToString(" · ")
                }
            }
        }
}
