/*
 * Shows one birding hotspot, bound by id, with its header card, a species list that loads in
 * pages, and a 12-month chart on each species row. HotspotDetailScreen binds the view model to the
 * id and collects its UI state. It offers a map-app menu once the hotspot is loaded, then hands
 * the state to HotspotDetailContent. HotspotDetailContent picks a spinner, an error or the list
 * from fields of that state: hotspot, isLoading, error, rows, hasMore, offset and isLoadingMore.
 * model.loadMore is reached only through the paging item at the end of the list, which is composed
 * only while hasMore is true. Each row's chart colours come from monthlyBarColor, which reads the
 * ratio to that row's busiest month.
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Autorenew
import androidx.compose.material.icons.rounded.BarChart
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.ixrilia.android.core.MediaUrls
import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.data.model.HotspotRanking
import com.ixrilia.android.core.data.model.Species
import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMIconSize
import com.ixrilia.android.shared.ui.theme.BMRadius
import com.ixrilia.android.shared.ui.theme.BMShadow
import com.ixrilia.android.shared.ui.theme.BMSpacing
import com.ixrilia.android.shared.ui.theme.IxriLiaColor
import com.ixrilia.android.shared.ui.theme.IxriLiaIcons
import com.ixrilia.android.shared.util.MapLauncher
import java.util.Calendar

/**
 * 观鸟热点详情页：顶栏可在已安装的地图应用中打开该热点，内容为热点信息卡与分页加载的物种列表。
 */
@Composable
fun HotspotDetailScreen(
    hotspotId: String,
    onBack: () -> Unit,
    onSpeciesClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    // 非 null 时在内容顶部居中显示"切换本次观鸟点"按钮
    onSwitch: (() -> Unit)? = null,
    model: HotspotDetailViewModel = hiltViewModel(),
) {
    // Keyed on hotspotId, so bind runs on first composition and again only when the id changes;
    // recompositions with the same id do not rebind.
    LaunchedEffect(hotspotId) { model.bind(hotspotId) }
    // Lifecycle-aware collection stops updating while the screen is below STARTED, and every state
    // field read below comes from this one snapshot.
    val state by model.uiState.collectAsStateWithLifecycle()
    val spacing = BMSpacing.current
    val context = LocalContext.current
    // remember has no key, so the installed map apps are queried once while this screen stays
    // composed and are not refreshed if apps change meanwhile.
    val mapApps = remember { MapLauncher.availableMapApps(context) }
    // Dropdown open flag held only in composition, so it starts closed whenever the screen is
    // composed again.
    var menuOpen by remember { mutableStateOf(false) }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        containerColor = IxriLiaColor.warmBeige,
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = state.hotspot?.displayName ?: "观鸟点",
                        style = BMFont.current.bodyLargeStrong,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBack) { IxriLiaIcons.Back() }
                },
                actions = {
                    if (mapApps.isNotEmpty() && state.hotspot != null) {
                        // Wrapping the button and menu in one Box anchors the DropdownMenu to the
                        // button, so the menu opens beside the icon.
                        Box {
                            IconButton(onClick = { menuOpen = true }) {
                                IxriLiaIcons.ViewOnMap()
                            }
                            // Dismissing the menu by tapping outside only closes it; no map app is
                            // launched.
                            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                                // One entry per available app; choosing one closes the menu first,
                                // then passes the hotspot's coordinates, display name and subtitle
                                // to MapLauncher for that app. The non-null assertion leans on the
                                // enclosing check that hotspot was non-null when the menu was
                                // built.
                                mapApps.forEach { app ->
                                    DropdownMenuItem(
                                        text = { Text(app.label) },
                                        onClick = {
                                            menuOpen = false
                                            val hotspot = state.hotspot!!
                                            MapLauncher.openInMap(
                                                context, app, hotspot.latitude, hotspot.longitude, hotspot.displayName, hotspot.subtitle,
                                            )
                                        },
                                    )
                                }
                            }
                        }
                    }
                },
            )
        },
    ) { inner ->
        Box(modifier = Modifier.fillMaxSize().padding(inner)) {
            // The content fills the Box and the switch chip is drawn after it in the same Box, so
            // the chip overlays the top of the list instead of pushing it down.
            HotspotDetailContent(
                state = state,
                onSpeciesClick = onSpeciesClick,
                onLoadMore = model::loadMore,
                modifier = Modifier.fillMaxSize(),
            )
            // 传入 onSwitch 时在内容顶部居中显示"切换本次观鸟点"胶囊按钮
            if (onSwitch != null) {
                SwitchHotspotChip(
                    onSwitch = onSwitch,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = spacing.s),
                )
            }
        }
    }
}

