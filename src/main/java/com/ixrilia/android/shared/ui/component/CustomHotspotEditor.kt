/*
 * A bottom sheet for creating or editing a custom hotspot: the user types a name and pans a map
 * under a fixed center pin, then Save reports the trimmed name, latitude and longitude through
 * onSave. Editing state is two remembered values. The name starts from the hotspot's display name
 * or defaultName. coordState starts from the hotspot's position, or null for a new hotspot.
 * coordState changes only through a manual map move or the current-location button, so a new
 * hotspot cannot be saved before one of those happens. The sheet never hides itself; callers react
 * to onSave and onDismiss.
 */
package com.ixrilia.android.shared.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material.icons.rounded.MyLocation
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.location.DeviceLocation
import com.ixrilia.android.core.map.DraggableMap
import com.ixrilia.android.shared.Coordinate
import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMRadius
import com.ixrilia.android.shared.ui.theme.BMSpacing
import com.ixrilia.android.shared.ui.theme.IxriLiaColor

/**
 * Example name in body style.
 */
@Composable
fun composeHintText() {
    Text(
        text = "例如：小区北门湿地",
        style = BMFont.current.body
    )
}

/**
 * Modifier order matters here: padding is applied after size, so the end padding sits inside the
 * base-sized box and the drawn icon is smaller than base.
 */
@Composable
fun RowScope.composeCurrentLocationRow() {
    Icon(
        imageVector = Icons.Rounded.MyLocation,
        contentDescription = null,
        modifier = Modifier
            .size(BMSpacing.current.base)
            .padding(end = BMSpacing.current.xs)
    )
    Text(
        text = "使用当前位置",
        style = BMFont.current.caption
    )
}

/**
 * Same icon and description as the close button built inline in the editor's top bar.
 */
@Composable
fun composeCloseIcon() {
    Icon(Icons.Rounded.Close, contentDescription = "关闭")
}


/**
 * Editing an existing hotspot opens the map at the closer EDIT_ZOOM, while a new one opens at
 * DEFAULT_ZOOM.
 */
private const val DEFAULT_ZOOM = 14f
private const val EDIT_ZOOM = 16f

/**
 * Last-resort map center, used only when there is neither a hotspot nor a device location. It only
 * positions the map and is never saved unless the user moves the map or picks the current
 * location.
 */
