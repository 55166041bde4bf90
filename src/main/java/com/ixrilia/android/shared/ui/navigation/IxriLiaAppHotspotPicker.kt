/*
 * Watches this entry's saved-state flag until the calling coroutine is cancelled, opening the
 * hotspot picker each time it turns true.
 */
package com.ixrilia.android.shared.ui.navigation

import androidx.navigation.NavBackStackEntry
import com.ixrilia.android.feature.session.SessionViewModel

internal suspend fun NavBackStackEntry.observeOpenHotspotPicker(
    sessionViewModel: SessionViewModel
) {
    savedStateHandle.getStateFlow("open_hotspot_picker", false).collect { requested ->
        if (requested) {
            sessionViewModel.openHotspotPicker()
            // Clearing the flag makes each request fire once; the false value this emits is
            // ignored.
            savedStateHandle["open_hotspot_picker"] = false
        }
    }
}
