/*
 * Draws one list entry by fetching the Hotspot at the supplied index and building a HotspotRow
 * with the user's location and a click callback.
 */
package com.ixrilia.android.feature.explore

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.location.DeviceLocation

class HotspotItemContent8(private val items: List<Hotspot>, private val userLocation: DeviceLocation?, private val onHotspotSelected: (@ParameterName(name = "hotspotId") String) -> Unit) : @Composable (@ParameterName(name = "item") LazyItemScope, @ParameterName(name = "index") Int) -> Unit {
    @Composable
    override operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The items list is read by position, so an index past its end throws.
        val hotspot = items[index]
        // A null userLocation hides the distance, and a click passes hotspot.id to
        // onHotspotSelected.
        HotspotRow(
          hotspot = hotspot,
          currentLocation = userLocation,
          showDistance = userLocation != null,
          onClick = {
            onHotspotSelected(hotspot.id)
          },
          subtitleText = hotspotSectionSubtitle(hotspot),
        )
    }
}
