/*
 * Builds a modal bottom sheet for choosing a hotspot, with a search field, a section of custom
 * hotspots that can be swiped to edit or delete, and a list of nearby or searched hotspots.
 * HotspotPickerSheet uses whether the query is blank to pick which list, title, empty text and
 * loading flag to pass on. While searching it also filters the custom hotspots by name, then hands
 * everything to HotspotPickerContent, which lays out one LazyColumn. Rows show the distance from
 * the device when a location is known, computed by distanceMeters with the haversine formula and
 * printed by formatDistance. The caller holds all state: the sheet only reports query changes,
 * selection, creation, edit and delete requests through its callbacks.
 */
package com.ixrilia.android.shared.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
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

/**
 * Radius of the sphere that distanceMeters treats the Earth as, so every distance here is a
 * great-circle distance in meters.
 */
private const val EARTH_RADIUS_METERS = 6_371_000.0

/**
 * Renders one custom hotspot inside a SwipeToDismissBox. A start-to-end swipe asks to edit, and an
 * end-to-start swipe asks to delete, but only when usageCount is 0. Neither swipe removes the row:
 * the state change is always refused, and the caller decides what an edit or delete request leads
 * to. The trailing column shows the distance only when location is non-null, and a check icon
 * marks the selected row.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CustomHotspotRow(
    hotspot: Hotspot,
    selected: Boolean,
    location: DeviceLocation?,
    usageCount: Int,
    onClick: () -> Unit,
    onEditSwipe: () -> Unit,
    onDeleteSwipe: () -> Unit,
) {
    val spacing = BMSpacing.current
    // Only hotspots that are not referenced anywhere may be deleted
    val canDismiss = usageCount == 0
    // The state keeps the callback it was first given, so the callback reads the current count
    // and actions through these.
    val currentCanDismiss by rememberUpdatedState(canDismiss)
    val currentOnEditSwipe by rememberUpdatedState(onEditSwipe)
    val currentOnDeleteSwipe by rememberUpdatedState(onDeleteSwipe)
    // confirmValueChange always returns false, so the box never accepts a dismissed position and
    // springs back once the action has fired; a swipe acts like a button press, not a removal.
    val dismissState = rememberSwipeToDismissBoxState(confirmValueChange = { value ->
        when (value) {
            SwipeToDismissBoxValue.StartToEnd -> { currentOnEditSwipe() }
            // With usageCount above 0 the delete swipe does nothing and the row returns to rest,
            // which matches the dimmed delete icon drawn behind it.
            SwipeToDismissBoxValue.EndToStart -> { if (currentCanDismiss) { currentOnDeleteSwipe() } }
            SwipeToDismissBoxValue.Settled -> {}
        }
        false
    })
    // Keyed on the current value: if the state ever lands on a non-settled value, the effect
    // resets it so the row does not stay swiped open and can be swiped again.
    LaunchedEffect(dismissState.currentValue) {
        if (dismissState.currentValue != SwipeToDismissBoxValue.Settled) dismissState.reset()
    }
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(BMRadius.current.md))
                    .padding(horizontal = spacing.base),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // SpaceBetween puts the edit icon at the start edge, revealed by a start-to-end
                // swipe, and the delete icon at the end edge, revealed by the opposite swipe; both
                // are drawn whichever way the row moves.
                Icon(Icons.Rounded.Edit, "编辑", tint = IxriLiaColor.brandGreen)
                // Tint and description switch on canDismiss, so a hotspot that is still referenced
                // shows a greyed delete icon with a different description.
                Icon(Icons.Rounded.Delete, if (canDismiss) "删除" else "已被引用",
                    tint = if (canDismiss) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.outlineVariant)
            }
        },
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = BMIconSize.current.cover)
                    .clip(RoundedCornerShape(BMRadius.current.md))
                    .background(IxriLiaColor.cardBackground)
                    .clickable(onClick = onClick)
                    .padding(spacing.m),
                horizontalArrangement = Arrangement.spacedBy(spacing.m),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the name column the remaining width, so a long name is ellipsized
                // instead of pushing the distance and badge off the row.
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
                    Text(
                        text = hotspot.displayName,
                        color = MaterialTheme.colorScheme.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = BMFont.current.bodyLargeMedium,
                    )
                    // Custom rows show a fixed caption where HotspotPickerRow shows the hotspot's
                    // own optional subtitle.
                    Text(
                        text = "自定义观鸟点",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        style = BMFont.current.footnote,
                    )
                }
                Column(
                    verticalArrangement = Arrangement.spacedBy(spacing.xs),
                    horizontalAlignment = Alignment.End,
                ) {
                    // The distance is recomputed on every recomposition from the device position
                    // to the hotspot; with no location the line is left out.
                    location?.let {
                        Text(
                            text = distanceMeters(it.latitude, it.longitude, hotspot.latitude, hotspot.longitude).formatDistance(),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = BMFont.current.footnote,
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(spacing.xs),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The red badge marks the row as custom, in the place where
                        // HotspotPickerRow shows the species count.
                        Icon(Icons.Rounded.LocationOn, null, modifier = Modifier.size(BMIconSize.current.micro), tint = Color(0xFFE53935))
                        Text(text = "自定义", color = Color(0xFFE53935), style = BMFont.current.caption)
                    }
                }
                if (selected) {
                    Icon(Icons.Rounded.Check, null, modifier = Modifier.size(BMIconSize.current.cover), tint = IxriLiaColor.brandGreen)
                }
            }
        },
    )
}

/**
 * Lays out the whole scrollable list in a fixed order: custom header, create button, custom rows,
 * then the nearby header, one of spinner, empty text or nearby rows, and the attribution footer.
 * Custom and nearby rows share onSelect, and a row is marked selected when its id equals the
 * current hotspot's id. A custom hotspot missing from usageCounts counts as unused, so it can be
 * swiped to delete. The caller supplies the custom list already filtered, plus the title and empty
 * text for the lower section.
 */
