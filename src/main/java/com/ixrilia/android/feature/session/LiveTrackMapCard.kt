/*
 * Draws a fixed-height, rounded live-session card with the GPS track as its background and a
 * translucent strip along the bottom edge. One emptiness check on the track's points decides which
 * background layer is composed and whether the distance group appears in the strip. The outer Box
 * stacks its children in declaration order, so the strip, declared last, paints over the map or
 * the placeholder. The strip's title comes from the caller's info string, and the distance comes
 * from the track itself.
 */
package com.ixrilia.android.feature.session

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.DirectionsWalk
import androidx.compose.material.icons.rounded.MyLocation
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.ixrilia.android.core.data.model.GpsTrack
import com.ixrilia.android.core.map.TrackMapView
import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMIconSize
import com.ixrilia.android.shared.ui.theme.BMRadius
import com.ixrilia.android.shared.ui.theme.BMSpacing
import com.ixrilia.android.shared.ui.theme.IxriLiaColor

/**
 * LiveTrackMapCard —— 地图缩略卡。
 *   - 有轨迹点时地图铺满整卡，否则显示「等待 GPS 定位…」占位
 *   - 底部叠加层：info 中「·」之前的标题 + 累计足迹距离
 */
@Composable
fun LiveTrackMapCard(
    track: GpsTrack,
    info: String,
    modifier: Modifier = Modifier,
) {
    val spacing = BMSpacing.current
    val radius = BMRadius.current
    val font = BMFont.current
    // Computed once and read twice, for the background choice and for the distance group, so an
    // empty track never shows a distance next to the placeholder.
    val isEmpty = track.points.isEmpty()

    // 地图已是整卡主体（铺满整卡），信息浮在地图底部海报化叠加层里。
    val cardShape = RoundedCornerShape(radius.xl)

    // Clipping after the fixed 160dp height trims the map and the strip to the rounded corners;
    // without the clip the map would draw square corners past the card outline.
    Box(
        modifier = modifier
            .height(160.dp)
            .clip(cardShape),
        contentAlignment = Alignment.TopStart,
    ) {
        // 地图主体：铺满整卡
        if (!isEmpty) {
            // Composed only when the points list is non-empty, so the map view is never handed an
            // empty track.
            TrackMapView(
                points = track.points,
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(IxriLiaColor.cardBackground),
                contentAlignment = Alignment.Center,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(spacing.s6),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = Icons.Rounded.MyLocation,
                        contentDescription = null,
                        modifier = Modifier.size(BMIconSize.current.micro),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Text(
                        text = "等待 GPS 定位…",
                        style = font.footnote,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }

        // 海报化叠加层（底部白 30%）：标题 + 距离
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Color.White.copy(alpha = 0.3f))
                .padding(horizontal = spacing.s14, vertical = spacing.s6),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Example: info "Morning run · 5 km" splits into "Morning run " and " 5 km", and
            // trimming the first piece gives "Morning run". With no "·", the whole trimmed string
            // is shown. split always returns at least one element, so first() does not throw on an
            // empty info. With weight and fill = false, the title is capped at its weighted share
            // and ellipsizes beyond it.
            Text(
                text = info.split("·").first().trim(),
                style = font.footnoteStrong.copy(
                    shadow = Shadow(color = Color.White, blurRadius = 6f),
                ),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f, fill = false),
            )
            // Both the title and this spacer carry weight 1, so they share the width left after
            // the icon and distance. The spacer pushes the distance group toward the end and keeps
            // a gap of at least 12dp.
            Spacer(
                modifier = Modifier
                    .widthIn(min = 12.dp)
                    .weight(1f),
            )
            // The same check as the map branch, so the walking icon and distance appear only when
            // the map does.
            if (!isEmpty) {
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.DirectionsWalk,
                    contentDescription = null,
                    modifier = Modifier.size(BMIconSize.current.micro),
                    tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                )
                // A monospace family gives every digit the same width, so the strip keeps its
                // layout as the distance value changes during the session.
                Text(
                    text = track.formattedDistance(),
                    style = font.footnoteStrong.copy(
                        shadow = Shadow(color = Color.White, blurRadius = 6f),
                        fontFamily = FontFamily.Monospace,
                    ),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    maxLines = 1,
                    modifier = Modifier.padding(start = spacing.xs),
                )
            }
        }
    }
}
