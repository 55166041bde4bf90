package com.ixrilia.android.shared.util

/**
 * OTHER is the only value for which needsAutoStartGuide returns false.
 */
enum class OemBrand {
    XIAOMI,   // 小米/红米
    HUAWEI,   // 华为/荣耀
    OPPO,     // OPPO/一加/realme
    VIVO,     // vivo/iQOO
    SAMSUNG,  // 三星
    OTHER,    // 原生 Android / Pixel
}
