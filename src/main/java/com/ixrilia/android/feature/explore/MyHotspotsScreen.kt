/*
 * Renders a full-screen list of the user's visited hotspots from the state exposed by
 * MyHotspotsViewModel. The screen collects uiState with lifecycle awareness and hands each
 * snapshot to StatsCard, the sort selector and the rows. User actions go one of two ways: a sort
 * change goes back to the view model through updateSort, while back and row taps go to the
 * caller's callbacks. The list body shows a spinner, an empty state or the rows, depending on
 * isLoading and whether visited is empty. formatLastVisited turns a row's epoch milliseconds into
 * a short date and omits the year for dates in the current year.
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixrilia.android.core.data.model.VisitedHotspot
import com.ixrilia.android.shared.ui.component.BMEmptyState
import com.ixrilia.android.shared.ui.component.BMIcon
import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMIconSize
import com.ixrilia.android.shared.ui.theme.BMRadius
import com.ixrilia.android.shared.ui.theme.BMSpacing
import com.ixrilia.android.shared.ui.theme.IxriLiaColor
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * "我去过的鸟点" standalone page.
 *
 * Shows the visited hotspots, sorted by the current sort option.
 * Tapping a row reports the hotspot id through [onHotspotSelected].
 */
@Composable
fun MyHotspotsScreen(
    onBack: () -> Unit,
    onHotspotSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    model: MyHotspotsViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED. Each new emission recomposes every
    // part of the screen that reads state.
    val state by model.uiState.collectAsStateWithLifecycle()
    val spacing = BMSpacing.current

    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(IxriLiaColor.warmBeige)
                .statusBarsPadding(),
    ) {
        TopBar(onBack = onBack)

        // The description, stats card, sort selector and section title are ordinary lazy items
        // ahead of the hotspot rows. They therefore scroll away with the list instead of staying
        // pinned under the top bar.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding =
                PaddingValues(
                    horizontal = spacing.base,
                    vertical = spacing.s,
                ),
            verticalArrangement = Arrangement.spacedBy(spacing.s),
        ) {
            // Page description
            item {
                Text(
                    "按打卡记录汇总",
                    color = MaterialTheme.colorScheme.outline,
                    style = BMFont.current.caption,
                )
            }

            // Stats card
            item { StatsCard(state = state) }

            // Sort selector
            item {
                Column {
                    Spacer(Modifier.height(spacing.xs))
                    SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
                        // Segments follow the declaration order of VisitedHotspotSort.entries.
                        // Passing index and entries.size to itemShape rounds only the outer
                        // corners of the first and last segments. The highlighted segment comes
                        // from state.sort, so it moves only after the view model emits a state
                        // with the new sort.
                        VisitedHotspotSort.entries.forEachIndexed { index, option ->
                            SegmentedButton(
                                selected = state.sort == option,
                                onClick = { model.updateSort(option) },
                                shape = SegmentedButtonDefaults.itemShape(index, VisitedHotspotSort.entries.size),
                            ) {
                                Text(option.label, style = BMFont.current.footnote)
                            }
                        }
                    }
                }
            }

            // Section title
            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // The count is the size of the visited list in the current state.
                    SectionTitle("共 ${state.visited.size} 个")
                    Text(
                        "按${state.sort.label}排序",
                        color = MaterialTheme.colorScheme.outline,
                        style = BMFont.current.caption,
                    )
                }
            }

            // Hotspot list
            if (state.isLoading && state.visited.isEmpty()) {
                // The spinner appears only while loading with nothing to show yet. If a reload
                // starts while visited already has entries, the existing rows stay on screen and
                // no spinner is shown.
                item {
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(spacing.xxl),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(BMIconSize.current.large),
                            color = IxriLiaColor.brandGreen,
                        )
                    }
                }
            } else if (state.visited.isEmpty()) {
                // This branch runs when loading has finished, or is not flagged, and visited is
                // still empty.
                item {
                    BMEmptyState(
                        icon = BMIcon.MapMarked,
                        title = "暂无去过的鸟点",
                        subtitle = "去热门地点打卡后会出现在这里。",
                    )
                }
            } else {
                // Rows are keyed by hotspot id, so each row keeps its identity when a sort change
                // reorders the list. Ids must be unique within visited, because LazyColumn rejects
                // duplicate keys.
                items(state.visited, key = { it.hotspot.id }) { item ->
                    VisitedHotspotRow(item, onClick = { onHotspotSelected(item.hotspot.id) })
                }
            }
        }
    }
}

/**
 * Draws the back button and screen title in one row. It holds no state and only forwards the tap
 * to onBack.
 */
