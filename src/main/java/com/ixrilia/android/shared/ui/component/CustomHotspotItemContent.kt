/*
 * Draws one row of a lazy list of custom hotspots: the index picks the hotspot, and its selection
 * state, usage count and callbacks feed CustomHotspotRow.
 */
package com.ixrilia.android.shared.ui.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.location.DeviceLocation

class CustomHotspotItemContent(
    private val items: List<Hotspot>,
    private val selectedHotspot: Hotspot?,
    private val userLocation: DeviceLocation?,
    private val customHotspotUsageCounts: Map<String, Int>,
    private val onPick: (Hotspot) -> Unit,
    private val onEditCustom: ((Hotspot) -> Unit)?,
    private val onDeleteCustom: ((Hotspot) -> Unit)?,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val hotspot = items[index]
        // Selection compares ids, so a different instance with the same id still counts as
        // selected.
        val selected = selectedHotspot?.id == hotspot.id
        // Hotspots missing from the counts map show zero uses.
        val usageCount = customHotspotUsageCounts[hotspot.id] ?: 0
        // If the edit or delete callback is null, its lambda does nothing.
        CustomHotspotRow(
            hotspot,
            selected,
            userLocation,
            usageCount,
            { onPick(hotspot) },
            { onEditCustom?.invoke(hotspot) },
            { onDeleteCustom?.invoke(hotspot) },
        )
    }
}
