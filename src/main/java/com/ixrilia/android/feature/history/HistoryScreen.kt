/*
 * Shows the bird-watching history screen, which has three states: a loading spinner, an empty
 * state offering ways to add records, or a scrolling list with a summary card, a section header
 * and one row per session. HistoryScreen reads HistoryViewModel.uiState and picks the state. Taps
 * go up through the callback parameters; the only thing the screen does itself is open the system
 * image picker. The private composables below only draw the values passed to them and forward
 * clicks. The shared "add" actions (manual entry and image import) are reachable from both the
 * empty state and the list header.
 */
package com.ixrilia.android.feature.history

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.PhotoLibrary
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMIconSize
import com.ixrilia.android.shared.ui.theme.BMRadius
import com.ixrilia.android.shared.ui.theme.BMSpacing
import com.ixrilia.android.shared.ui.theme.IxriLiaColor

/**
 * Callers give the navigation lambdas; only onFavoriteClick has no default. The view model comes
 * from Hilt unless a test passes one in.
 */
@Composable
fun HistoryScreen(
    onFavoriteClick: () -> Unit,
    onSummaryClick: () -> Unit = {},
    onAddClick: () -> Unit = {},
    onImagePicked: (String) -> Unit = {},
    onSessionClick: (String) -> Unit = {},
    modifier: Modifier = Modifier,
    viewModel: HistoryViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // screen recomposes only while visible.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val spacing = BMSpacing.current
    // OpenDocument gives back a null Uri when the user cancels the picker; that case is dropped,
    // so onImagePicked only ever gets a real URI string. The launcher is remembered, so the empty
    // state and the list header share the same registration.
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) {
            onImagePicked(uri.toString())
        }
    }
    // The outer Box stacks two layers: the state content, then the floating button drawn on top of
    // it. Because the button is the later child, it stays above the list and is shown in all three
    // states, including loading.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(IxriLiaColor.warmBeige),
    ) {
        // Only the content layer gets status-bar padding; the button sits at the bottom edge and
        // does not need it.
        Box(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            // Branch order matters: loading is checked first, so a stale empty list is not shown
            // as the empty state while data is still arriving.
            when {
                uiState.isLoading -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = IxriLiaColor.brandGreen)
                    }
                }

                // The empty state needs both no sessions and zero all-time species. If sessions is
                // empty but speciesCount is, say, 3, the list branch runs instead and shows the
                // summary card with a session count of 0 and no rows.
                uiState.sessions.isEmpty() && uiState.allTimeStats.speciesCount == 0 -> {
                    HistoryEmptyState(
                        favoriteCount = uiState.favoriteCount,
                        onFavoriteClick = onFavoriteClick,
                        onManualClick = onAddClick,
                        onImportClick = { imagePicker.launch(arrayOf("image/*")) },
                    )
                }

                else -> {
                    // The list is the page title, the summary card, the section header, the
                    // session rows, then a trailing spacer, each as its own lazy item.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(spacing.base),
                        verticalArrangement = Arrangement.spacedBy(spacing.base),
                    ) {
                        item {
                            Text(
                                "观鸟记录",
                                style = BMFont.current.headline,
                                color = MaterialTheme.colorScheme.onBackground,
                            )
                        }
                        item {
                            // The session count comes from the size of the loaded list, while
                            // species and bird totals come from allTimeStats, so the two sources
                            // can differ.
                            HistorySummaryCard(
                                speciesCount = uiState.allTimeStats.speciesCount,
                                totalCount = uiState.allTimeStats.totalCount,
                                sessionCount = uiState.sessions.size,
                                favoriteCount = uiState.favoriteCount,
                                onSummaryClick = onSummaryClick,
                                onFavoriteClick = onFavoriteClick,
                            )
                        }
                        item {
                            HistorySectionHeader(
                                title = "全部行程",
                                onImportClick = { imagePicker.launch(arrayOf("image/*")) },
                                onManualClick = onAddClick,
                            )
                        }
                        // Each row is keyed by session id, so Compose keeps item state tied to the
                        // session when the list reorders. Ids must be unique in the list, because
                        // LazyColumn rejects duplicate keys.
                        items(
                            count = uiState.sessions.size,
                            key = { index -> uiState.sessions[index].session.id },
                        ) { index ->
                            SessionRow(
                                item = uiState.sessions[index],
                                onClick = { onSessionClick(uiState.sessions[index].session.id) },
                            )
                        }
                        // The extra bottom space lets the last session row scroll clear of the
                        // floating button.
                        item { Spacer(Modifier.height(spacing.xxl)) }
                    }
                }
            }
        }
        // The floating button calls the same onAddClick as the manual-entry choices, so it skips
        // the import choice.
        FloatingActionButton(
            onClick = onAddClick,
            modifier = Modifier.align(Alignment.BottomEnd).padding(spacing.base),
            containerColor = IxriLiaColor.brandGreen,
            contentColor = MaterialTheme.colorScheme.onPrimary,
        ) {
            Icon(Icons.Rounded.Add, contentDescription = "手动补录")
        }
    }
}

