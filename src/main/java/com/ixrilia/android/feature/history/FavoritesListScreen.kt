/*
 * Shows the user's favorite species. It collects a view model's UI state in a lifecycle-aware way
 * and shows one of four bodies: a loading spinner, an error with a retry button, an empty
 * placeholder, or a scrolling list of species cards. State flows in from model.uiState. User
 * actions flow back out through onBack, through onSpeciesDetail with a species id, and through the
 * model's retry and removeFavorite references. Each card shows a thumbnail built from the species
 * id, its two names and an optional order/family line from taxonomyLabel. Apart from remembered
 * per-row lambdas, the composables here keep no state of their own.
 */
package com.ixrilia.android.feature.history

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.ixrilia.android.core.MediaUrls
import com.ixrilia.android.core.data.model.FavoriteSpecies
import com.ixrilia.android.core.data.model.Species
import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMIconSize
import com.ixrilia.android.shared.ui.theme.BMRadius
import com.ixrilia.android.shared.ui.theme.BMSpacing
import com.ixrilia.android.shared.ui.theme.IxriLiaColor

/**
 * The model defaults to a Hilt-provided instance scoped to the current ViewModelStoreOwner, and a
 * caller may pass its own instance instead.
 */
@Composable
fun FavoritesListScreen(
    onBack: () -> Unit,
    onSpeciesDetail: (String) -> Unit,
    modifier: Modifier = Modifier,
    model: FavoritesListViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED. Because uiState is a delegated
    // local, each read returns the latest value and a change triggers recomposition.
    val uiState by model.uiState.collectAsStateWithLifecycle()

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { FavoritesListTopBar(title = uiState.title, onBack = onBack) },
        containerColor = IxriLiaColor.warmBeige,
    ) { padding ->
        when {
            // Branch order sets priority: loading hides everything else, even a list that is
            // already present.
            uiState.isLoading -> FavoritesLoadingState(Modifier.fillMaxSize().padding(padding))
            // An error replaces the screen only when there is nothing to show. With error set and
            // three favorites, the list branch runs and the error is not displayed. The orEmpty
            // call is needed because Kotlin cannot smart-cast a delegated property after the null
            // check.
            uiState.error != null && uiState.favorites.isEmpty() -> FavoritesErrorState(
                message = uiState.error.orEmpty(),
                onRetry = model::retry,
                modifier = Modifier.fillMaxSize().padding(padding),
            )
            // This branch is reached only when loading is false and there is no error, so the
            // placeholder means a true empty result rather than a failure.
            uiState.favorites.isEmpty() -> FavoritesEmptyState(Modifier.fillMaxSize().padding(padding))
            else -> FavoritesListContent(
                list = uiState.favorites,
                onSpeciesDetail = onSpeciesDetail,
                onRemoveFavorite = model::removeFavorite,
                modifier = Modifier.padding(padding),
            )
        }
    }
}

/**
 * This is a hand-built app bar. The background comes before statusBarsPadding in the chain, so the
 * surface color also fills the status-bar area while the row sits below it.
 */
@Composable
private fun FavoritesListTopBar(title: String, onBack: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The fixed height is the sum of two spacing tokens. The horizontal padding after it eats
        // into that height's row, not beyond it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(BMSpacing.current.s6 + BMIconSize.current.xxl)
                .padding(start = BMSpacing.current.s, end = BMSpacing.current.base),
            horizontalArrangement = Arrangement.spacedBy(BMSpacing.current.s),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) {
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }
            // Weight 1 gives the title all the width left after the back button. With one line and
            // an ellipsis, a long title is cut short instead of pushing the row wider.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = BMFont.current.bodyLargeStrong,
            )
        }
        // The divider separates the bar from the list, and it sits outside the fixed-height row so
        // it adds its own thickness below it.
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
    }
}

@Composable
private fun FavoritesListContent(
    list: List<FavoriteSpecies>,
    onSpeciesDetail: (String) -> Unit,
    onRemoveFavorite: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // contentPadding insets the whole list from the screen edges, while spacedBy puts the gap only
    // between cards, not after the last one.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(IxriLiaColor.warmBeige),
        contentPadding = PaddingValues(BMSpacing.current.base),
        verticalArrangement = Arrangement.spacedBy(BMSpacing.current.s),
    ) {
        // Keying by species id keeps each row's remembered state attached to its species when
        // items are removed or reordered. LazyColumn rejects duplicate keys, so the list must not
        // hold the same species twice.
        items(
            items = list,
            key = { favorite -> favorite.species.id },
        ) { item ->
            val onDetail = remember(onSpeciesDetail, item) { { onSpeciesDetail(item.species.id) } }
            val onRemove = remember(onRemoveFavorite, item) { { onRemoveFavorite(item.species.id) } }
            FavoriteSpeciesRow(
                favorite = item,
                onClick = onDetail,
                onRemoveClick = onRemove,
            )
        }
    }
}

