/*
 * Sealed variants name a hotspot list's source, either a latitude/longitude pair or a city keyed
 * by level2Gid with optional level1Gid.
 */
package com.ixrilia.android.feature.explore

/** 热点列表来源的标题与数据路径。 */
sealed interface HotspotListSpec {
    /**
     * Each variant overrides this; Nearby supplies a default, City requires one.
     */
    val title: String

    /** 附近热点，以经纬度定位。 */
    data class Nearby(
        val latitude: Double,
        val longitude: Double,
        override val title: String = "附近观鸟点",
    ) : HotspotListSpec

    /** 城市热点：level2 市，可选 level1 省。 */
    data class City(
        val level2Gid: String,
        val level1Gid: String?,
        override val title: String,
    ) : HotspotListSpec
}