@Composable
private fun TopBar(onBack: () -> Unit) {
    val spacing = BMSpacing.current
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.xs, vertical = spacing.s),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        IconButton(onClick = onBack) {
            // The icon uses a fixed 24.dp size here rather than a BMIconSize value.
            BMIcon(BMIcon.ArrowLeft, contentDescription = "返回", modifier = Modifier.size(24.dp))
        }
        Text(
            "我去过的鸟点",
            style = BMFont.current.title,
            color = MaterialTheme.colorScheme.onBackground,
        )
    }
}

/**
 * Summarises the city and district counts from state.stats and, when available, the
 * popular-hotspot progress from state.cityProgress.
 */
@Composable
private fun StatsCard(state: MyHotspotsUiState) {
    val colors = MaterialTheme.colorScheme
    val spacing = BMSpacing.current
    val radius = BMRadius.current
    val font = BMFont.current

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(radius.md))
                .background(Color.White)
                .padding(horizontal = spacing.base, vertical = spacing.m),
        verticalArrangement = Arrangement.spacedBy(spacing.s),
    ) {
        // City/District stats row
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text("市 / 区", color = colors.onSurface, style = font.body)
            Text(
                "${state.stats.cityCount} 市 · ${state.stats.districtCount} 区",
                color = colors.onSurfaceVariant,
                style = font.body,
            )
        }

        // Current city popular hotspots progress
        val cityProgress = state.cityProgress
        // The progress row is hidden when cityProgress is null or totalPopularCount is zero. This
        // avoids showing a "0 / 0" line; for example, a progress with total 0 leaves only the
        // city/district row in the card.
        if (cityProgress != null && cityProgress.totalPopularCount > 0) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // When currentCityName is null, the label falls back to a fixed country-wide text
                // rather than a city name.
                Text(
                    "${state.currentCityName ?: "全国"}进度",
                    color = colors.onSurface,
                    style = font.body,
                )
                Text(
                    "${cityProgress.visitedPopularCount} / ${cityProgress.totalPopularCount} 个热门",
                    color = colors.onSurfaceVariant,
                    style = font.body,
                )
            }
        }
    }
}

/**
 * Displays one visited hotspot: its name and optional subtitle on the left, and visit count and
 * last visit on the right.
 */
@Composable
private fun VisitedHotspotRow(
    item: VisitedHotspot,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    val spacing = BMSpacing.current
    val radius = BMRadius.current
    val font = BMFont.current

    // Modifier order matters here. clip comes before background and clickable, so both the fill
    // and the ripple follow the rounded corners. padding comes after clickable, so the padded
    // margin is also tappable.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(radius.md))
                .background(Color.White)
                .clickable(onClick = onClick)
                .padding(horizontal = spacing.m, vertical = spacing.s10),
        horizontalArrangement = Arrangement.spacedBy(spacing.m),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column the leftover width after the right column is measured.
        // Long names therefore ellipsize instead of pushing the counts off screen.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(spacing.xs)) {
            Text(
                item.hotspot.displayName,
                style = font.bodyLargeMedium,
                color = colors.onSurface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            val subtitle = item.hotspot.subtitle
            // When subtitle is null, the second line is omitted and the name stands alone in the
            // column.
            if (subtitle != null) {
                Text(
                    subtitle,
                    style = font.footnote,
                    color = colors.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        Column(
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.spacedBy(spacing.xs),
        ) {
            Text(
                "${item.visitCount} 次",
                style = font.footnote,
                color = colors.onSurfaceVariant,
            )
            // The last-visit text goes through formatLastVisited, which can return the placeholder
            // for a missing timestamp.
            Text(
                "上次 ${formatLastVisited(item.lastVisitedAtMs)}",
                style = font.caption,
                color = colors.outline,
            )
        }
    }
}

/**
 * Returns "--" for a zero or negative timestamp. Otherwise it formats the date, showing the year
 * only when it differs from the current year.
 */
private fun formatLastVisited(epochMs: Long): String {
    if (epochMs <= 0) return "--"
    val date = Date(epochMs)
    // The Calendar starts at the current time in the default time zone. The current year must be
    // read before calendar.time is replaced with the visit date, or both reads would return the
    // visit year.
    val calendar = Calendar.getInstance()
    val todayYear = calendar.get(Calendar.YEAR)
    calendar.time = date
    // A visit earlier this year shows only month and day, while a visit from any other year also
    // shows the four-digit year. Year boundaries follow the device's default time zone.
    val pattern =
        if (calendar.get(Calendar.YEAR) == todayYear) {
            "MM-dd"
        } else {
            "yyyy-MM-dd"
        }
    // A new SimpleDateFormat is created on every call instead of sharing one instance. The default
    // locale controls how the digits are rendered.
    return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
