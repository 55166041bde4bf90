/*
 * Map marker value: an id, a title, a WGS84 position, and species and observation counts that
 * default to zero.
 */
package com.ixrilia.android.core.map

import com.ixrilia.android.shared.Coordinate

data class BirdMapMarker(
    val id: String,
    val title: String,
    val wgs84Coordinate: Coordinate,
    val speciesCount: Int = 0,
    val observationCount: Int = 0,
)
