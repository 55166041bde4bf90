/*
 * Supported map apps, each with a display label and the package name MapLauncher targets.
 */
package com.ixrilia.android.shared.util

enum class MapApp(val label: String, val packageName: String) {
    Amap("高德地图", "com.autonavi.minimap"),
    Baidu("百度地图", "com.baidu.BaiduMap"),
    Tencent("腾讯地图", "com.tencent.map"),
    Google("Google Maps", "com.google.android.apps.maps"),
}
