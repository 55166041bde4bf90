/*
 * Renders the explore tab from one ExploreUiState collected from ExploreViewModel, choosing
 * between a hotspot map and a sectioned list. The header always sits on top and forwards search
 * text and the list/map toggle straight to the view model, and the screen re-renders from the
 * resulting state. In list mode, buildExploreList fills one LazyColumn: a non-blank query shows
 * only search results, and otherwise it shows the visited-hotspots card, nearby hotspots, the
 * current city's popular hotspots and the national list, in that order. Row taps report a hotspot
 * id, and "view all" rows report a HotspotListSpec, leaving navigation to the caller.
 */
package com.ixrilia.android.feature.explore

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material.icons.outlined.Map
import androidx.compose.material.icons.rounded.FormatListBulleted
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ixrilia.android.core.data.model.CityHotspotProgress
import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.location.DeviceLocation
import com.ixrilia.android.core.data.model.VisitedHotspotStats
import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMIconSize
import com.ixrilia.android.shared.ui.theme.BMRadius
import com.ixrilia.android.shared.ui.theme.BMSpacing
import com.ixrilia.android.shared.ui.theme.IxriLiaColor

/**
 * Maximum rows shown per nearby or city section before a "view all" row is offered; for example, 7
 * nearby hotspots give 5 rows plus a row labelled with the full count 7.
 */
private const val PREVIEW_COUNT = 5

/**
 * Explore screen: a header with title, list/map toggle and search field,
 * above either the hotspot map or the explore list.
 */