/**
 * Picks one layout from the state and tries its branches in order: a centred spinner, an error
 * text, or the list once a hotspot is known. If loading and an error are both set with no hotspot,
 * the spinner wins. With no hotspot, no error and no loading, the Box stays empty.
 */
@Composable
private fun HotspotDetailContent(
    state: HotspotDetailUiState,
    onSpeciesClick: (String) -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = BMSpacing.current
    val hotspot = state.hotspot
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(IxriLiaColor.warmBeige),
    ) {
        when {
            state.isLoading && hotspot == null -> CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = IxriLiaColor.brandGreen,
            )
            // The branch condition already guarantees error is non-null here; orEmpty() just
            // yields a plain String for EmptyListText.
            state.error != null && hotspot == null -> EmptyListText(
                state.error.orEmpty(),
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(spacing.base),
            )
            // Items in order: header card, optional inline spinner or error, section title and
            // species rows, paging trigger, attribution footer.
            hotspot != null -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(vertical = spacing.base),
                verticalArrangement = Arrangement.spacedBy(spacing.base),
            ) {
                // The header card is always the first item, so it stays visible while the first
                // page of species is still loading.
                item {
                    HotspotHeaderCard(
                        hotspot = hotspot,
                        totalCount = state.totalCount,
                        ranking = state.ranking,
                        modifier = Modifier.padding(horizontal = spacing.base),
                    )
                }
                // Inline spinner only when the hotspot is known but no species rows exist yet;
                // once any row exists, further loading shows through the paging item instead.
                if (state.isLoading && state.rows.isEmpty()) {
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(spacing.xl),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(BMIconSize.current.medium),
                                color = IxriLiaColor.brandGreen,
                            )
                        }
                    }
                }
                // The in-list error shows only while no rows exist; an error after some rows were
                // loaded leaves those rows on screen without the text.
                if (state.error != null && state.rows.isEmpty()) {
                    item {
                        EmptyListText(
                            state.error.orEmpty(),
                            modifier = Modifier.padding(horizontal = spacing.base),
                        )
                    }
                }
                if (state.rows.isNotEmpty()) {
                    // "物种列表"分区标题，仅在有物种数据时展示
                    item {
                        SectionTitle(
                            title = "物种列表",
                            modifier = Modifier.padding(horizontal = spacing.base),
                        )
                    }
                    // Rows are keyed by row.id, so ids must be unique across all loaded pages,
                    // because LazyColumn throws on duplicate keys. Monthly counts are looked up by
                    // scientific name, and a missing entry becomes an empty list, which still
                    // draws twelve empty months.
                    itemsIndexed(
                        items = state.rows,
                        key = { _, row -> row.id },
                    ) { _, row ->
                        // 每条物种行末尾带 12 月迷你柱状图
                        HotspotSpeciesListRow(
                            row = row,
                            monthlyCounts = state.monthlyData[row.scientificName].orEmpty(),
                            onClick = { onSpeciesClick(row.id) },
                            modifier = Modifier.padding(horizontal = spacing.base),
                        )
                    }
                }
                // LazyColumn composes this trigger item only when it scrolls into view, so its
                // effect starts loading the next page only near the end of the list.
                if (state.hasMore) {
                    item {
                        // The effect restarts whenever offset or isLoadingMore changes, and the
                        // check below skips any run that starts while a load is in progress. If a
                        // page lands and the item is still visible, loadMore runs again, so a
                        // short list keeps paging until hasMore turns false.
                        LaunchedEffect(state.offset, state.isLoadingMore) {
                            if (!state.isLoadingMore) {
                                onLoadMore()
                            }
                        }
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(spacing.l),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(BMIconSize.current.medium),
                                color = IxriLiaColor.brandGreen,
                            )
                        }
                    }
                }
                // The attribution footer is the last item in every list state, after the paging
                // trigger.
                item { detailAttributionFooter() }
            }
        }
    }
}

/**
 * One white rounded card per species row: a thumbnail, a text column weighted to take the
 * remaining width, and the monthly chart at the end. Because the caller here passes orEmpty(),
 * monthlyCounts is never null and the chart always appears.
 */
