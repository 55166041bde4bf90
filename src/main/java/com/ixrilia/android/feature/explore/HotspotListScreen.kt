/*
 * Shows a searchable list of hotspots: it binds the view model to the given spec, collects the
 * view model's UI state, filters the loaded hotspots by the current query and lays out a search
 * field above a lazy list. Edits to the query go to the view model and come back through the
 * state, which runs the filter again. The list content uses the unfiltered hotspots to choose
 * between the loading, error, empty, no-match and populated views, and uses the filtered ones for
 * the count and the rows.
 */
package com.ixrilia.android.feature.explore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMSpacing
import com.ixrilia.android.shared.ui.theme.IxriLiaColor

/** 热点列表页面：按 [spec] 加载热点，并支持按查询词过滤。 */
@Composable
fun HotspotListScreen(
    spec: HotspotListSpec,
    onBack: () -> Unit,
    onHotspotSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: HotspotListViewModel = hiltViewModel(),
) {
    // Keyed on spec, so bind runs again whenever a different spec arrives; it runs after the first
    // composition, so the first frame shows whatever state the view model already holds.
    LaunchedEffect(spec) { viewModel.bind(spec) }
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val spacing = BMSpacing.current
    // Recomputed only when the hotspot list or the query changes, not on every recomposition.
    val filteredHotspots = remember(state.hotspots, state.query) {
        filterHotspots(state.hotspots, state.query)
    }

    // The title falls back to spec.title while the state's title is blank.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = state.title.ifBlank { spec.title },
                        style = BMFont.current.title,
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.Outlined.ArrowBack,
                            contentDescription = "返回",
                        )
                    }
                },
            )
        },
        containerColor = IxriLiaColor.warmBeige,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(IxriLiaColor.warmBeige),
        ) {
            // The field shows state.query rather than local text, so each keystroke takes a round
            // trip through updateQuery before it appears.
            HotspotSearchField(
                value = state.query,
                onValueChange = viewModel::updateQuery,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacing.base),
            )
            Spacer(modifier = Modifier.height(spacing.s))

            // Both lists are passed because the status checks use the unfiltered state.hotspots,
            // while the count and the rows use the filtered list.
            HotspotListContent(
                state = state,
                hotspots = filteredHotspots,
                onHotspotSelected = onHotspotSelected,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

@Composable
private fun HotspotListContent(
    state: HotspotListUiState,
    hotspots: List<Hotspot>,
    onHotspotSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = BMSpacing.current

    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = spacing.base, vertical = spacing.s),
        verticalArrangement = Arrangement.spacedBy(spacing.s),
    ) {
        // Branch order matters: loading and error text appear only while nothing has loaded, so a
        // refresh or an error over existing data keeps the list on screen. For example, with 5
        // loaded hotspots and a query that matches none, the fourth branch shows "共 0 个" and then
        // "无匹配热点".
        when {
            state.isLoading && state.hotspots.isEmpty() -> {
                item {
                    EmptyListText(text = "正在加载热点...")
                }
            }

            state.error != null && state.hotspots.isEmpty() -> {
                item {
                    EmptyListText(text = state.error.orEmpty())
                }
            }

            state.hotspots.isEmpty() -> {
                item {
                    EmptyListText(text = "暂无热点")
                }
            }

            hotspots.isEmpty() -> {
                item {
                    SectionTitle(title = "共 0 个")
                }
                item {
                    EmptyListText(text = "无匹配热点")
                }
            }

            else -> {
                item {
                    SectionTitle(title = "共 ${hotspots.size} 个")
                }
                // Rows are keyed by hotspot id so that items keep their identity as the filter
                // changes; ids must be unique within the list.
                items(
                    count = hotspots.size,
                    key = { index -> hotspots[index].id },
                ) { index ->
                    val hotspot = hotspots[index]
                    // Distance is shown only once a user location is known.
                    HotspotRow(
                        hotspot = hotspot,
                        currentLocation = state.userLocation,
                        showDistance = state.userLocation != null,
                        onClick = { onHotspotSelected(hotspot.id) },
                    )
                }
            }
        }

        // Added after every branch, so the list always ends with extra bottom space.
        item {
            Spacer(modifier = Modifier.height(BMSpacing.current.xxl))
        }
    }
}
