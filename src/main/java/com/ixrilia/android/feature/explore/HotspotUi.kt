/*
 * Utilities and Compose pieces for a list of birding hotspots. Plain functions map a hotspot's
 * observation count to a colored heat label, filter by a case-insensitive name query, sort by
 * great-circle distance from the device, and format that distance. The composables draw the search
 * field, section titles, hotspot rows, heat chips, location lines, a data attribution footer, and
 * loading and empty states. HotspotRow combines heatLabelFor, distanceMeters and formatDistance
 * into one row. No state is shared. Every composable reads its spacing, radius, font and icon
 * sizes from the BM* composition locals.
 */
package com.ixrilia.android.feature.explore

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.location.DeviceLocation
import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMIconSize
import com.ixrilia.android.shared.ui.theme.BMRadius
import com.ixrilia.android.shared.ui.theme.BMSpacing
import com.ixrilia.android.shared.ui.theme.IxriLiaColor

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.text.trim
import java.util.Locale

/**
 * Earth is treated as a sphere of this radius, so distanceMeters gives great-circle distances in
 * meters.
 */
private const val EARTH_RADIUS_METERS = 6_371_000.0

/**
 * Branches are checked top to bottom, so isCustom wins at any count. For example, a count of 1,500
 * fails the 10,000 test and matches the 1,000 one. Non-custom counts under 100 get null unless
 * includeOrdinary is true, in which case they get the gray fallback label.
 */
fun heatLabelFor(hotspot: Hotspot, includeOrdinary: Boolean = false): HotspotHeat? {
    val count = hotspot.observationCount
    return when {
        hotspot.isCustom -> HotspotHeat("自定义", IxriLiaColor.brandGreen)
        count >= 10_000 -> HotspotHeat("大热", Color(0xFF9C27B0))
        count >= 1_000 -> HotspotHeat("热门", Color(0xFFFF9800))
        count >= 100 -> HotspotHeat("微热", Color(0xFF4CAF50))
        includeOrdinary -> HotspotHeat("普通", Color(0xFF8E8E93))
        else -> null
    }
}

/**
 * The query is trimmed and lowercased first, so "  Lake " becomes "lake" and matches "West Lake
 * Park". A blank query returns the input list itself, unfiltered. Null Chinese or English names
 * become empty strings, and those never contain a non-empty query.
 */
fun filterHotspots(hotspots: List<Hotspot>, query: String): List<Hotspot> {
    val q = query.trim().lowercase()
    if (q.isEmpty()) return hotspots
    return hotspots.filter { hotspot ->
        listOf(
            hotspot.displayName,
            hotspot.name,
            hotspot.nameZh.orEmpty(),
            hotspot.nameEn.orEmpty()
        ).any { it.lowercase().contains(q) }
    }
}

/**
 * With no location, the list comes back in its original order. Otherwise sortedBy returns a new
 * list, nearest first, and it is stable, so hotspots at equal distance keep their relative order.
 */
fun sortHotspotsByDistance(hotspots: List<Hotspot>, location: DeviceLocation?): List<Hotspot> {
    if (location == null) return hotspots
    return hotspots.sortedBy { hotspot ->
        distanceMeters(location.latitude, location.longitude, hotspot.latitude, hotspot.longitude)
    }
}

/**
 * Haversine formula with inputs in degrees. The value a is the squared half-chord between the
 * points, and 2·atan2(√a, √(1−a)) is the central angle in radians. For example, two points one
 * degree of latitude apart on the same meridian give an angle of about 0.017453, which is about
 * 111,195 m.
 */
fun distanceMeters(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val phi1 = Math.toRadians(lat1)
    val phi2 = Math.toRadians(lat2)
    val deltaPhi = Math.toRadians(lat2 - lat1)
    val deltaLambda = Math.toRadians(lng2 - lng1)
    val a = sin(deltaPhi / 2).pow(2) +
        cos(phi1) * cos(phi2) * sin(deltaLambda / 2).pow(2)
    return EARTH_RADIUS_METERS * (2 * atan2(sqrt(a), sqrt(1 - a)))
}

/**
 * Below 1,000 the value is truncated to whole meters, so 999.9 shows as "999m". From 1,000 up it
 * shows kilometers with one decimal, so 1,234 shows as "1.2km". Locale.ROOT keeps the decimal
 * separator a dot whatever the device locale.
 */
fun formatDistance(meters: Double): String {
    return if (meters < 1000) {
        "${meters.toInt()}m"
    } else {
        String.format(Locale.ROOT, "%.1fkm", meters / 1000)
    }
}

/**
 * Returns level3Name when present, otherwise subtitle, and null only when both are null.
 */
fun hotspotSectionSubtitle(hotspot: Hotspot): String? {
    return hotspot.level3Name ?: hotspot.subtitle
}

/**
 * Fully controlled field. It shows only value, so the caller must store each text passed to
 * onValueChange and pass it back, or typing has no visible effect.
 */
@Composable
fun HotspotSearchField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        singleLine = true,
        leadingIcon = {
            Icon(Icons.Rounded.Search, contentDescription = null, tint = MaterialTheme.colorScheme.outline)
        },
        placeholder = { Text("搜索热点名称") },
        shape = RoundedCornerShape(BMRadius.current.l),
        textStyle = BMFont.current.body,
        modifier = modifier
    )
}