/**
 * A title on the left and an add action on the right that opens a two-item menu, one item for
 * image import and one for manual entry.
 */
@Composable
private fun HistorySectionHeader(
    title: String,
    onImportClick: () -> Unit,
    onManualClick: () -> Unit,
) {
    // Menu visibility lives only in this composable and is remembered across recompositions, but
    // not across configuration changes.
    var menuExpanded by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, style = BMFont.current.headline, color = MaterialTheme.colorScheme.onBackground)
        // Wrapping the trigger row and the DropdownMenu in one Box makes the menu anchor to the
        // trigger.
        Box {
            Row(
                modifier = Modifier.clickable { menuExpanded = true },
                horizontalArrangement = Arrangement.spacedBy(BMSpacing.current.xs),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Rounded.Add, null, Modifier.size(BMIconSize.current.micro), tint = IxriLiaColor.brandGreen)
                Text("补录", style = BMFont.current.captionStrong, color = IxriLiaColor.brandGreen)
            }
            DropdownMenu(
                expanded = menuExpanded,
                onDismissRequest = { menuExpanded = false },
            ) {
                // Each item closes the menu before calling its callback, so the menu is already
                // gone if the callback navigates or opens the picker.
                DropdownMenuItem(
                    text = { Text("导入分享图") },
                    onClick = {
                        menuExpanded = false
                        onImportClick()
                    },
                    leadingIcon = { Icon(Icons.Rounded.PhotoLibrary, null) },
                )
                DropdownMenuItem(
                    text = { Text("手动补录") },
                    onClick = {
                        menuExpanded = false
                        onManualClick()
                    },
                    leadingIcon = { Icon(Icons.Rounded.Add, null) },
                )
            }
        }
    }
}

/**
 * The top row shows the all-time species count and opens the summary on tap. The bottom row shows
 * bird and session totals on the left and the favorites chip on the right.
 */