@Composable
private fun HotspotSpeciesListRow(
    row: HotspotSpeciesRow,
    monthlyCounts: List<Int>?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = BMSpacing.current
    // 物种库里能匹配到的才允许点击进详情页；未匹配的占位名不可点，避免无效跳转
    val clickable = row.species != null
    // The clickable modifier sits after clip and background, so the ripple follows the rounded
    // card. It sits before padding, so the padded area is part of the touch target.
    val rowMod = if (clickable) Modifier.clickable(onClick = onClick) else Modifier
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(BMRadius.current.md))
            .background(Color.White)
            .then(rowMod)
            .padding(horizontal = spacing.base, vertical = spacing.s10),
        horizontalArrangement = Arrangement.spacedBy(spacing.m),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The scientific name supplies the placeholder initial when no species was matched.
        SpeciesThumbnail(species = row.species, fallbackName = row.scientificName)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(spacing.s2),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = row.displayName,
                style = BMFont.current.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface,
                // 未匹配到物种时主行显示的是学名，用斜体
                fontStyle = if (row.species == null) FontStyle.Italic else null,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // 副行：英文名非空时显示
            row.species?.commonNameEn?.takeIf { it.isNotBlank() }?.let { englishSub ->
                Text(
                    text = englishSub,
                    style = BMFont.current.caption,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // This line is shown on every row, matched or not, and is always italic.
            Text(
                text = row.scientificName,
                style = BMFont.current.caption,
                fontStyle = FontStyle.Italic,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // 行末尾 12 月迷你柱状图——本热点本物种的月度分布
        if (monthlyCounts != null) MonthlyBarChart(monthlyCounts)
    }
}

/**
 * 热点信息卡：副标题 + 热度标签 + 行政区级排名 + 统计（N 种 / N 次观测）。
 * 点击排名行末尾的按钮弹出排名依据说明。
 */
@Composable
private fun HotspotHeaderCard(
    hotspot: Hotspot,
    totalCount: Int,
    ranking: HotspotRanking?,
    modifier: Modifier = Modifier,
) {
    val spacing = BMSpacing.current
    // A null heat label leaves the subtitle row without a chip.
    val heat = heatLabelFor(hotspot, true)
    // 排名说明弹窗开关，默认收起
    var showRankInfo by remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(BMRadius.current.md))
            .background(Color.White)
            .padding(spacing.base),
        verticalArrangement = Arrangement.spacedBy(spacing.s),
        horizontalAlignment = Alignment.Start,
    ) {
        // 副标题行 + 热度标签
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.s),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no subtitle, a weighted Spacer takes its place, so the heat chip stays pushed
            // to the right edge either way.
            hotspot.subtitle?.let {
                Text(
                    text = it,
                    style = BMFont.current.footnote,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f),
                )
            } ?: Spacer(Modifier.weight(1f))
            heat?.let { HeatChip(it) }
        }
        // 行政区级排名行
        ranking?.let {
            // The whole ranking row is omitted when ranking is null, and its info button is the
            // only way to open the dialog.
            RankingRow(ranking = it, onInfo = { showRankInfo = true })
        }
        // 物种数 + 观测次数行
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing.m),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each stat shows only when positive, so with zero species and zero observations this
            // Row is empty. The species count comes from the state's totalCount, and the
            // observation count comes from the hotspot.
            if (totalCount > 0) IconStat("$totalCount 种")
            if (hotspot.observationCount > 0) IconStat("${hotspot.observationCount} 次观测")
        }
    }
    // 排名说明弹窗
    if (showRankInfo) {
        // The tie explanation is added when either the city or the district ranking is tied, and a
        // null ranking gives false.
        val hasTied = ranking?.let { it.cityTied || it.districtTied } == true
        RankingInfoDialog(hasTied = hasTied, onDismiss = { showRankInfo = false })
    }
}

/**
 * Small decorative icon followed by footnote text, used for both header stats; the icon has no
 * content description.
 */
