/*
 * Draws one row of a hotspot picker lazy list, passing the hotspot at the index, its selection
 * state and a bound pick callback to HotspotPickerRow.
 */
package com.ixrilia.android.shared.ui.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.location.DeviceLocation

class HotspotItemContent(
    private val items: List<Hotspot>,
    private val selectedHotspot: Hotspot?,
    private val userLocation: DeviceLocation?,
    private val onPick: (Hotspot) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val hotspot = items[index]
        // Matching by id marks a row as selected even when the selected hotspot is a different
        // instance.
        val selected = selectedHotspot?.id == hotspot.id
        HotspotPickerRow(
            hotspot,
            selected,
            userLocation,
            { onPick(hotspot) },
        )
    }
}