@Composable
private fun HistorySummaryCard(
    speciesCount: Int,
    totalCount: Int,
    sessionCount: Int,
    favoriteCount: Int,
    onSummaryClick: () -> Unit,
    onFavoriteClick: () -> Unit,
) {
    val spacing = BMSpacing.current
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(BMRadius.current.l),
        colors = CardDefaults.cardColors(containerColor = IxriLiaColor.cardBackground),
    ) {
        Column(modifier = Modifier.padding(spacing.base), verticalArrangement = Arrangement.spacedBy(spacing.m)) {
            // Only this top row is clickable for the summary; taps on the metrics row do nothing
            // unless they hit the favorites chip.
            Row(
                modifier = Modifier.fillMaxWidth().clickable(onClick = onSummaryClick),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(spacing.base),
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = speciesCount.toString(),
                        style = BMFont.current.display,
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                    Text(
                        "生涯鸟种",
                        style = BMFont.current.body,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                Icon(
                    Icons.Rounded.ChevronRight,
                    contentDescription = null,
                    modifier = Modifier.size(BMIconSize.current.small),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(spacing.base),
            ) {
                SummaryMetric("只", totalCount.toString())
                SummaryMetric("次", sessionCount.toString())
                // The weighted spacer takes the leftover width and pushes the favorites chip to
                // the end of the row.
                Spacer(Modifier.weight(1f))
                FavoriteChip(count = favoriteCount, onClick = onFavoriteClick)
            }
        }
    }
}

/**
 * One session in the list: a fixed badge, three single-line text lines, and a chevron. A tap on
 * any part of the row calls onClick.
 */
@Composable
private fun SessionRow(
    item: SessionListItem,
    onClick: () -> Unit,
) {
    val spacing = BMSpacing.current
    // clickable comes before background and padding, so the tap area and ripple cover the whole
    // padded, rounded row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(BMRadius.current.md))
            .padding(spacing.base),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spacing.m),
    ) {
        Surface(
            modifier = Modifier.size(BMIconSize.current.large),
            shape = RoundedCornerShape(BMRadius.current.chip),
            color = IxriLiaColor.brandGreen.copy(alpha = 0.12f),
        ) {
            Box(contentAlignment = Alignment.Center) {
                Text("记", color = IxriLiaColor.brandGreen, style = BMFont.current.bodyStrong)
            }
        }
        // The weighted column takes all width left between the badge and the chevron. Long text is
        // cut to one line with an ellipsis instead of pushing the chevron off screen.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.session.locationName,
                style = BMFont.current.bodyLargeMedium,
                color = MaterialTheme.colorScheme.onSurface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The second line joins the session's formatted start date and its time range with a
            // middle dot.
            Text(
                text = "${item.session.startTime.formatDate()} · ${formatTimeRange(item.session)}",
                style = BMFont.current.caption,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The third line gives species and bird counts from the list item, plus the session's
            // formatted duration. For example, 5 species and 12 birds become the counts 5 and 12
            // with their unit labels.
            Text(
                text = "${item.speciesCount} 种 · ${item.totalCount} 只 · ${formatDuration(item.session)}",
                style = BMFont.current.captionSmallMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        Icon(
            Icons.Rounded.ChevronRight,
            contentDescription = null,
            modifier = Modifier.size(BMIconSize.current.micro),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * A pill with a heart icon, the favorite count and a label. It is shown in the summary card and,
 * when the count is positive, in the empty state.
 */
@Composable
private fun FavoriteChip(
    count: Int,
    onClick: () -> Unit,
) {
    val spacing = BMSpacing.current
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .background(IxriLiaColor.brandGreen.copy(alpha = 0.12f), RoundedCornerShape(BMRadius.current.l))
            .padding(horizontal = spacing.s10, vertical = spacing.s6),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spacing.xs),
    ) {
        Icon(Icons.Rounded.Favorite, null, Modifier.size(BMIconSize.current.micro), tint = IxriLiaColor.brandGreen)
        Text("$count", color = IxriLiaColor.brandGreen, style = BMFont.current.bodyStrong)
        // This spacer adds s2 on top of the row's xs spacing, so the count and the label sit
        // slightly further apart than the icon and the count.
        Spacer(Modifier.size(spacing.s2))
        Text("收藏", color = IxriLiaColor.brandGreen, style = BMFont.current.caption)
    }
}

/**
 * Despite the parameter names, value is drawn first and title after it as a unit label. For
 * example, SummaryMetric("只", "12") shows 12 followed by the unit.
 */
@Composable
private fun SummaryMetric(title: String, value: String) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(BMSpacing.current.xs)) {
        Text(value, style = BMFont.current.bodyStrong, color = MaterialTheme.colorScheme.onSurface)
        Text(title, style = BMFont.current.caption, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * A centered block: an icon tile, two lines of text, a card with the import and manual-entry
 * choices, and then, if there are favorites, the favorites chip.
 */
@Composable
private fun HistoryEmptyState(
    favoriteCount: Int,
    onFavoriteClick: () -> Unit,
    onManualClick: () -> Unit,
    onImportClick: () -> Unit,
) {
    val spacing = BMSpacing.current
    Column(
        modifier = Modifier.fillMaxSize().padding(spacing.xl),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Surface(
            modifier = Modifier.size(BMIconSize.current.hero),
            shape = RoundedCornerShape(BMRadius.current.xl),
            color = IxriLiaColor.brandGreen.copy(alpha = 0.12f),
        ) {
            Box(contentAlignment = Alignment.Center) {
                Icon(Icons.Rounded.PhotoLibrary, null, Modifier.size(BMIconSize.current.large), tint = IxriLiaColor.brandGreen)
            }
        }
        Spacer(Modifier.height(spacing.base))
        Text("暂无观鸟记录", style = BMFont.current.headline, color = MaterialTheme.colorScheme.onBackground)
        Text("也可以补录过去的观鸟记录", style = BMFont.current.body, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(spacing.base))
        // Both choice rows put clickable before padding, so the whole padded row is the tap area.
        // The divider between them is inset to match the row padding.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(BMRadius.current.md),
            color = MaterialTheme.colorScheme.surface,
        ) {
            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onImportClick)
                        .padding(spacing.base),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(spacing.m),
                ) {
                    Icon(Icons.Rounded.PhotoLibrary, null, tint = IxriLiaColor.brandGreen)
                    Column(Modifier.weight(1f)) {
                        Text("导入分享图", style = BMFont.current.bodyLargeMedium)
                        Text("观鸟记录中心一键识别", style = BMFont.current.caption, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    Icon(Icons.Rounded.ChevronRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                HorizontalDivider(Modifier.padding(horizontal = spacing.base))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onManualClick)
                        .padding(spacing.base),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(spacing.m),
                ) {
                    Icon(Icons.Rounded.Add, null, tint = IxriLiaColor.brandGreen)
                    Column(Modifier.weight(1f)) {
                        Text("手动补录", style = BMFont.current.bodyLargeMedium)
                        Text("填写日期、地点和鸟种", style = BMFont.current.caption, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    Icon(Icons.Rounded.ChevronRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }
        // The chip appears only for a positive count, so with no sessions and no favorites the
        // empty state has no favorites link.
        if (favoriteCount > 0) {
            Spacer(Modifier.height(spacing.s))
            FavoriteChip(count = favoriteCount, onClick = onFavoriteClick)
        }
    }
}
