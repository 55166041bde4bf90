/*
 * Classifies the device by lowercase substring matches on Build.BRAND, checked in order so the
 * first match wins; only the SAMSUNG case reads Build.MANUFACTURER. needsAutoStartGuide is true
 * for every recognised brand, meaning anything but OTHER.
 */
package com.ixrilia.android.shared.util

import android.os.Build

object OemDetector {

    fun detect(): OemBrand {
        val brand = Build.BRAND.lowercase()
        val manufacturer = Build.MANUFACTURER.lowercase()

        return when {
            brand.contains("xiaomi") || brand.contains("redmi") -> OemBrand.XIAOMI
            brand.contains("huawei") || brand.contains("honor") -> OemBrand.HUAWEI
            brand.contains("oppo") || brand.contains("oneplus") || brand.contains("realme") -> OemBrand.OPPO
            brand.contains("vivo") || brand.contains("iqoo") -> OemBrand.VIVO
            manufacturer.contains("samsung") -> OemBrand.SAMSUNG
            else -> OemBrand.OTHER
        }
    }

    fun needsAutoStartGuide(): Boolean {
        return detect() != OemBrand.OTHER
    }
}