@Composable
private fun HotspotPickerContent(
    hotspot: Hotspot?,
    nearby: List<Hotspot>,
    nearbyTitle: String,
    nearbyEmptyText: String,
    location: DeviceLocation?,
    isLoading: Boolean,
    onSelect: (Hotspot) -> Unit,
    customHotspots: List<Hotspot>,
    usageCounts: Map<String, Int>,
    searchQuery: String,
    onCreateCustom: ((String) -> Unit)?,
    onEditCustom: ((Hotspot) -> Unit)?,
    onDeleteCustom: ((Hotspot) -> Unit)?,
) {
    val spacing = BMSpacing.current
    // The create button is shown only when creating is allowed and there is either no search text
    // or at least one custom hotspot matches. A search with no custom matches hides the create
    // button too. The custom header and rows are shown whenever there are custom hotspots to list.
    val showCreateInSearch = onCreateCustom != null && (customHotspots.isNotEmpty() || searchQuery.isBlank())
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(spacing.base),
        verticalArrangement = Arrangement.spacedBy(spacing.s),
    ) {
        // ── 自定义区 ──
        if (showCreateInSearch || customHotspots.isNotEmpty()) {
            // The section also shows without a create button, for example when onCreateCustom is
            // null but two custom hotspots exist: the header and both rows appear.
            item(key = "custom_header") {
                Text(
                    text = "自定义观鸟点",
                    modifier = Modifier.padding(horizontal = spacing.s),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = BMFont.current.captionStrong,
                )
            }
            // Inside the section the button needs only a non-null onCreateCustom, because the
            // section guard has already handled the search-with-no-match case.
            if (onCreateCustom != null) item(key = "create_custom_btn") {
                // The label quotes the query as typed, and onCreateCustom receives that same raw
                // query, which is a blank string whenever no search is active.
                val label = if (searchQuery.isNotBlank()) "新建「$searchQuery」" else "新建自定义观鸟点"
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = BMIconSize.current.cover)
                        .clip(RoundedCornerShape(BMRadius.current.md))
                        .background(IxriLiaColor.cardBackground)
                        .clickable { onCreateCustom(searchQuery) }
                        .padding(spacing.m),
                    horizontalArrangement = Arrangement.spacedBy(spacing.s),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(Icons.Rounded.Add, null, modifier = Modifier.size(BMIconSize.current.cover), tint = IxriLiaColor.brandGreen)
                    Text(text = label, color = IxriLiaColor.brandGreen, style = BMFont.current.bodyLargeMedium)
                }
            }
            // 自定义点
            items(
                customHotspots,
                key = { "custom_${it.id}" },
            ) { item ->
                CustomHotspotRow(
                    hotspot = item,
                    selected = item.id == hotspot?.id,
                    location = location,
                    usageCount = usageCounts[item.id] ?: 0,
                    onClick = { onSelect(item) },
                    onEditSwipe = { onEditCustom?.invoke(item) },
                    onDeleteSwipe = { onDeleteCustom?.invoke(item) },
                )
            }
        }

        // ── 官方/附近区 ──
        item(key = "official_header") {
            Text(
                text = nearbyTitle,
                modifier = Modifier.padding(horizontal = spacing.s),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = BMFont.current.captionStrong,
            )
        }
        // Loading takes priority over the other states: while it is true, neither the empty text
        // nor the nearby rows are shown, even if nearby still holds an earlier list.
        if (isLoading) {
            item(key = "loading") {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spacing.xl),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(BMIconSize.current.cover),
                        color = IxriLiaColor.brandGreen,
                    )
                }
            }
        } else if (nearby.isEmpty()) {
            // The empty text appears only once loading has finished with no hotspots, and its
            // wording comes from the caller's mode.
            item(key = "empty") {
                Text(
                    text = nearbyEmptyText,
                    modifier = Modifier.padding(spacing.s),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = BMFont.current.body,
                )
            }
        } else {
            // Lazy list keys must be unique across every item in the column; the "custom_" prefix
            // on custom keys keeps a custom hotspot and a nearby hotspot with the same id apart.
            items(nearby, key = { it.id }) { item ->
                HotspotPickerRow(
                    hotspot = item,
                    selected = item.id == hotspot?.id,
                    location = location,
                    onClick = { onSelect(item) },
                )
            }
        }
        // The footer is always the last item and is present in every state, including while
        // loading.
        item(key = "footer") {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacing.s),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(spacing.s),
            ) {
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                Text(
                    text = "Hotspot data provided by eBird (ebird.org)",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = BMFont.current.captionSmall,
                )
            }
        }
    }
}