@Composable
public fun ExploreScreen(
    onHotspotClick: (String) -> Unit,
    onViewAllSpec: (HotspotListSpec) -> Unit,
    onTrophyClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ExploreViewModel = hiltViewModel(),
) {
    // Lifecycle-aware collection stops reading the flow while the screen is below STARTED, so
    // updates are not rendered in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val spacing = BMSpacing.current

    Box(
        modifier =
            modifier.fillMaxSize().background(IxriLiaColor.warmBeige),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // ── Header: title + view toggle + search field ──
            ExploreHeader(
                query = state.searchQuery,
                onQueryChange = viewModel::updateSearchQuery,
                showMap = state.showMap,
                onToggleMap = viewModel::toggleMapMode,
            )
            Spacer(modifier = Modifier.height(spacing.s))

            // Map mode receives only nearbyHotspots and the user location, so search results, city
            // and national sections appear in list mode only.
            if (state.showMap) {
                HotspotMapContent(
                    hotspots = state.nearbyHotspots,
                    userLocation = state.userLocation,
                    onHotspotSelect = onHotspotClick,
                    modifier = Modifier.fillMaxSize(),
                )
            } else {
                // The search query is not cleared when toggling to the map, so a query entered
                // earlier still selects the search branch when the list comes back.
                ExploreContent(
                    state = state,
                    onHotspotClick = onHotspotClick,
                    onViewAllSpec = onViewAllSpec,
                    onTrophyClick = onTrophyClick,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}

@Composable
private fun ExploreContent(
    state: ExploreUiState,
    onHotspotClick: (String) -> Unit,
    onViewAllSpec: (HotspotListSpec) -> Unit,
    onTrophyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = BMSpacing.current
    // Blank and whitespace-only queries count as no search, so typing spaces keeps the normal
    // sections visible.
    val hasActiveSearch = state.searchQuery.isNotBlank()
    val userLocation = state.userLocation
    val cityToday = state.currentCity

    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = spacing.base, vertical = spacing.s),
        verticalArrangement = Arrangement.spacedBy(spacing.s),
    ) {
        buildExploreList(
            hasActiveSearch = hasActiveSearch,
            state = state,
            userLocation = userLocation,
            cityToday = cityToday,
            onHotspotClick = onHotspotClick,
            onTrophyClick = onTrophyClick,
            onViewAllSpec = onViewAllSpec,
        )
    }
}

// Item keys, prefixed per section so the same hotspot can appear in several sections.
private fun searchItemKey(h: Hotspot): Any = "search_${h.id}"

private fun nearbyItemKey(h: Hotspot): Any = "nearby_${h.id}"

private fun cityItemKey(h: Hotspot): Any = "city_${h.id}"

private fun popularItemKey(h: Hotspot): Any = "popular_${h.id}"

@Composable
private fun LazyItemScope.citySectionTitleItem(city: CurrentCity) {
    // The same title text is built again in cityViewAllClick, so the section header and the full
    // list's title match.
    SectionTitle(title = "${city.name}热门")
}

private fun nearbyViewAllClick(
    onViewAllSpec: (HotspotListSpec) -> Unit,
    location: com.ixrilia.android.core.location.DeviceLocation,
) {
    // Coordinates come from the location captured when the row was composed, not from whatever
    // location exists at click time.
    onViewAllSpec(HotspotListSpec.Nearby(location.latitude, location.longitude))
}

@Composable
private fun LazyItemScope.nearbyViewAllItem(
    state: ExploreUiState,
    onViewAllSpec: (HotspotListSpec) -> Unit,
    location: com.ixrilia.android.core.location.DeviceLocation,
) {
    // The label shows the full nearby count, not the preview size.
    ViewAllRow(
        label = "查看全部 ${state.nearbyHotspots.size} 个",
        onClick = { nearbyViewAllClick(onViewAllSpec, location) },
    )
}

private fun cityViewAllClick(
    onViewAllSpec: (HotspotListSpec) -> Unit,
    city: CurrentCity,
) {
    // Passes both region ids and the section title, so the full list repeats the header shown
    // here.
    onViewAllSpec(
        HotspotListSpec.City(
            level2Gid = city.level2Gid,
            level1Gid = city.level1Gid,
            title = "${city.name}热门",
        ),
    )
}

@Composable
private fun LazyItemScope.cityPopularViewAllItem(
    state: ExploreUiState,
    onViewAllSpec: (HotspotListSpec) -> Unit,
    city: CurrentCity,
) {
    // The label uses the full city list size, matching what cityViewAllClick opens.
    ViewAllRow(
        label = "查看全部 ${state.cityPopularHotspots.size} 个热门",
        onClick = { cityViewAllClick(onViewAllSpec, city) },
    )
}

@Composable
private fun LazyItemScope.trophyCardItem(
    stats: VisitedHotspotStats,
    state: ExploreUiState,
    onTrophyClick: () -> Unit,
) {
    // A null currentCity makes TrophyCard fall back to a nationwide label for the progress text.
    TrophyCard(
        stats = stats,
        progress = state.cityProgress,
        cityName = state.currentCity?.name,
        onClick = onTrophyClick,
    )
}

/**
 * Adds items to the LazyListScope in display order, so the order of the blocks below is the order
 * on screen. Search mode and browse mode are mutually exclusive.
 */
private fun LazyListScope.buildExploreList(
    hasActiveSearch: Boolean,
    state: ExploreUiState,
    userLocation: com.ixrilia.android.core.location.DeviceLocation?,
    cityToday: CurrentCity?,
    onHotspotClick: (String) -> Unit,
    onTrophyClick: () -> Unit,
    onViewAllSpec: (HotspotListSpec) -> Unit,
) {
    // A. Search results branch
    if (hasActiveSearch) {
        item { searchResultsTitle() }

        // Loading wins over results, so stale results from a previous query are hidden while a new
        // search runs.
        if (state.isSearching) {
            item { searchLoadingRow() }
        } else if (state.searchResults.isEmpty()) {
            item { noMatchEmptyText() }
        } else {
            val results = state.searchResults
            // Items are indexed into the captured results list; the key lambda and content lambda
            // must read the same list for keys and rows to stay aligned.
            items(results.size, key = { searchItemKey(results[it]) }) { idx ->
                SearchResultRow(
                    hotspot = results[idx],
                    userLocation = userLocation,
                    onHotspotClick = onHotspotClick,
                )
            }
        }

        // Quick return path
        item { searchResultsFooter() }
        // Returning here skips the trophy, nearby, city and national sections entirely while a
        // query is active.
        return
    }

    // B. Visited hotspots trophy card
    val visitedStats = state.visitedStats
    // A zero count hides both the section title and the card, so a new user sees no empty trophy.
    if (visitedStats != null && visitedStats.totalCount > 0) {
        item { mySightingsSectionTitle() }
        item { trophyCardItem(visitedStats, state, onTrophyClick) }
    }

    // C. Nearby hotspots
    item { nearbyTitle() }

    // The loading row appears only on the first load; on a refresh with earlier data, the old list
    // stays visible instead of flashing a spinner.
    if (state.isLoadingNearby && state.nearbyHotspots.isEmpty()) {
        item { loadingRowItem() }
    } else if (state.nearbyHotspots.isEmpty()) {
        item { nearbyEmptyText() }
    } else {
        // take() returns the whole list when it has five or fewer entries, so short lists need no
        // separate case.
        val page1 = state.nearbyHotspots.take(PREVIEW_COUNT)
        items(page1.size, key = { nearbyItemKey(page1[it]) }) { idx ->
            NearbyHotspotRow(
                hotspot = page1[idx],
                userLocation = userLocation,
                onHotspotClick = onHotspotClick,
            )
        }
        // Without a known location there is nothing to build HotspotListSpec.Nearby from, so the
        // view-all row is dropped even when more than five hotspots exist.
        if (state.nearbyHotspots.size > PREVIEW_COUNT && userLocation != null) {
            item { nearbyViewAllItem(state, onViewAllSpec, userLocation) }
        }
    }

    // D. Popular hotspots of the current city
    if (cityToday != null && state.cityPopularHotspots.isNotEmpty()) {
        item { citySectionTitleItem(cityToday) }
        val cityPage1 = state.cityPopularHotspots.take(PREVIEW_COUNT)
        items(cityPage1.size, key = { cityItemKey(cityPage1[it]) }) { idx ->
            NearbyHotspotRow(
                hotspot = cityPage1[idx],
                userLocation = userLocation,
                onHotspotClick = onHotspotClick,
            )
        }
        // Unlike the nearby section, this view-all row needs no location check because the spec is
        // built from the city's ids.
        if (state.cityPopularHotspots.size > PREVIEW_COUNT) {
            item { cityPopularViewAllItem(state, onViewAllSpec, cityToday) }
        }
    }

    // The national section appears whenever no search is active, with no loading or empty branch,
    // and it lists every entry of PopularHotspots.all without a preview limit.
    item { nationalHotspotsTitle() }
    val popularHotspots = PopularHotspots.all
    items(popularHotspots.size, key = { popularItemKey(popularHotspots[it]) }) { idx ->
        PopularHotspotRow(
            hotspot = popularHotspots[idx],
            userLocation = userLocation,
            onHotspotClick = onHotspotClick,
        )
    }
    // Bottom footer row
    item { nationalHotspotsFooter() }
}

// ── ExploreHeader ──────────────────────────────────────────────────────
// Page header: "鸟点探索" large title + list/map toggle on the right.
// Below it, the search field while the list is shown.
@Composable
private fun ExploreHeader(
    query: String,
    onQueryChange: (String) -> Unit,
    showMap: Boolean,
    onToggleMap: () -> Unit,
) {
    val spacing = BMSpacing.current
    // Status bar padding is applied before the content padding, so the title starts below the
    // system bar and then xl lower.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = spacing.base)
                .padding(top = spacing.xl),
        verticalArrangement = Arrangement.spacedBy(spacing.m),
    ) {
        // Row: title + toggle button
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "鸟点探索",
                style = BMFont.current.title,
                color = MaterialTheme.colorScheme.onBackground,
            )
            IconButton(onClick = onToggleMap) {
                // The icon shows the mode the tap switches to: the list icon while the map is
                // shown, the map icon while the list is shown.
                val icon =
                    if (showMap) {
                        Icons.Rounded.FormatListBulleted
                    } else {
                        Icons.Outlined.Map
                    }
                // The content description follows the same rule as the icon, so accessibility
                // services announce the target mode.
                val desc = if (showMap) "列表" else "地图"
                Icon(
                    imageVector = icon,
                    contentDescription = desc,
                    modifier = Modifier.size(BMIconSize.current.small),
                    tint = MaterialTheme.colorScheme.onBackground,
                )
            }
        }
        // Search field, list mode only
        if (!showMap) {
            HotspotSearchField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

// ── TrophyCard ─────────────────────────────────────────────────────────
// Shows the number of visited hotspots, the city/district coverage and, when
// available, the popular-hotspot progress; the whole card is clickable.
@Composable
private fun TrophyCard(
    stats: VisitedHotspotStats,
    progress: CityHotspotProgress?,
    cityName: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = BMSpacing.current
    val radius = BMRadius.current
    val footnoteStyle = BMFont.current.footnote
    val colors = MaterialTheme.colorScheme

    // Modifier order matters here: clip comes before background and clickable, so the white fill
    // and the ripple follow the rounded corners, and padding comes last, so the padded area is
    // part of the click target.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(radius.md))
                .background(Color.White)
                .clickable(onClick = onClick)
                .padding(horizontal = spacing.base, vertical = spacing.m),
        verticalArrangement = Arrangement.spacedBy(spacing.s),
    ) {
        // Bottom alignment plus the small bottom padding on the label lines the caption up with
        // the lower part of the large number.
        Row(
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.spacedBy(spacing.s),
        ) {
            Text(
                text = stats.totalCount.toString(),
                style = BMFont.current.title,
                color = colors.onSurface,
            )
            Text(
                text = "个去过的鸟点",
                style = footnoteStyle,
                color = colors.onSurfaceVariant,
                modifier = Modifier.padding(bottom = spacing.s2),
            )
        }

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(spacing.base),
        ) {
            Text(
                text = "覆盖 ${stats.cityCount} 市 · ${stats.districtCount} 区",
                style = footnoteStyle,
                color = colors.onSurfaceVariant,
            )

            // The progress text is skipped when there is no progress or the total is zero, which
            // avoids showing 0/0. With a null cityName and 3 of 20 visited, it reads "全国 3/20 热门".
            if (progress != null && progress.totalPopularCount > 0) {
                Text(
                    text = "${cityName ?: "全国"} ${progress.visitedPopularCount}/${progress.totalPopularCount} 热门",
                    style = footnoteStyle,
                    color = colors.onSurfaceVariant,
                )
            }
        }

        // The arrow has no content description because the whole card is already the click target
        // and the arrow adds no separate action.
        Icon(
            imageVector = Icons.AutoMirrored.Rounded.ArrowForward,
            contentDescription = null,
            modifier = Modifier.size(BMIconSize.current.small).align(Alignment.End),
            tint = IxriLiaColor.dividerGray.copy(alpha = 0.3f),
        )
    }
}

