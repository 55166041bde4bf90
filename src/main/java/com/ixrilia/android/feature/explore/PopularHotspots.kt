/*
 * Holds a fixed, hard-coded list of Hotspot records in memory and lets callers fetch one by id.
 * Nothing loads or changes the list at runtime, so every lookup reads the same eight entries.
 */
package com.ixrilia.android.feature.explore

import com.ixrilia.android.core.data.model.Hotspot

/**
 * As a Kotlin object, only one instance exists, and its list is built on first access.
 */
object PopularHotspots {
    /**
     * Entries are ordered by their final integer argument, descending from 136893 down to 10036.
     * Two of the entries pass null for four of the middle arguments.
     */
    val all: List<Hotspot> = listOf(
        Hotspot("9b5d1c79-ac92-5136-87c2-4ed8ecdd1a7f", "L3550292", "南汇东滩 (Nanhui Dongtan)", "南汇东滩", "Nanhui Dongtan", 30.918356, 121.9774164, "CHN", "China", "CHN.24_1", "上海", null, null, null, null, "CN", "上海市", 413, 136893),
        Hotspot("7b3e0ecc-ed0d-5a67-b46b-ad761ea7a40f", "L2500082", "百花岭 (Baihualing [General Area])", "百花岭", "Baihualing [General Area]", 25.2967388, 98.8025657, "CHN", "China", "CHN.30_1", "云南", "CHN.30.1_1", "保山市", "CHN.30.1.1_1", "Baoshan", "CN", "云南省", 465, 34436),
        Hotspot("447fafee-6804-5116-bf52-89d6f4f8071b", "L1494335", "奥林匹克森林公园 (Olympic Forest Park)", "奥林匹克森林公园", "Olympic Forest Park", 40.0225917, 116.3919748, "CHN", "China", "CHN.2_1", "北京", "CHN.2.1_1", "北京", "CHN.2.1.1_1", "北京", "CN", "北京市", 256, 32542),
        Hotspot("8e4bcfdf-bcda-52fe-8c35-7d0e2dd4910c", "L1029418", "世纪公园 (Century Park)", "世纪公园", "Century Park", 31.214967, 121.5496015, "CHN", "China", "CHN.24_1", "上海", "CHN.24.1_1", "上海", "CHN.24.1.8_1", "浦东新区", "CN", "上海市", 227, 29979),
        Hotspot("93ab6580-865c-5f97-9e07-73fbb779dc36", "L3440438", "尖峰岭国家级自然保护区 (Jianfengling NNR)", "尖峰岭国家级自然保护区", "Jianfengling NNR", 18.7161353, 108.8878607, "CHN", "China", "CHN.9_1", "海南", "CHN.9.2_1", "海南", "CHN.9.2.8_1", "乐东黎族自治县", "CN", "海南省", 214, 19215),
        Hotspot("7bcb8e9f-ff90-5a60-9987-96438c2705a4", "L1168475", "颐和园 (Summer Palace)", "颐和园", "Summer Palace", 39.9926986, 116.272333, "CHN", "China", "CHN.2_1", "北京", "CHN.2.1_1", "北京", "CHN.2.1.1_1", "北京", "CN", "北京市", 245, 17080),
        Hotspot("8e7ecf96-01ea-5751-9b92-19bb6da093fd", "L1569931", "北戴河 (Beidaihe [General Area])", "北戴河", "Beidaihe [General Area]", 39.828558, 119.5170958, "CHN", "China", "CHN.10_1", "河北", "CHN.10.7_1", "秦皇岛市", "CHN.10.7.5_1", "Qinhuangdao", "CN", "河北省", 352, 16485),
        Hotspot("745b4706-bf0d-51a2-9214-073e89329f69", "L5515086", "深圳红树林海滨生态公园 (Shenzhen Mangrove Coastal Eco-Park)", "深圳红树林海滨生态公园", "Shenzhen Mangrove Coastal Eco-Park", 22.5215789, 114.0001333, "CHN", "China", "CHN.6_1", "广东", null, null, null, null, "CN", "广东省", 205, 10036)
    )

    /**
     * Scans all eight entries in order and returns the first whose id equals the argument. An id
     * that matches nothing gives null rather than an exception.
     */
    fun byId(id: String): Hotspot? = all.firstOrNull { it.id == id }
}