/**
 * Draws one hotspot as a clickable card: name and optional subtitle on the left, distance and
 * species count on the right, and a check when selected. It follows CustomHotspotRow's layout but
 * has no swipe actions, so these hotspots cannot be edited or deleted from the sheet.
 */
@Composable
internal fun HotspotPickerRow(
    hotspot: Hotspot,
    selected: Boolean,
    location: DeviceLocation?,
    onClick: () -> Unit,
) {
    val spacing = BMSpacing.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = BMIconSize.current.cover)
            .clip(RoundedCornerShape(BMRadius.current.md))
            .background(IxriLiaColor.cardBackground)
            .clickable(onClick = onClick)
            .padding(spacing.m),
        horizontalArrangement = Arrangement.spacedBy(spacing.m),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            Text(
                text = hotspot.displayName,
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = BMFont.current.bodyLargeMedium,
            )
            // A null subtitle drops the second line, and the row keeps at least the minimum height
            // set on the card.
            hotspot.subtitle?.let { subtitle ->
                Text(
                    text = subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = BMFont.current.footnote,
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(spacing.xs),
            horizontalAlignment = Alignment.End,
        ) {
            // Same distance computation as the custom row, with named arguments; with no device
            // location the line is omitted.
            location?.let {
                Text(
                    text = distanceMeters(
                        latitude1 = it.latitude,
                        longitude1 = it.longitude,
                        latitude2 = hotspot.latitude,
                        longitude2 = hotspot.longitude,
                    ).formatDistance(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = BMFont.current.footnote,
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(BMSpacing.current.xs),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Rounded.LocationOn,
                    contentDescription = null,
                    modifier = Modifier.size(BMIconSize.current.micro),
                    tint = MaterialTheme.colorScheme.outline,
                )
                // The species count is printed as a plain integer beside the location icon.
                Text(
                    text = hotspot.speciesCount.toString(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = BMFont.current.caption,
                )
            }
        }
        if (selected) {
            Icon(
                imageVector = Icons.Rounded.Check,
                contentDescription = null,
                modifier = Modifier.size(BMIconSize.current.cover),
                tint = IxriLiaColor.brandGreen,
            )
        }
    }
}

/**
 * Public entry point that wraps the picker in a ModalBottomSheet. Both the close button and a
 * dismiss request from the sheet call onDismiss, so the caller must stop showing the sheet itself.
 * A blank query selects nearby mode, and any other query selects search mode, which swaps the
 * list, title, empty text and loading flag. The custom parameters default to empty or null, and
 * then the custom section stays hidden unless onCreateCustom is given.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HotspotPickerSheet(
    hotspot: Hotspot?,
    nearby: List<Hotspot>,
    searchQuery: String,
    searchResults: List<Hotspot>,
    location: DeviceLocation?,
    isLoading: Boolean,
    isSearching: Boolean,
    onSearchChange: (String) -> Unit,
    onSelect: (Hotspot) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    customHotspots: List<Hotspot> = emptyList(),
    usageCounts: Map<String, Int> = emptyMap(),
    onCreateCustom: ((String) -> Unit)? = null,
    onEditCustom: ((Hotspot) -> Unit)? = null,
    onDeleteCustom: ((Hotspot) -> Unit)? = null,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        containerColor = IxriLiaColor.warmBeige,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            CenterAlignedTopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onDismiss) {
                        Icon(imageVector = Icons.Rounded.Close, contentDescription = null)
                    }
                },
            )
            HotspotSearchField(
                value = searchQuery,
                onValueChange = onSearchChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = BMSpacing.current.base),
            )
            // Whitespace-only text counts as no search, so typing spaces keeps the nearby list and
            // its loading flag.
            val inSearchMode = searchQuery.isNotBlank()
            val listedHotspots = if (inSearchMode) searchResults else nearby
            val nearbyTitle = if (inSearchMode) "搜索结果" else "附近观鸟点"
            val nearbyEmpty = if (inSearchMode) "没有匹配的观鸟点" else "附近没有找到观鸟点"
            // Each mode has its own loading flag: while searching, isLoading from the nearby fetch
            // is ignored, and only isSearching controls the spinner.
            val effectiveLoading = if (inSearchMode) isSearching else isLoading

            // 自定义区：搜索时按名称过滤
            val customInSearch = if (inSearchMode) {
                // Matching is a case-sensitive substring test on either name, using the query as
                // typed, including any spaces around it; for example, "Lake" keeps "West Lake" but
                // not "west lake".
                customHotspots.filter { custom ->
                    custom.displayName.contains(searchQuery) || custom.name.contains(searchQuery)
                }
            } else customHotspots

            HotspotPickerContent(
                hotspot = hotspot,
                nearby = listedHotspots,
                nearbyTitle = nearbyTitle,
                nearbyEmptyText = nearbyEmpty,
                location = location,
                isLoading = effectiveLoading,
                onSelect = onSelect,
                customHotspots = customInSearch,
                usageCounts = usageCounts,
                searchQuery = searchQuery,
                onCreateCustom = onCreateCustom,
                onEditCustom = onEditCustom,
                onDeleteCustom = onDeleteCustom,
            )
        }
    }
}

/**
 * Single-line outlined field that passes every edit straight to onValueChange; the shown text
 * changes only when the caller feeds the new value back as value.
 */
@Composable
private fun HotspotSearchField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        singleLine = true,
        leadingIcon = {
            Icon(
                imageVector = Icons.Rounded.Search,
                contentDescription = null,
                modifier = Modifier.size(BMIconSize.current.small),
            )
        },
        placeholder = { Text(text = "搜索观鸟点", style = BMFont.current.body) },
        textStyle = BMFont.current.body,
        shape = RoundedCornerShape(BMRadius.current.l),
    )
}

