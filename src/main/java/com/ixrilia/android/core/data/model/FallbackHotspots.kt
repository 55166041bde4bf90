package com.ixrilia.android.core.data.model

/**
 * Built-in fallback hotspot data — Shanghai's Century Park (世纪公园).
 */
object FallbackHotspots {
    /**
     * Every field is a hard-coded constant, so totalSpecies and totalChecklists never change at
     * runtime.
     */
    val centuryPark = Hotspot(
        id = "8e4bcfdf-bcda-52fe-8c35-7d0e2dd4910c",
        code = "L1029418",
        locationName = "世纪公园 (Century Park)",
        name = "世纪公园",
        nameEn = "Century Park",
        latitude = 31.214967,
        longitude = 121.5496015,
        countryCode = "CHN",
        countryName = "China",
        subnational1Code = "CHN.24_1",
        subnational1Name = "上海",
        subnational2Code = "CHN.24.1_1",
        subnational2Name = "上海",
        subnational3Code = "CHN.24.1.8_1",
        subnational3Name = "浦东新区",
        level2Gid = "CN",
        level2Name = "上海市",
        totalSpecies = 227,
        totalChecklists = 29979,
    )
}