@Composable
private fun FavoriteSpeciesRow(
    favorite: FavoriteSpecies,
    onClick: () -> Unit,
    onRemoveClick: () -> Unit,
) {
    val species = favorite.species

    // Modifier order matters here: clip before background rounds the card fill, clickable after
    // clip keeps the ripple inside the corners, and padding last keeps the whole card, padding
    // included, clickable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = BMSpacing.current.l + BMIconSize.current.cover)
            .clip(RoundedCornerShape(BMRadius.current.md))
            .background(IxriLiaColor.cardBackground)
            .clickable(onClick = onClick)
            .padding(BMSpacing.current.m),
        horizontalArrangement = Arrangement.spacedBy(BMSpacing.current.m),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Crop fills the square thumbnail without letterboxing. The faint outline-colored
        // background is what shows until the image loads, or if it never does.
        AsyncImage(
            model = MediaUrls.thumbnail(species.id),
            contentDescription = species.displayName,
            modifier = Modifier
                .size(BMIconSize.current.cover)
                .clip(RoundedCornerShape(BMRadius.current.sm))
                .background(MaterialTheme.colorScheme.outline.copy(alpha = 0.16f)),
            contentScale = ContentScale.Crop,
        )

        // Weight 1 lets the text column take the width between the thumbnail and the remove
        // button, so each of its single-line texts ellipsizes there.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(BMSpacing.current.s2),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = species.displayName,
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = BMFont.current.bodyLargeMedium,
            )
            Text(
                text = species.scientificName,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontStyle = FontStyle.Italic,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = BMFont.current.caption,
            )
            // The third line is emitted only when a label exists, so a species with neither order
            // nor family shows two lines rather than an empty third.
            val taxonomy = taxonomyLabel(species)
            if (taxonomy.isNotEmpty()) {
                Text(
                    text = taxonomy,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = BMFont.current.captionSmallMedium,
                )
            }
        }

        // Filled heart — one-way removal (no toggle).
        IconButton(
            onClick = onRemoveClick,
            modifier = Modifier.size(BMIconSize.current.xl),
        ) {
            // The glyph is sized smaller than its IconButton, so the tap area is larger than the
            // drawn heart.
            Icon(
                imageVector = Icons.Rounded.Favorite,
                contentDescription = "取消收藏",
                modifier = Modifier.size(BMIconSize.current.small),
                tint = IxriLiaColor.brandGreen,
            )
        }
    }
}

/**
 * For each rank it takes the Chinese name and falls back to the English one, drops ranks that have
 * neither, then joins what is left. For example, orderZh null with orderEn "Passeriformes" and
 * familyZh "F" gives "Passeriformes / F", and both ranks missing gives "".
 */
private fun taxonomyLabel(species: Species): String {
    val order = species.orderZh ?: species.orderEn
    val family = species.familyZh ?: species.familyEn
    return listOfNotNull(order, family).joinToString(separator = " / ")
}

@Composable
private fun FavoritesLoadingState(modifier: Modifier = Modifier) {
    // The same warm beige as the Scaffold container makes the spinner state look continuous with
    // the screen background.
    Box(
        modifier = modifier.background(IxriLiaColor.warmBeige),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = IxriLiaColor.brandGreen)
    }
}

@Composable
private fun FavoritesEmptyState(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.background(IxriLiaColor.warmBeige),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(BMSpacing.current.xl),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(BMSpacing.current.m),
        ) {
            // The circle uses the brand green at 12% alpha as a tint behind a full-strength green
            // outline heart, centered by the inner Box.
            Surface(
                modifier = Modifier.size(BMIconSize.current.hero),
                shape = CircleShape,
                color = IxriLiaColor.brandGreen.copy(alpha = 0.12f),
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Icon(
                        imageVector = Icons.Outlined.FavoriteBorder,
                        contentDescription = null,
                        modifier = Modifier.size(BMIconSize.current.standard),
                        tint = IxriLiaColor.brandGreen,
                    )
                }
            }
            Text(
                text = "还没有收藏",
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                style = BMFont.current.headline,
            )
            Text(
                text = "在鸟种详情页点心形按钮即可收藏",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = BMFont.current.body,
            )
        }
    }
}

@Composable
private fun FavoritesErrorState(
    message: String,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.background(IxriLiaColor.warmBeige),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(BMSpacing.current.xl),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(BMSpacing.current.m),
        ) {
            // The message arrives already resolved from the state's error field and is drawn in
            // the theme's error color.
            Text(
                text = message,
                color = MaterialTheme.colorScheme.error,
                textAlign = TextAlign.Center,
                style = BMFont.current.headline,
            )
            // The button calls the screen's model::retry reference. What happens next depends on
            // the state the view model emits afterwards.
            Button(onClick = onRetry) { Text("重试") }
        }
    }
}
