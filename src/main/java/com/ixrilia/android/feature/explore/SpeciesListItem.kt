/*
 * Renders the species row at a given index of the hotspot detail list, sends clicks to the species
 * detail callback, and draws an inset divider below every row except the last.
 */
package com.ixrilia.android.feature.explore

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixrilia.android.shared.ui.theme.BMIconSize
import com.ixrilia.android.shared.ui.theme.BMSpacingValues

private class SpeciesListItem(
    private val items: List<Any>,
    private val state: HotspotDetailUiState,
    private val onSpeciesDetail: (String) -> Unit,
    private val spacing: BMSpacingValues
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, i: Int) {
        // Every entry in items must be a HotspotSpeciesRow, or this cast throws
        // ClassCastException.
        val row = items[i] as HotspotSpeciesRow
        // Monthly data is keyed by scientific name, so months is null when the map has no entry
        // for it.
        val months = state.monthlyData[row.scientificName]
        // Rows whose species is null ignore clicks, because the callback only runs on a non-null
        // species.
        HotspotSpeciesListRow(
            row = row,
            months = months,
            onClick = {
                row.species?.let { onSpeciesDetail(it.id) }
            },
            modifier = Modifier.padding(horizontal = spacing.base)
        )
        // Divider between items, not after last
        if (i < state.rows.lastIndex) {
            // Start inset is the medium spacing plus an extra-large icon and base spacing, so the
            // line begins past the icon column.
            val leadingPad = spacing.m + (BMIconSize.current.xl + spacing.base)
            HorizontalDivider(
                modifier = Modifier.padding(start = leadingPad),
                color = MaterialTheme.colorScheme.outlineVariant
            )
        }
    }
}