// ── ViewAllRow ─────────────────────────────────────────────────────────
// Full-width white text button that opens the complete hotspot list.
@Composable
private fun ViewAllRow(
    label: String,
    onClick: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    val bodyStyle = BMFont.current.footnoteStrong

    // The white background is applied to the outer modifier, so it fills the full width behind the
    // button's own content.
    TextButton(
        onClick = onClick,
        modifier =
            Modifier
                .fillMaxWidth()
                .background(Color.White),
    ) {
        Text(
            text = label,
            style = bodyStyle,
            color = colors.onSurface,
        )
    }
}

// ── Hotspot rows of the explore list ──────────────────────────────────
// Each row opens the hotspot's detail; the distance shows only when the location is known.
@Composable
private fun ExploreHotspotRow(
    hotspot: Hotspot,
    userLocation: DeviceLocation?,
    onHotspotClick: (String) -> Unit,
    subtitleText: String? = hotspot.subtitle,
) {
    // Distance display is tied to location availability, so rows never show a distance without a
    // current location.
    HotspotRow(
        hotspot = hotspot,
        currentLocation = userLocation,
        showDistance = userLocation != null,
        onClick = { onHotspotClick(hotspot.id) },
        subtitleText = subtitleText,
    )
}

// Search results name their district, since they may come from anywhere.
@Composable
private fun SearchResultRow(hotspot: Hotspot, userLocation: DeviceLocation?, onHotspotClick: (String) -> Unit) =
    ExploreHotspotRow(hotspot, userLocation, onHotspotClick, hotspotSectionSubtitle(hotspot))

/**
 * Nearby rows keep the hotspot's own subtitle through the default argument.
 */
@Composable
private fun NearbyHotspotRow(hotspot: Hotspot, userLocation: DeviceLocation?, onHotspotClick: (String) -> Unit) =
    ExploreHotspotRow(hotspot, userLocation, onHotspotClick)

/**
 * Popular rows use the same defaults as nearby rows. They stay a separate function so each section
 * can change its appearance on its own.
 */
@Composable
private fun PopularHotspotRow(hotspot: Hotspot, userLocation: DeviceLocation?, onHotspotClick: (String) -> Unit) =
    ExploreHotspotRow(hotspot, userLocation, onHotspotClick)