@Composable
private fun IconStat(text: String) {
    val spacing = BMSpacing.current
    Row(
        horizontalArrangement = Arrangement.spacedBy(spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Rounded.Visibility,
            contentDescription = null,
            modifier = Modifier.size(BMIconSize.current.micro),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Text(
            text = text,
            style = BMFont.current.footnote,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * 排名依据说明弹窗；[hasTied] 为 true 时额外解释"并列"的成因。
 */
@Composable
private fun RankingInfoDialog(hasTied: Boolean, onDismiss: () -> Unit) {
    // Both the close button and a tap outside call onDismiss, which clears showRankInfo in the
    // header card.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text("关闭") }
        },
        title = { Text("排名依据", style = BMFont.current.bodyLargeStrong) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(BMSpacing.current.m)) {
                Text(
                    text = "排名依据该鸟点在 GBIF 全球观测数据库中的累计观测次数，与同市/同区其他鸟点比较得出。",
                    style = BMFont.current.caption,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // The tie paragraph is composed only when hasTied is true.
                if (hasTied) {
                    Text(
                        text = "出现「并列」是因为部分大型鸟点（如水库、湿地）在 eBird 中被划分为多个子区域入口，" +
                            "但 GBIF 只记录整体地点的观测数据，导致各子区域共享相同的观测次数，排名相同。",
                        style = BMFont.current.caption,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        },
    )
}

/**
 * 行政区级排名展示：以一句话呈现市级 / 区级排名，行末按钮点开排名依据说明。
 */
@Composable
private fun RankingRow(ranking: HotspotRanking, onInfo: () -> Unit) {
    // The city part and the district part each render only when their name, rank and total are all
    // non-null, and each is checked independently.
    val spacing = BMSpacing.current
    Row(
        horizontalArrangement = Arrangement.spacedBy(spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Rounded.BarChart,
            contentDescription = null,
            modifier = Modifier.size(BMIconSize.current.micro),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // Example: city "X", rank 3, total 40 and cityTied true gives "X并列第 3/40"; untied gives
        // "X第 3/40".
        ranking.cityName?.let { city ->
            ranking.cityRank?.let { rank ->
                ranking.cityTotal?.let { total ->
                    val tied = if (ranking.cityTied) "并列" else ""
                    Text(
                        text = "$city${tied}第 $rank/$total",
                        style = BMFont.current.caption,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }
        // The district part, with its leading dot separator, appears only when all three district
        // fields are present, whatever the city part shows.
        ranking.districtName?.let { district ->
            ranking.districtRank?.let { rank ->
                ranking.districtTotal?.let { total ->
                    Text("·", style = BMFont.current.caption, color = MaterialTheme.colorScheme.outline)
                    val tied = if (ranking.districtTied) "并列" else ""
                    Text(
                        text = "$district${tied}第 $rank/$total",
                        style = BMFont.current.caption,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }
        // 点击打开"排名依据"弹窗
        IconButton(onClick = onInfo, modifier = Modifier.size(BMIconSize.current.medium)) {
            // The icon is decorative with no content description; the surrounding button is sized
            // to the medium icon size.
            Icon(
                imageVector = Icons.Rounded.Info,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/**
 * 物种缩略图方块：匹配到物种时加载缩略图，否则在渐变色块上显示名字首字。
 */
@Composable
private fun SpeciesThumbnail(species: Species?, fallbackName: String) {
    // The gradient is drawn as the Box background behind the image, so it shows wherever the image
    // has not drawn, such as while loading.
    val size = BMIconSize.current.xl
    val radius = BMRadius.current.sm
    Box(
        modifier = Modifier
            .size(size)
            .clip(RoundedCornerShape(radius))
            .background(
                Brush.linearGradient(
                    listOf(
                        Color(0xFFB8D8F5),
                        IxriLiaColor.brandGreen.copy(alpha = 0.35f),
                    ),
                ),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // 未匹配到物种时降级为色块 + 名字首字
        if (species != null) {
            // Crop fills the square and trims the overflow, and the Box's clip rounds the image's
            // corners.
            AsyncImage(
                model = MediaUrls.thumbnail(species.id),
                contentDescription = species.displayName,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        } else {
            // take(1) gives the first character, or an empty string when the name is empty.
            Text(
                text = fallbackName.take(1),
                style = BMFont.current.bodyLargeStrong,
                color = Color.White.copy(alpha = 0.75f),
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }
}

/**
 * "切换本次观鸟点"胶囊按钮。
 */
@Composable
private fun SwitchHotspotChip(onSwitch: () -> Unit, modifier: Modifier = Modifier) {
    // Shadow and background use the same CircleShape, so both follow the pill outline. clickable
    // comes before padding, so the padded area is tappable too.
    val spacing = BMSpacing.current
    Row(
        horizontalArrangement = Arrangement.spacedBy(spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .shadow(BMShadow.current.elevated, CircleShape)
            .background(IxriLiaColor.brandGreen, CircleShape)
            .clickable(onClick = onSwitch)
            .padding(horizontal = spacing.s14, vertical = spacing.s6),
    ) {
        Icon(
            imageVector = Icons.Rounded.Autorenew,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = Color.White,
        )
        Text(
            text = "切换本次观鸟点",
            style = BMFont.current.captionSmallMedium,
            color = Color.White,
        )
    }
}

/**
 * 12 月迷你柱状图——物种行内的全年观测分布。
 *
 * 每格用 `Modifier.weight(1f)` 在固定总宽内平均分配，下方标签行复用同一总宽，
 * 底部标 1/4/7/12 月刻度。当前月用橙色高亮，其余按相对数量着色。
 */
@Composable
private fun MonthlyBarChart(monthlyCounts: List<Int>) {
    // maxOrNull gives null for an empty list, which becomes 1, and coerceAtLeast(1) turns an
    // all-zero maximum into 1, so the division below never divides by zero. Example: [0, 3, 6]
    // gives a max of 6.
    val maxCount = (monthlyCounts.maxOrNull() ?: 1).coerceAtLeast(1)
    // Calendar.MONTH is zero-based, so adding 1 gives 1..12. It is read again on each composition
    // in the device's default time zone.
    val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
    val chartHeight = 32.dp
    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The fixed 96dp width holds 12 weighted bars with 11 gaps of 1.5dp: (96 − 16.5) / 12 ≈
        // 6.6dp per bar.
        Row(
            modifier = Modifier.width(96.dp).height(chartHeight),
            // 留 1.5dp 间隔避免柱子彼此贴边
            horizontalArrangement = Arrangement.spacedBy(1.5.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            // Always twelve bars: months missing from the list read as 0, and entries past index
            // 11 are ignored.
            for (m in 0 until 12) {
                val count = monthlyCounts.getOrNull(m) ?: 0
                // Example: a count of 3 with a max of 6 gives ratio 0.5, which sets both the bar
                // height and the colour alpha.
                val ratio = count.toFloat() / maxCount
                // m is zero-based, so m + 1 lines up with the 1-based currentMonth.
                val isCurrentMonth = (m + 1) == currentMonth
                // A bar's height scales to the 32dp chart height. Nonzero months get at least 2dp
                // so tiny counts stay visible, and zero months show a 0.5dp hairline. With a max
                // of 8, a count of 2 gives ratio 0.25, or 8dp; a count of 1 would be 4dp.
                val barHeight = if (count > 0) (ratio * chartHeight.value).coerceAtLeast(2f).dp else 0.5.dp
                // The Row aligns to Bottom, so bars of different heights grow upward from a common
                // baseline.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(barHeight)
                        .clip(RoundedCornerShape(BMRadius.current.bar))
                        .background(monthlyBarColor(ratio, isCurrentMonth)),
                )
            }
        }
        // The label row reuses the 96dp width, and three equal spacers spread 1, 4, 7 and 12
        // across it. The labels therefore sit at the ends and near the thirds, not exactly under
        // their bars.
        Row(
            modifier = Modifier.width(96.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MonthLabel("1")
            Spacer(modifier = Modifier.weight(1f))
            MonthLabel("4")
            Spacer(modifier = Modifier.weight(1f))
            MonthLabel("7")
            Spacer(modifier = Modifier.weight(1f))
            MonthLabel("12")
        }
    }
}

/**
 * Shared small outline-coloured style for the chart's month ticks.
 */
@Composable
private fun MonthLabel(text: String) {
    Text(text = text, style = BMFont.current.captionSmall, color = MaterialTheme.colorScheme.outline)
}

/**
 * 迷你月度柱色：当前月用橙色高亮，其余按相对数量染绿。
 * 数量为 0 时给浅色底，避免完全透明。
 */
private fun monthlyBarColor(ratio: Float, isCurrent: Boolean): Color = when {
    // Since the max is at least 1, a ratio of 0 comes only from a count of 0. The current month
    // then gets a faint orange and other months a faint gray.
    ratio == 0f -> if (isCurrent) Color(0xFFFF9800).copy(alpha = 0.2f) else Color.Gray.copy(alpha = 0.15f)
    // Alpha rises linearly with ratio: 0.4 to 1.0 for the current month and 0.3 to 1.0 for the
    // rest. Example: ratio 0.5 gives 0.7 orange or 0.65 green.
    isCurrent -> Color(0xFFFF9800).copy(alpha = 0.4f + ratio * 0.6f)
    else -> Color(0xFF4CAF50).copy(alpha = 0.3f + ratio * 0.7f)
}
