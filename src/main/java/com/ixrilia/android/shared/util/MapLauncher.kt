/*
 * Lists which MapApp entries are installed and opens a location in a chosen one. availableMapApps
 * probes each entry's package. openInMap picks a per-app URI builder and sends an ACTION_VIEW
 * intent pinned to that package. If the launch throws, it resends the same URI with no package so
 * the system resolves it. Coordinates arrive as WGS84, and only the Tencent builder converts them
 * to GCJ-02.
 */
package com.ixrilia.android.shared.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ixrilia.android.shared.Coordinate
import com.ixrilia.android.shared.CoordinateTransform
import java.net.URLEncoder

object MapLauncher {

    /**
     * An app counts as available when getPackageInfo returns without throwing; any exception drops
     * it. The result keeps enum order and may be empty.
     */
    fun availableMapApps(context: Context): List<MapApp> {
        return MapApp.entries.filter { app ->
            try {
                context.packageManager.getPackageInfo(app.packageName, 0)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    fun openInMap(
        context: Context,
        app: MapApp,
        latitude: Double,
        longitude: Double,
        name: String,
        subtitle: String? = null,
    ) {
        // 所有内部存储为 WGS84，按目标地图要求转换坐标系
        val uri = when (app) {
            MapApp.Amap -> buildAmapUri(latitude, longitude, name)
            MapApp.Baidu -> buildBaiduUri(latitude, longitude, name, subtitle)
            MapApp.Tencent -> buildTencentUri(latitude, longitude, name)  // 腾讯用 GCJ-02
            MapApp.Google -> buildGoogleUri(latitude, longitude, name)
        }

        // NEW_TASK lets the launch work when context is not an Activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).apply {
            setPackage(app.packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // Target app could not be launched, retry the same URI without restricting the package
            val fallback = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(fallback)
        }
    }

    private fun buildAmapUri(lat: Double, lon: Double, name: String): String {
        // URLEncoder form-encodes, so a space becomes '+' rather than %20. Coordinates go in via
        // Double.toString, e.g. 39.9 and 116.4 give lat=39.9&lon=116.4.
        val encodedName = URLEncoder.encode(name, "UTF-8")
        // 高德地图接受 WGS84 坐标（dev=1），内部会自行转换
        return "androidamap://viewMap?sourceApplication=IxriLia" +
            "&poiname=$encodedName&lat=$lat&lon=$lon&dev=1"
    }

    private fun buildBaiduUri(lat: Double, lon: Double, name: String, subtitle: String?): String {
        val encodedName = URLEncoder.encode(name, "UTF-8")
        // A null subtitle falls back to the name, so the marker's content repeats its title.
        val encodedContent = URLEncoder.encode(subtitle ?: name, "UTF-8")
        // 百度地图接受 WGS84 坐标
        return "baidumap://map/marker?location=$lat,$lon" +
            "&title=$encodedName&content=$encodedContent&coord_type=wgs84&src=andr.com.ixrilia.app"
    }

    private fun buildGoogleUri(lat: Double, lon: Double, name: String): String {
        val encodedName = URLEncoder.encode(name, "UTF-8")
        // Google Maps 接受 WGS84
        return "geo:0,0?q=$lat,$lon($encodedName)"
    }

    private fun buildTencentUri(lat: Double, lon: Double, name: String): String {
        // 腾讯地图只支持 GCJ-02，需要将 WGS84 转换
        val gcj = CoordinateTransform.wgs84ToGcj02(Coordinate(lat, lon))
        val encodedName = URLEncoder.encode(name, "UTF-8")
        return "qqmap://map/marker?marker=coord:${gcj.latitude},${gcj.longitude};title:$encodedName&referer=IxriLia"
    }
}