/**
 * Great-circle distance in meters by the haversine formula. a is the squared half-chord between
 * the points, and atan2 of its roots gives half the central angle. For example, from (0, 0) to (1,
 * 0), dLat is about 0.017453 rad and a is about 7.615e-5. The central angle is then about 0.017453
 * rad, or about 111,195 m, which formatDistance shows as 111.2km.
 */
private fun distanceMeters(
    latitude1: Double,
    longitude1: Double,
    latitude2: Double,
    longitude2: Double,
): Double {
    val lat1Rad = Math.toRadians(latitude1)
    val lat2Rad = Math.toRadians(latitude2)
    val dLat = Math.toRadians(latitude2 - latitude1)
    val dLng = Math.toRadians(longitude2 - longitude1)
    val a = sin(dLat / 2).pow(2) + cos(lat1Rad) * cos(lat2Rad) * sin(dLng / 2).pow(2)
    // atan2 stays defined when both points are the same: a is 0 and the result is 0 meters.
    return 2 * EARTH_RADIUS_METERS * atan2(sqrt(a), sqrt(1 - a))
}

/**
 * Below 1000 the value is cut to whole meters, so 999.9 becomes "999m". From 1000 up it is divided
 * by 1000 and shown with one decimal, so 1234.0 becomes "1.2km". The kilometer form uses
 * String.format with the default locale, so the decimal separator follows the device language.
 */
private fun Double.formatDistance(): String =
    if (this < 1000) {
        "${toInt()}m"
    } else {
        "%.1fkm".format(this / 1000)
    }