@Composable
fun SectionTitle(title: String, modifier: Modifier = Modifier) {
    Text(
        text = title,
        style = BMFont.current.footnoteStrong,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        modifier = modifier.padding(horizontal = BMSpacing.current.xs)
    )
}

/**
 * Row layout: a weighted left column (name, heat chip, optional subtitle), a right column
 * (optional distance, species count) and a trailing arrow. Pass null as subtitleText to hide the
 * subtitle line. The heat label is computed without includeOrdinary, so non-custom hotspots under
 * 100 observations show no chip.
 */
@Composable
fun HotspotRow(
    hotspot: Hotspot,
    currentLocation: DeviceLocation?,
    showDistance: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitleText: String? = hotspot.subtitle
) {
    val spacing = BMSpacing.current
    val radius = BMRadius.current
    val heat = heatLabelFor(hotspot)
    // Modifier order matters here. Clipping before the background and clickable gives both the
    // fill and the ripple rounded corners. Padding comes last, so the padded area is still
    // clickable.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = BMIconSize.current.cover)
            .clip(RoundedCornerShape(radius.md))
            .background(Color.White)
            .clickable(onClick = onClick)
            .padding(horizontal = spacing.m, vertical = spacing.s10),
        horizontalArrangement = Arrangement.spacedBy(spacing.m),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this column the width left over after the right column and the arrow,
        // so long names get an ellipsis instead of pushing those off screen.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(spacing.xs)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing.s6),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With fill = false, the name can shrink to make room for the chip but does not
                // stretch, so a short name keeps the chip right beside it.
                Text(
                    text = hotspot.displayName,
                    style = BMFont.current.bodyLargeMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f, fill = false)
                )
                heat?.let { label ->
                    HeatChip(label)
                }
            }
            if (subtitleText != null) {
                Text(
                    text = subtitleText,
                    style = BMFont.current.footnote,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        Column(
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.spacedBy(spacing.xs)
        ) {
            // Shown only when both the flag is set and a location is known. The distance is
            // recomputed on every recomposition of the row.
            if (showDistance && currentLocation != null) {
                val distance = distanceMeters(
                    currentLocation.latitude,
                    currentLocation.longitude,
                    hotspot.latitude,
                    hotspot.longitude
                )
                Text(
                    text = formatDistance(distance),
                    style = BMFont.current.footnote,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            // Species count next to an eye icon. It is always shown, even when the count is zero.
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing.xs),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    Icons.Rounded.Visibility,
                    contentDescription = null,
                    modifier = Modifier.size(BMIconSize.current.micro),
                    tint = MaterialTheme.colorScheme.outline
                )
                Text(
                    text = hotspot.speciesCount.toString(),
                    style = BMFont.current.caption,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
        // Decorative trailing arrow. The AutoMirrored icon flips in right-to-left layouts.
        Icon(
            Icons.AutoMirrored.Rounded.ArrowForward,
            contentDescription = null,
            modifier = Modifier.size(BMIconSize.current.small),
            tint = IxriLiaColor.dividerGray.copy(alpha = 0.3f)
        )
    }
}

/**
 * Pill-shaped label. Clipping to CircleShape before the background rounds the colored fill, and
 * the padding sits inside the pill.
 */
@Composable
fun HeatChip(label: HotspotHeat) {
    val spacing = BMSpacing.current
    Text(
        text = label.text,
        style = BMFont.current.captionSmallMedium,
        color = Color.White,
        maxLines = 1,
        modifier = Modifier
            .clip(CircleShape)
            .background(label.color)
            .padding(horizontal = spacing.s6, vertical = spacing.s2)
    )
}

/**
 * Single-line location text after a pin icon. Long text is cut off with an ellipsis.
 */
@Composable
fun LocationMeta(
    text: String,
    modifier: Modifier = Modifier
) {
    val spacing = BMSpacing.current
    Row(
        horizontalArrangement = Arrangement.spacedBy(spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        Icon(
            Icons.Rounded.LocationOn,
            contentDescription = null,
            modifier = Modifier.size(BMIconSize.current.micro),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Text(
            text = text,
            style = BMFont.current.caption,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Fixed attribution text, centered across the full width.
 */
@Composable
fun DataAttributionFooter(modifier: Modifier = Modifier) {
    Text(
        text = "观鸟点与物种观测数据含 eBird、GBIF 等来源",
        style = BMFont.current.captionSmall,
        color = MaterialTheme.colorScheme.outline,
        textAlign = TextAlign.Center,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = BMSpacing.current.base, vertical = BMSpacing.current.m)
    )
}

/**
 * White rounded card with a small centered spinner in the brand color, sized to match a list item.
 */
@Composable
fun LoadingRow(modifier: Modifier = Modifier) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(BMRadius.current.md))
            .background(Color.White)
            .padding(BMSpacing.current.l)
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(BMIconSize.current.small),
            color = IxriLiaColor.brandGreen
        )
    }
}

/**
 * Full-width white rounded card holding a message, styled to sit among the hotspot rows.
 */
@Composable
fun EmptyListText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        style = BMFont.current.body,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(BMRadius.current.md))
            .background(Color.White)
            .padding(BMSpacing.current.base)
    )
}
