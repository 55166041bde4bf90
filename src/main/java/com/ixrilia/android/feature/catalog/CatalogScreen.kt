/*
 * Renders a searchable, sortable list of species backed by CatalogViewModel. CatalogScreen
 * collects the view model's uiState and passes parts of it down: the query goes to
 * CatalogSearchField, the whole state to CatalogContent, and the current sort to CatalogSortSheet.
 * User input goes back up only through callbacks (model::updateQuery and model::updateSort), so
 * every value shown comes from uiState rather than from local copies. The only screen-local state
 * is whether the sort sheet is open. Tapping a row hands the species id to onSpeciesSelected, and
 * the caller decides where to navigate.
 */
package com.ixrilia.android.feature.catalog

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.ixrilia.android.core.MediaUrls
import com.ixrilia.android.core.data.model.Species
import com.ixrilia.android.core.data.model.SpeciesListSort
import com.ixrilia.android.shared.ui.theme.BMIconSize
import com.ixrilia.android.shared.ui.theme.BMRadius
import com.ixrilia.android.shared.ui.theme.BMSpacing
import com.ixrilia.android.shared.ui.theme.IxriLiaColor

/**
 * Hosts the whole screen. The default model argument resolves the view model through Hilt, and a
 * caller can pass its own instance instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatalogScreen(
    onBack: () -> Unit,
    onSpeciesSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    model: CatalogViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED. The
    // latest state is picked up again when the screen returns to the foreground.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val spacing = BMSpacing.current
    // Sheet visibility is held with remember, not in uiState or rememberSaveable. The view model
    // never sees it, and it resets to closed when the composable leaves composition or the
    // activity is recreated.
    var showSortSheet by remember { mutableStateOf(false) }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(IxriLiaColor.warmBeige),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The title adds the species count only when the list is non-empty. With 12 species it
            // ends in " · 12"; with zero it shows the bare title. The count reads the same
            // uiState.species list that CatalogContent renders.
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = if (uiState.species.isEmpty()) "鸟种图鉴" else "鸟种图鉴 · ${uiState.species.size}",
                        style = MaterialTheme.typography.headlineMedium,
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
                            contentDescription = "返回",
                        )
                    }
                },
                actions = {
                    IconButton(onClick = { showSortSheet = true }) {
                        Icon(
                            imageVector = Icons.Outlined.Tune,
                            contentDescription = "排序与筛选",
                        )
                    }
                },
            )
            // The field is fully controlled. It displays uiState.query, and each keystroke is sent
            // to model::updateQuery, so the text changes only after the view model emits a new
            // state.
            CatalogSearchField(
                query = uiState.query,
                onQueryChange = model::updateQuery,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacing.base),
            )
            Spacer(modifier = Modifier.height(spacing.s))
            // As the last child without a weight, fillMaxSize takes whatever height the app bar,
            // search field and spacer leave.
            CatalogContent(
                state = uiState,
                onSpeciesSelected = onSpeciesSelected,
                modifier = Modifier.fillMaxSize(),
            )
        }

        // The sheet is composed only while the flag is true. Swipe, scrim tap and the done button
        // all reset the flag through onDismiss. Picking a sort does not close the sheet.
        if (showSortSheet) {
            CatalogSortSheet(
                sort = uiState.sort,
                onSortSelected = model::updateSort,
                onDismiss = { showSortSheet = false },
            )
        }
    }
}

/**
 * Single-line outlined search box. The clear button appears only while query is non-empty, and it
 * clears by sending an empty string through the same onQueryChange path as typing.
 */
