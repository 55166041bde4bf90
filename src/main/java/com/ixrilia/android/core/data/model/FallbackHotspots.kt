package com.ixrilia.android.core.data.model

/**
 * Built-in fallback hotspot data — Shanghai's Century Park (世纪公园).
 */
object FallbackHotspots {
    /**
     * Every field is a hard-coded constant, so speciesCount and observationCount never change at
     * runtime.
     */
    val centuryPark = Hotspot(
        id = "8e4bcfdf-bcda-52fe-8c35-7d0e2dd4910c",
        ebirdLocId = "L1029418",
        name = "世纪公园 (Century Park)",
        nameZh = "世纪公园",
        nameEn = "Century Park",
        latitude = 31.214967,
        longitude = 121.5496015,
        level0Gid = "CHN",
        level0Name = "China",
        level1Gid = "CHN.24_1",
        level1Name = "上海",
        level2Gid = "CHN.24.1_1",
        level2Name = "上海",
        level3Gid = "CHN.24.1.8_1",
        level3Name = "浦东新区",
        countryCode = "CN",
        stateProvince = "上海市",
        speciesCount = 227,
        observationCount = 29979,
    )
}
