/*
 * Shows bird hotspots as markers on a full-screen map and slides up a summary card for the hotspot
 * whose marker was last tapped. HotspotMapContent turns each hotspot into a BirdMapMarker and gets
 * its framing from computeCamera. It keeps the tapped hotspot in local Compose state, and that
 * state drives an AnimatedVisibility holding HotspotMapCard. Tapping the card only passes the
 * hotspot id up through onHotspotSelect. Markers, camera and center are remembered against their
 * inputs, so they are rebuilt only when the hotspot list or the location changes.
 */
package com.ixrilia.android.feature.explore

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.location.DeviceLocation
import com.ixrilia.android.core.map.BirdMapMarker
import com.ixrilia.android.core.map.BirdTencentMap
import com.ixrilia.android.core.map.MapCamera
import com.ixrilia.android.shared.Coordinate
import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMRadius
import com.ixrilia.android.shared.ui.theme.BMSpacing

/**
 * Card with the name, an optional heat chip and an optional subtitle on the left, and the species
 * count on the right. The whole surface is clickable.
 */
@Composable
private fun HotspotMapCard(
    hotspot: Hotspot,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = BMSpacing.current
    val radius = BMRadius.current
    val heatLabel = heatLabelFor(hotspot)
    val shape = RoundedCornerShape(radius.lg)

    // Modifier order matters here. Shadow comes before clip so the shadow draws outside the
    // rounded shape. Clip comes before background and clickable so the fill and ripple stay inside
    // the corners. Padding is last so it insets the content within the clickable area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .shadow(spacing.xs, shape)
            .clip(shape)
            .background(MaterialTheme.colorScheme.surface)
            .clickable(onClick = onClick)
            .padding(horizontal = spacing.base, vertical = spacing.m),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives this column all the width the species count leaves, so a long name
        // truncates instead of pushing the count off the card.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(spacing.xs),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing.s6),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = hotspot.displayName,
                    style = BMFont.current.bodyLargeMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                    maxLines = 1,
                    modifier = Modifier.weight(1f, fill = false),
                )
                // heatLabelFor can return null, and in that case no chip is drawn.
                if (heatLabel != null) {
                    HeatChip(heatLabel)
                }
            }
            // When the hotspot has no subtitle, the second line is left out entirely rather than
            // shown empty.
            hotspot.subtitle?.let { subtitle ->
                Text(
                    text = subtitle,
                    style = BMFont.current.footnote,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                )
            }
        }
        Text(
            text = "${hotspot.speciesCount} 种",
            style = BMFont.current.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.padding(start = spacing.m),
        )
    }
}

@Composable
fun HotspotMapContent(
    hotspots: List<Hotspot>,
    userLocation: DeviceLocation?,
    onHotspotSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Null means no card is shown. Only marker taps assign it.
    var selectedHotspot by remember { mutableStateOf<Hotspot?>(null) }

    // Keyed on the list, so markers are rebuilt only when a new hotspot list arrives, not on every
    // selection change.
    val markers = remember(hotspots) {
        hotspots.map { h ->
            BirdMapMarker(
                id = h.id,
                title = h.displayName,
                wgs84Coordinate = Coordinate(h.latitude, h.longitude),
                speciesCount = h.speciesCount,
                observationCount = h.observationCount,
            )
        }
    }

    // Recomputed whenever either the hotspots or the location changes, because both feed the
    // bounds.
    val camera = remember(hotspots, userLocation) {
        computeCamera(hotspots, userLocation)
    }

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        BirdTencentMap(
            center = remember(userLocation) {
                // With no location, the map uses the same fixed coordinate that computeCamera
                // falls back to.
                userLocation?.let {
                    Coordinate(it.latitude, it.longitude)
                } ?: Coordinate(31.23, 121.47)
            },
            markers = markers,
            modifier = Modifier.fillMaxSize(),
            onMarkerClick = { marker ->
                val hotspot = hotspots.firstOrNull { it.id == marker.id }
                selectedHotspot = hotspot
            },
            camera = camera,
        )

        // 底部浮动卡片
        AnimatedVisibility(
            visible = selectedHotspot != null,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(BMSpacing.current.base),
            enter = fadeIn() +
                slideInVertically(initialOffsetY = { it }),
            exit = fadeOut() +
                slideOutVertically(targetOffsetY = { it }),
        ) {
            // The null check is needed because a delegated var cannot be smart-cast.
            selectedHotspot?.let { h ->
                HotspotMapCard(
                    hotspot = h,
                    onClick = { onHotspotSelect(h.id) },
                )
            }
        }
    }
}

// MARK: - CameraCompute

private fun computeCamera(
    hotspots: List<Hotspot>,
    userLocation: DeviceLocation?,
): MapCamera {
    // There are four cases. With a location and no hotspots, the camera centers on the user at
    // zoom 13. With no location and no hotspots, it uses the fixed center at the wider zoom 10.
    // Otherwise it fits bounds around the points.
    if (userLocation != null) {
        if (hotspots.isEmpty()) {
            return MapCamera.CenterZoom(
                center = Coordinate(userLocation.latitude, userLocation.longitude),
                zoom = 13f,
            )
        }
        // The user's position is appended so the fitted bounds include it. For example, two
        // hotspots plus a location give three coordinates to frame.
        val all = hotspots.map { Coordinate(it.latitude, it.longitude) } +
            Coordinate(userLocation.latitude, userLocation.longitude)
        return MapCamera.FitBounds(coordinates = all, paddingFactor = 1.3)
    }
    if (hotspots.isEmpty()) {
        return MapCamera.CenterZoom(
            center = Coordinate(31.23, 121.47),
            zoom = 10f,
        )
    }
    val all = hotspots.map { Coordinate(it.latitude, it.longitude) }
    // A paddingFactor of 1.3 widens the fitted area beyond the outermost points, so edge markers
    // are not drawn at the map border.
    return MapCamera.FitBounds(coordinates = all, paddingFactor = 1.3)
}
