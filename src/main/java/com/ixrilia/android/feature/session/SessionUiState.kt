/*
 * Holds everything the session feature displays as one immutable value, with defaults meaning no
 * session, no open pickers and no error. Changes are made by producing new copies. Derived getters
 * all read sessionState through active, so each returns null, an empty set or false whenever no
 * session is active.
 */
package com.ixrilia.android.feature.session

import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.data.model.SessionState
import com.ixrilia.android.core.data.model.Species
import com.ixrilia.android.core.data.model.SpeciesListSort
import com.ixrilia.android.core.location.DeviceLocation
import com.ixrilia.android.shared.util.OemBrand

data class SessionUiState(
    val sessionState: SessionState = SessionState.None,
    val speciesById: Map<String, Species> = emptyMap(),
    val startLocationName: String = "",
    val sessionSpeciesQuery: String = "",
    val pickerQuery: String = "",
    val isPickerOpen: Boolean = false,
    val isStarting: Boolean = false,
    val isListening: Boolean = false,
    val voiceText: String? = null,
    val pendingVoiceMatch: VoiceConfirmationUiState? = null,
    val error: String? = null,
    val showOemGuide: OemBrand? = null,
    val showBackgroundLocationGuide: Boolean = false,
    val backgroundLocationDenied: Boolean = false,
    val isHotspotPickerOpen: Boolean = false,
    val nearbyHotspots: List<Hotspot> = emptyList(),
    val hotspotSearchQuery: String = "",
    val hotspotSearchResults: List<Hotspot> = emptyList(),
    val isHotspotLoading: Boolean = false,
    val isSearchingHotspots: Boolean = false,
    val userLocation: DeviceLocation? = null,
    val customHotspots: List<Hotspot> = emptyList(),
    val customHotspotUsageCounts: Map<String, Int> = emptyMap(),
    val showCustomEditor: Boolean = false,
    val editingCustomHotspot: Hotspot? = null,
    val customEditorNameSeed: String = "",
    val historySpeciesIds: List<String> = emptyList(),
    val historyLoaded: Boolean = false,
    val recordSort: SpeciesListSort = SpeciesListSort.Frequency,
    val previouslyObservedSpeciesIds: Set<String> = emptySet(),
) {
    /**
     * Null for SessionState.None or any other non-Active state. The getters below depend on this
     * narrowing.
     */
    val active: SessionState.Active?
        get() = sessionState as? SessionState.Active

    // Minimal hotspot built from the active session's hotspot id and location name.
    val currentHotspotStub: Hotspot?
        get() {
            val active = active ?: return null
            // A session with a null hotspotId yields no stub even when it has a locationName. When
            // a stub is built, locationName fills both name slots, coordinates are 0.0 and the two
            // trailing counts are 0.
            val hotspotId = active.session.hotspotId ?: return null
            return Hotspot(
                hotspotId,
                null,
                active.session.locationName,
                active.session.locationName,
                null,
                0.0,
                0.0,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0,
                0,
            )
        }

    /**
     * Species ids already recorded in the active session. Repeated observations of one species
     * collapse to a single id through toSet.
     */
    val excludedSpeciesIds: Set<String>
        get() = active?.observations.orEmpty().map { it.speciesId }.toSet()

    /**
     * True only when all three conditions hold: the active session has a hotspot id, history has
     * finished loading, and at least one species id came back. A loaded but empty history keeps
     * the tab hidden.
     */
    val showHistoryTab: Boolean
        get() = active?.session?.hotspotId != null && historyLoaded && historySpeciesIds.isNotEmpty()
}
