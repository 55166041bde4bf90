/*
 * Shows a GPS track full screen inside a dialog. FullScreenTrackMapDialog opens the dialog,
 * FullScreenTrackMapContent builds a Scaffold with a white centered top bar and a map body, and
 * TrackMapContent draws the track with a distance badge over it. The back button and any dismiss
 * request of the dialog both call the same onBack, so the caller decides how to close it. Spacing
 * and typography are read from the theme once in FullScreenTrackMapContent and passed down as
 * arguments.
 */
package com.ixrilia.android.feature.session

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.automirrored.rounded.DirectionsWalk
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.ixrilia.android.core.data.model.GpsTrack
import com.ixrilia.android.core.map.TrackMapView
import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMIconSize
import com.ixrilia.android.shared.ui.theme.BMRadius
import com.ixrilia.android.shared.ui.theme.BMShadow
import com.ixrilia.android.shared.ui.theme.BMSpacing

@Composable
fun FullScreenTrackMapDialog(
    track: GpsTrack,
    onBack: () -> Unit,
    title: String = "实时轨迹",
) {
    // usePlatformDefaultWidth = false lets the content span the whole screen width, and
    // decorFitsSystemWindows = false lets the dialog window draw behind the system bars. The
    // dialog stays up until the caller stops composing it, since onDismissRequest only calls
    // onBack.
    Dialog(
        onDismissRequest = onBack,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        FullScreenTrackMapContent(title = title, onBack = onBack, track = track)
    }
}

@Composable
private fun FullScreenTrackMapContent(
    title: String,
    onBack: () -> Unit,
    track: GpsTrack,
) {
    val spacing = BMSpacing.current
    val typography = BMFont.current

    // The Scaffold hands the top bar's height to its content as padding, which TrackMapContent
    // must apply.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { TopBarContent(title = title, typography = typography, onBack = onBack) },
        content = { padding -> TrackMapContent(track, spacing, typography, padding) },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBarContent(title: String, typography: com.ixrilia.android.shared.ui.theme.BMTypography, onBack: () -> Unit) {
    CenterAlignedTopAppBar(
        title = { Text(text = title, style = typography.bodyLargeStrong) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.White,
        ),
    )
}

@Composable
private fun TrackMapContent(
    track: GpsTrack,
    spacing: com.ixrilia.android.shared.ui.theme.BMSpacingValues,
    typography: com.ixrilia.android.shared.ui.theme.BMTypography,
    padding: PaddingValues,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
    ) {
        // The map is placed first, so the badge declared after it in the same Box is drawn on top.
        TrackMapView(track.points, Modifier.fillMaxSize(), true)

        // The distance badge appears only when the track has at least one point. An empty track
        // shows the map alone.
        if (track.points.isNotEmpty()) {
            // Modifier order matters here: the shadow comes before the clip so it is not cut off,
            // the clip comes before the background so the fill gets rounded corners, and the last
            // padding spaces the icon and text inside that fill.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = spacing.base, bottom = 24.dp)
                    .shadow(elevation = BMShadow.current.elevated, shape = RoundedCornerShape(BMRadius.current.chip))
                    .clip(RoundedCornerShape(BMRadius.current.chip))
                    .background(Color.White.copy(alpha = 0.92f))
                    .padding(horizontal = spacing.s14, vertical = spacing.s10),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(spacing.xs),
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.DirectionsWalk,
                    contentDescription = null,
                    modifier = Modifier.size(BMIconSize.current.micro),
                    tint = Color(0xFF666666),
                )
                // A monospace font gives every digit the same width.
                Text(
                    text = track.formattedDistance(),
                    color = Color(0xFF333333),
                    style = typography.bodyMedium.copy(fontFamily = FontFamily.Monospace),
                )
            }
        }
    }
}
