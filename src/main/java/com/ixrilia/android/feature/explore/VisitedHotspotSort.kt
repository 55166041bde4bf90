/*
 * Sort options for visited hotspots, each carrying a display label.
 */
package com.ixrilia.android.feature.explore

enum class VisitedHotspotSort(val label: String) {
    VISITS("访问次数"),
    LAST_VISITED("最近访问"),
    ALPHABETICAL("字母")
}
