/*
 * Shows a modal bottom sheet for searching and picking a bird species. SpeciesPickerSheet holds no
 * state: the query, result list and excluded IDs all come from the caller. Each keystroke is
 * reported through onQueryChange, so the caller must filter and pass a new list back.
 * SpeciesPickerContent shows one of three things: a hint, a no-results message or the result rows.
 * Excluded species still appear but cannot be picked. Dismissing the sheet and tapping the close
 * button both call onClose.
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
import androidx.compose.material.icons.rounded.AddCircle
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow

import coil3.compose.AsyncImage

import com.ixrilia.android.core.MediaUrls
import com.ixrilia.android.core.data.model.Species
import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMIconSize
import com.ixrilia.android.shared.ui.theme.BMRadius
import com.ixrilia.android.shared.ui.theme.BMSpacing
import com.ixrilia.android.shared.ui.theme.IxriLiaColor

/** 搜索选鸟主体：空 / 空结果 / 结果列表。 */
@Composable
private fun SpeciesPickerContent(
    query: String,
    list: List<Species>,
    excludedSpeciesIds: Set<String>,
    onPick: (Species) -> Unit,
) {
    // Spacing and font scales come from theme composition locals, so rows follow whatever
    // BMSpacing and BMFont provide.
    val spacing = BMSpacing.current
    val font = BMFont.current
    // The order of the branches matters: a blank query wins even when the list is not empty, so a
    // whitespace-only query such as "  " shows the input hint instead of stale results.
    when {
        query.isBlank() -> SpeciesPickerEmptyText("输入中文名、拼音、英文名或学名")
        list.isEmpty() -> SpeciesPickerEmptyText("未找到鸟种")
        else -> LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(spacing.base),
            verticalArrangement = Arrangement.spacedBy(spacing.s),
        ) {
            // Each species id must be unique in the list, because Compose rejects duplicate lazy
            // keys. Keying by id keeps each row's state attached to its species when the caller
            // replaces the list.
            items(list, key = { species -> species.id }) { species ->
                val isExcluded = species.id in excludedSpeciesIds
                // The minimum height is spacing.l plus the cover icon size. The click handler is
                // added only for species that are not excluded, so onPick can never fire for them.
                // It sits after clip, so the ripple is rounded, and before padding, so the padded
                // area is tappable too.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = spacing.l + BMIconSize.current.cover)
                        .clip(RoundedCornerShape(BMRadius.current.md))
                        .background(IxriLiaColor.cardBackground)
                        .then(
                            if (isExcluded) Modifier else Modifier.clickable { onPick(species) },
                        )
                        .padding(spacing.m),
                    horizontalArrangement = Arrangement.spacedBy(spacing.m),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The thumbnail URL is built from the species id alone. The faint
                    // outline-tinted background shows while the image loads or if it fails.
                    AsyncImage(
                        model = MediaUrls.thumbnail(species.id),
                        contentDescription = species.displayName,
                        modifier = Modifier
                            .size(BMIconSize.current.large)
                            .clip(RoundedCornerShape(BMRadius.current.chip))
                            .background(
                                MaterialTheme.colorScheme.outline.copy(alpha = 0.16f),
                            ),
                        contentScale = ContentScale.Crop,
                    )
                    // weight(1f) gives the names all the width left after the image, label and
                    // icon, so long names are ellipsized and the trailing items keep their size.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Excluded species get the dimmer onSurfaceVariant color, so already-added
                        // rows look inactive.
                        Text(
                            text = species.displayName,
                            color = if (isExcluded) {
                                MaterialTheme.colorScheme.onSurfaceVariant
                            } else {
                                MaterialTheme.colorScheme.onSurface
                            },
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = font.bodyLargeMedium,
                        )
                        // The scientific name is italic, as binomial names are usually set, and is
                        // cut to one line like the display name.
                        Text(
                            text = species.scientificName,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontStyle = FontStyle.Italic,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = font.caption,
                        )
                    }
                    // The "已添加" label appears only on excluded rows, next to the check icon.
                    if (isExcluded) {
                        Text(
                            text = "已添加",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = font.caption,
                        )
                    }
                    // The icon is decorative, so it has a null contentDescription. A check in
                    // outline color marks excluded rows, and a brand-green add icon marks pickable
                    // ones.
                    Icon(
                        imageVector = if (isExcluded) Icons.Rounded.CheckCircle else Icons.Rounded.AddCircle,
                        contentDescription = null,
                        modifier = Modifier.size(BMIconSize.current.large),
                        tint = if (isExcluded) {
                            MaterialTheme.colorScheme.outline
                        } else {
                            IxriLiaColor.brandGreen
                        },
                    )
                }
            }
        }
    }
}

/**
 * Both empty states use this helper, which centers one line of muted text in all the available
 * space.
 */
@Composable
private fun SpeciesPickerEmptyText(text: String) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(BMSpacing.current.xl),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = BMFont.current.body,
        )
    }
}

/**
 * Every edit goes to onQueryChange as typed, with no trimming or debouncing. Any throttling is up
 * to the caller.
 */
@Composable
private fun SpeciesPickerSearchField(
    query: String,
    onQueryChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier,
        singleLine = true,
        textStyle = BMFont.current.body,
        placeholder = { Text("搜索鸟种") },
        leadingIcon = {
            Icon(Icons.Rounded.Search, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        },
        shape = RoundedCornerShape(BMRadius.current.l),
    )
}

/**
 * 鸟种搜索选鸟面板（ModalBottomSheet）。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpeciesPickerSheet(
    query: String,
    list: List<Species>,
    excludedSpeciesIds: Set<String>,
    onQueryChange: (String) -> Unit,
    onPick: (Species) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    title: String = "添加鸟种",
) {
    // onDismissRequest also routes swipe-down and outside taps to onClose. The sheet stays up as
    // long as it is composed, so the caller must stop composing it there.
    ModalBottomSheet(
        onDismissRequest = onClose,
        modifier = modifier,
        containerColor = IxriLiaColor.warmBeige,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title defaults to "添加鸟种". Callers can override it, but the close icon always
            // calls the same onClose.
            CenterAlignedTopAppBar(
                title = { Text(title, style = BMFont.current.bodyLargeStrong) },
                navigationIcon = {
                    IconButton(onClick = onClose) {
                        Icon(Icons.Rounded.Close, contentDescription = "close")
                    }
                },
            )
            // The field is padded horizontally to match the list's base content padding, so its
            // edges line up with the rows.
            SpeciesPickerSearchField(
                query = query,
                onQueryChange = onQueryChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = BMSpacing.current.base),
            )
            // The content is composed after the title bar and field, so its fillMaxSize takes only
            // the height left in the column.
            SpeciesPickerContent(
                query = query,
                list = list,
                excludedSpeciesIds = excludedSpeciesIds,
                onPick = onPick,
            )
        }
    }
}
