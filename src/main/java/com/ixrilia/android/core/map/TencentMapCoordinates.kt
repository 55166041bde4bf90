/*
 * Converts a WGS84 coordinate to GCJ-02 through CoordinateTransform and wraps the result as a
 * Tencent map LatLng.
 */
package com.ixrilia.android.core.map

import com.ixrilia.android.shared.Coordinate
import com.ixrilia.android.shared.CoordinateTransform
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

fun Coordinate.toTencentGcj02LatLng(): LatLng {
    val target = CoordinateTransform.wgs84ToGcj02(this)
    return LatLng(target.latitude, target.longitude)
}
