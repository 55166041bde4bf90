/*
 * Camera target: either a center point with a zoom, or bounds fitted around a coordinate list
 * using a padding scale.
 */
package com.ixrilia.android.core.map

import com.ixrilia.android.shared.Coordinate

sealed interface MapCamera {
    data class CenterZoom(
        val center: Coordinate,
        val zoom: Float = DEFAULT_ZOOM,
    ) : MapCamera

    data class FitBounds(
        val coordinates: List<Coordinate>,
        val paddingFactor: Double = 1.3,
    ) : MapCamera
}