@Composable
private fun CatalogSearchField(
    query: String,
    onQueryChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val radius = BMRadius.current
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier,
        singleLine = true,
        shape = RoundedCornerShape(radius.l),
        textStyle = MaterialTheme.typography.bodyMedium,
        placeholder = {
            Text(
                text = "搜鸟种",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        },
        leadingIcon = {
            Icon(
                imageVector = Icons.Outlined.Search,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        },
        trailingIcon = {
            if (query.isNotEmpty()) {
                IconButton(
                    onClick = { onQueryChange("") },
                    modifier = Modifier.size(BMIconSize.current.xl),
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Close,
                        contentDescription = "清除搜索",
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        },
    )
}

/**
 * Picks one of four views in a fixed priority. Loading beats an error, an error beats an empty
 * list, and only a non-empty list with neither flag set reaches the LazyColumn. So a state with
 * isLoading true and species still filled shows just the spinner.
 */
@Composable
private fun CatalogContent(
    state: CatalogUiState,
    onSpeciesSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = BMSpacing.current
    when {
        state.isLoading -> {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }

        // This null check lets state.errorMessage be passed to Text below as a non-null String.
        state.errorMessage != null -> {
            Box(
                modifier = modifier.padding(spacing.base),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = state.errorMessage,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.error,
                )
            }
        }

        // Reached only when the state is neither loading nor failed. An empty species list here
        // gets a fixed not-found message instead of an empty scroll area.
        state.species.isEmpty() -> {
            Box(
                modifier = modifier.padding(spacing.base),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "未找到鸟种",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }

        else -> {
            // The content padding insets the rows from the screen edges. spacedBy puts spacing.s
            // between adjacent rows only, with no extra gap after the last one.
            LazyColumn(
                modifier = modifier,
                contentPadding = PaddingValues(
                    start = spacing.base,
                    top = spacing.s,
                    end = spacing.base,
                    bottom = spacing.xl,
                ),
                verticalArrangement = Arrangement.spacedBy(spacing.s),
            ) {
                // Keying by species id ties each row's item state to its species when the list is
                // re-sorted or filtered. Ids must be unique, because LazyColumn throws on
                // duplicate keys.
                items(
                    items = state.species,
                    key = { it.id },
                ) { species ->
                    CatalogSpeciesRow(
                        species = species,
                        onClick = { onSpeciesSelected(species.id) },
                    )
                }
            }
        }
    }
}

/**
 * Shows every SpeciesListSort entry as a tappable row and puts a check on the one equal to sort. A
 * tap calls onSortSelected and leaves the sheet open. The check moves only after the new sort
 * comes back through uiState and recomposes this sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CatalogSortSheet(
    sort: SpeciesListSort,
    onSortSelected: (SpeciesListSort) -> Unit,
    onDismiss: () -> Unit,
) {
    val spacing = BMSpacing.current
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.base)
                .padding(bottom = spacing.xl),
            verticalArrangement = Arrangement.spacedBy(spacing.s),
        ) {
            Text(
                text = "排序与筛选",
                style = MaterialTheme.typography.headlineSmall,
                color = MaterialTheme.colorScheme.onSurface,
            )
            // clip is applied before clickable, so the ripple of each option follows the rounded
            // corners.
            SpeciesListSort.entries.forEach { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(BMRadius.current.md))
                        .clickable { onSortSelected(item) }
                        .padding(horizontal = spacing.m, vertical = spacing.s10),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(spacing.s),
                ) {
                    Text(
                        text = item.label,
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onSurface,
                        modifier = Modifier.weight(1f),
                    )
                    if (sort == item) {
                        Icon(
                            imageVector = Icons.Rounded.Check,
                            contentDescription = null,
                            tint = IxriLiaColor.brandGreen,
                        )
                    }
                }
            }
            // The done button only dismisses the sheet. The chosen sort was already applied when
            // its row was tapped.
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.align(Alignment.End),
            ) {
                Text("完成", style = MaterialTheme.typography.labelLarge)
            }
        }
    }
}

/**
 * Maps each of the three sort values to its display label. Because this when is an exhaustive
 * expression, adding a SpeciesListSort value without a branch here stops the build.
 */
private val SpeciesListSort.label: String
    get() = when (this) {
        SpeciesListSort.Frequency -> "常见度"
        SpeciesListSort.Alphabetical -> "拼音"
        SpeciesListSort.Taxonomic -> "分类"
    }

/**
 * Card-style row with a thumbnail, the display name, a secondary name line and an optional
 * taxonomy line. The whole card is the click target.
 */
@Composable
internal fun CatalogSpeciesRow(
    species: Species,
    onClick: () -> Unit,
) {
    val spacing = BMSpacing.current
    val radius = BMRadius.current
    // clip comes before background and clickable, so both the fill and the ripple take the rounded
    // shape. padding comes last, so the inset sits inside the clickable area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(radius.md))
            .background(IxriLiaColor.cardBackground)
            .clickable(onClick = onClick)
            .padding(spacing.m),
        horizontalArrangement = Arrangement.spacedBy(spacing.m),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SpeciesThumbnail(species = species)
        // weight(1f) gives the text column all the width left after the thumbnail and the spacing.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = species.displayName,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurface,
            )
            Spacer(modifier = Modifier.height(spacing.s2))
            val scientific = species.scientificName
            // When commonNameEn is present, the line reads "English / scientific". For example,
            // "Eurasian Tree Sparrow" with "Passer montanus" gives "Eurasian Tree Sparrow / Passer
            // montanus". Without it, only the scientific name is shown. maxLines = 1 keeps long
            // pairs to a single line.
            val label = species.commonNameEn?.let { "$it / $scientific" } ?: scientific
            Text(
                text = label,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
            )
            // listOfNotNull drops missing ranks. Order and family give "order · family", one of
            // them gives just that name with no separator, and neither gives an empty string,
            // which the check below uses to skip the line.
            val taxon = listOfNotNull(species.orderZh, species.familyZh).joinToString(" · ")
            if (taxon.isNotEmpty()) {
                Text(
                    text = taxon,
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Fixed-size, rounded box with a gradient background. The gradient shows wherever AsyncImage draws
 * nothing, such as while loading or when no image arrives.
 */
@Composable
private fun SpeciesThumbnail(species: Species) {
    val cover = BMIconSize.current.cover
    val radius = BMRadius.current.sm
    Box(
        modifier = Modifier
            .size(cover)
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
        // The image URL comes from MediaUrls.thumbnail using only the species id. Crop fills the
        // square regardless of the image's aspect ratio, and displayName serves as the
        // accessibility description.
        AsyncImage(
            model = MediaUrls.thumbnail(species.id),
            contentDescription = species.displayName,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}