private val DEFAULT_CENTER = Coordinate(latitude = 31.230400, longitude = 121.473700)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomHotspotEditorSheet(
    hotspot: Hotspot?,
    defaultName: String,
    location: DeviceLocation?,
    onSave: (String, Double, Double) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on hotspot and defaultName, so opening a different hotspot resets the typed name.
    // Recomposition with the same keys keeps the user's edits.
    var name by remember(hotspot, defaultName) { mutableStateOf(hotspot?.displayName ?: defaultName) }
    // Keyed on hotspot only. A null value for a new hotspot is what keeps Save disabled until a
    // position is chosen.
    var coordState by remember(hotspot) { mutableStateOf<Coordinate?>(hotspot?.let { Coordinate(it.latitude, it.longitude) }) }

    // Fallback chain for the initial map center. For example, with no hotspot and a device
    // location of (30.1, 120.2), the map opens there, but coordState stays null.
    val coordinate = hotspot?.let { Coordinate(it.latitude, it.longitude) }
        ?: location?.let { Coordinate(it.latitude, it.longitude) }
        ?: DEFAULT_CENTER
    val zoom = if (hotspot != null) EDIT_ZOOM else DEFAULT_ZOOM
    // Example: a name of "  " trims to empty, so saving is disabled. A name of "Pond" with
    // coordState null is also disabled.
    val canSave = name.trim().isNotEmpty() && coordState != null

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        containerColor = IxriLiaColor.warmBeige,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The title switches on whether a hotspot is being edited. The close icon calls
            // onDismiss, the same callback as dismissing the sheet itself.
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = if (hotspot != null) "编辑自定义观鸟点" else "新建自定义观鸟点",
                        style = BMFont.current.bodyLargeStrong,
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onDismiss) { Icon(Icons.Rounded.Close, contentDescription = "关闭") }
                },
                actions = {
                    TextButton(
                        onClick = {
                            val c = coordState ?: return@TextButton
                            onSave(name.trim(), c.latitude, c.longitude)
                        },
                        enabled = canSave,
                    ) {
                        // Sets the label color explicitly from canSave, so it turns grey when
                        // saving is disabled and brand green otherwise.
                        Text(
                            "保存",
                            style = BMFont.current.bodyLargeStrong,
                            color = if (canSave) IxriLiaColor.brandGreen else MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                },
            )

            // The l spacing separates the name group from the location group.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = BMSpacing.current.base),
                verticalArrangement = Arrangement.spacedBy(BMSpacing.current.l),
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(BMSpacing.current.s)) {
                    Text(
                        "名称",
                        style = BMFont.current.captionStrong,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    // Stores the raw text. Trimming happens only in canSave and at save time, so
                    // the user can still type spaces.
                    OutlinedTextField(
                        value = name,
                        onValueChange = { name = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = BMFont.current.body,
                        placeholder = { Text("自定义观鸟点", style = BMFont.current.body, color = MaterialTheme.colorScheme.onSurfaceVariant) },
                        singleLine = true,
                        shape = RoundedCornerShape(BMRadius.current.lg),
                    )
                    // Shown only when editing, since only an existing hotspot can already be
                    // linked to records.
                    if (hotspot != null) {
                        Text(
                            "已关联的观鸟记录会同步显示新名称。",
                            style = BMFont.current.captionSmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }

                Column(verticalArrangement = Arrangement.spacedBy(BMSpacing.current.s)) {
                    Text(
                        "位置",
                        style = BMFont.current.captionStrong,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )

                    // weight(1f) gives the map whatever height of the location column is left
                    // after the label, hint and bottom row. The clip rounds the map's corners.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .clip(RoundedCornerShape(BMRadius.current.md)),
                    ) {
                        // The center is coordState once set, otherwise the fallback coordinate.
                        // onManualMove is the only map path that writes coordState, storing the
                        // center the user dragged to.
                        DraggableMap(
                            center = coordState ?: coordinate,
                            modifier = Modifier.fillMaxSize(),
                            zoom = zoom,
                            showRecenterButton = true,
                            onManualMove = { coordState = it },
                        )

                        // Fixed pin at the map's center marks the position to be saved.
                        Icon(
                            imageVector = Icons.Rounded.LocationOn,
                            contentDescription = null,
                            tint = Color(0xFFE53935),
                            modifier = Modifier
                                .size(36.dp)
                                .align(Alignment.Center),
                        )
                    }

                    Text(
                        "拖动地图，将指针对准要保存的位置",
                        style = BMFont.current.caption,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )

                    // SpaceBetween puts the coordinate text at the start and the button at the
                    // end. When coordState is null, the button is the only child and sits at the
                    // start.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(bottom = BMSpacing.current.base),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Shown only once a position is chosen, with five decimals, so 31.2304
                        // appears as "31.23040". String.format uses the default locale, so the
                        // decimal separator follows the device locale.
                        coordState?.let { c ->
                            Text(
                                "%.5f, %.5f".format(c.latitude, c.longitude),
                                style = BMFont.current.caption,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                        // Shown only when a device location is known. It sets coordState directly,
                        // which enables Save without any map drag.
                        if (location != null) {
                            OutlinedButton(
                                onClick = { coordState = Coordinate(location.latitude, location.longitude) },
                                colors = ButtonDefaults.outlinedButtonColors(contentColor = IxriLiaColor.brandGreen),
                            ) {
                                BMIcon(BMIconKind.LOCATION, "当前位置")
                                Spacer(Modifier.width(4.dp))
                                Text("当前位置")
                            }
                        }
                    }
                }
            }
        }
    }
}
