/*
 * Builds the home screen from a HomeViewModel's UI state. At the top is a species carousel. Below
 * it sits either a card for the running session or a hotspot card plus a start button, with
 * pickers, editors and guide dialogs layered over the list when their state flags are set. Data
 * flows one way: the model's uiState is collected into a single `state` snapshot that every
 * composable reads, and each user action goes back to the model through a callback or method
 * reference. Two Android permission launchers pass runtime permission results back to the model.
 * Coroutine timers advance the carousel every five seconds and refresh the session clock every
 * second.
 */
package com.ixrilia.android.feature.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.ixrilia.android.core.MediaUrls
import com.ixrilia.android.core.data.model.BirdingSession
import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.data.model.SessionState
import com.ixrilia.android.core.data.model.SessionStatus
import com.ixrilia.android.core.data.model.effectiveElapsedSeconds
import com.ixrilia.android.core.location.LocationPermissionPolicy
import com.ixrilia.android.core.network.WeatherData
import com.ixrilia.android.core.network.dto.CarouselSpeciesDto
import com.ixrilia.android.feature.session.FullScreenTrackMapDialog
import com.ixrilia.android.feature.session.LiveTrackMapCard
import com.ixrilia.android.shared.ui.component.BackgroundLocationGuideDialog
import com.ixrilia.android.shared.ui.component.CustomHotspotEditorSheet
import com.ixrilia.android.shared.ui.component.HotspotPickerSheet
import com.ixrilia.android.shared.ui.component.OemAutoStartGuideDialog
import com.ixrilia.android.shared.ui.component.openAppLocationSettings
import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMIconSize
import com.ixrilia.android.shared.ui.theme.BMRadius
import com.ixrilia.android.shared.ui.theme.BMShadow
import com.ixrilia.android.shared.ui.theme.BMSpacing
import com.ixrilia.android.shared.ui.theme.IxriLiaColor
import com.ixrilia.android.shared.util.OemAutoStartIntents
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * All screen data comes from the view model, which Hilt provides by default; callers pass only
 * navigation callbacks. The model parameter can be overridden, so a different instance can be
 * supplied.
 */
@Composable
fun HomeScreen(
    modifier: Modifier = Modifier,
    onOpenAbout: () -> Unit,
    onOpenCatalog: () -> Unit,
    onOpenSession: () -> Unit,
    onContinueSession: () -> Unit,
    onOpenBird: (String) -> Unit,
    onOpenHotspot: (String) -> Unit,
    model: HomeViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started. Reading
    // `.value` here subscribes the whole function, so it recomposes on every emission.
    val state = model.uiState.collectAsStateWithLifecycle().value
    val spacing = BMSpacing.current
    val context = LocalContext.current
    // The permission launcher's callback is registered once but runs later, after the system
    // dialog closes. rememberUpdatedState lets that callback use the newest onOpenSession even if
    // the caller has passed a different one since.
    val latestOnOpenSession by rememberUpdatedState(onOpenSession)

    // The grant result is ignored. The session starts whether notification permission is allowed
    // or denied; the request only gives the user a chance to allow it first.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { _ -> model.startSession(latestOnOpenSession) }

    // The model receives true when at least one requested location permission came back granted,
    // so a partial grant counts as success.
    val permissionsLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
    ) { results -> model.onLocationPermissionResult(results.values.any { it }) }

    // The key is the flag itself, so the effect reruns only when the flag changes. A second
    // request therefore fires only after the flag has gone false and then true again.
    LaunchedEffect(state.shouldRequestLocationPermission) {
        if (state.shouldRequestLocationPermission) {
            permissionsLauncher.launch(LocationPermissionPolicy.foregroundPermissions)
        }
    }

    // Keying on size and selected index restarts the five-second wait whenever the list changes or
    // the user picks a thumbnail, so a manual pick stays for a full interval. Each advance changes
    // the index, which restarts the effect and forms the loop. With zero or one species no timer
    // runs.
    LaunchedEffect(state.carouselSpecies.size, state.carouselSelectedIndex) {
        if (state.carouselSpecies.size > 1) {
            delay(5000)
            model.advanceCarousel()
        }
    }

    // The list always contains the hero first, followed by one item when a session is active, or
    // by two items (hotspot card, then start card) when none is.
    LazyColumn(
        modifier = modifier.fillMaxSize().background(IxriLiaColor.warmBeige),
        contentPadding = PaddingValues(bottom = spacing.base),
        verticalArrangement = Arrangement.spacedBy(spacing.base),
    ) {
        item {
            HomeHeroSection(
                state = state,
                onOpenAbout = onOpenAbout,
                onOpenBird = onOpenBird,
                onSelectIndex = model::selectCarouselIndex,
                onSelectHotspot = onOpenHotspot,
            )
        }

        // Inside the item lambdas, `state.activeSession` is used as non-null because of a smart
        // cast on the local `state` snapshot.
        if (state.activeSession != null) {
            item {
                // This flag is remembered inside the lazy item. It resets to false when the item
                // leaves composition, for example when it is scrolled far away or the session
                // ends.
                var showTrackMap by remember { mutableStateOf(false) }
                ActiveSessionCard(
                    active = state.activeSession,
                    onClick = onContinueSession,
                    onMapClick = { showTrackMap = true },
                    modifier = Modifier.padding(horizontal = spacing.cardH),
                )
                // The full-screen map dialog is composed from within the item. Closing it only
                // clears the local flag; no model call is made.
                if (showTrackMap) {
                    FullScreenTrackMapDialog(state.activeSession.track, { showTrackMap = false })
                }
            }
        } else {
            item {
                // The card shows loading, fallback and weather status, and any tap on it opens the
                // hotspot picker in the model.
                LocationHotspotCard(
                    hotspot = state.currentHotspot,
                    loading = state.isHotspotLoading,
                    fallback = state.isUsingFallbackHotspot,
                    weather = state.weather,
                    onClick = model::openHotspotPicker,
                    modifier = Modifier.padding(horizontal = spacing.cardH),
                )
            }
            item {
                // Starting requires a chosen hotspot that is not being reloaded, so a session
                // never starts against a hotspot that is still being replaced.
                StartSessionCard(
                    starting = state.isStartingSession,
                    error = state.startSessionError,
                    enabled = state.currentHotspot != null && !state.isHotspotLoading,
                    modifier = Modifier.padding(horizontal = spacing.cardH),
                    onClick = {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                            ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.POST_NOTIFICATIONS,
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            // The session start happens in permissionLauncher's callback, after
                            // the user answers the system prompt.
                            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        } else {
                            // This lambda is rebuilt on every composition, so it already holds the
                            // current onOpenSession and needs no rememberUpdatedState wrapper.
                            model.startSession(onOpenSession)
                        }
                    },
                )
            }
        }
    }

    // The picker is shown purely by model state; every selection, search or dismiss goes through
    // the model, which decides when the flag turns off.
    if (state.isHotspotPickerOpen) {
        HotspotPickerSheet(
            hotspot = state.currentHotspot,
            nearby = state.nearbyHotspots,
            searchQuery = state.hotspotSearchQuery,
            searchResults = state.hotspotSearchResults,
            location = state.userLocation,
            isLoading = state.isHotspotLoading,
            isSearching = state.isSearchingHotspots,
            onSearchChange = model::updateHotspotSearchQuery,
            onSelect = model::selectHotspotFromPicker,
            onDismiss = model::closeHotspotPicker,
            customHotspots = state.customHotspots,
            usageCounts = state.customHotspotUsageCounts,
            onCreateCustom = model::openCustomEditor,
            onEditCustom = model::openCustomEditorForEdit,
            onDeleteCustom = model::deleteCustomHotspot,
        )
    }

    if (state.showCustomEditor) {
        // The editor serves both create and edit. A non-null editingCustomHotspot means the save
        // updates that hotspot's id; otherwise a new custom hotspot is saved.
        CustomHotspotEditorSheet(
            hotspot = state.editingCustomHotspot,
            defaultName = state.customEditorNameSeed,
            location = state.userLocation,
            onSave = { name, latitude, longitude ->
                val editing = state.editingCustomHotspot
                if (editing != null) {
                    model.updateCustomHotspot(editing.id, name, latitude, longitude)
                } else {
                    model.saveCustomHotspot(name, latitude, longitude)
                }
            },
            onDismiss = model::closeCustomEditor,
        )
    }

    // showOemGuide holds a brand value, and a non-null value shows the guide. Confirming tries the
    // brand's auto-start intents and then calls dismissOemGuide(false); a plain dismiss calls
    // dismissOemGuide(true).
    state.showOemGuide?.let { brand ->
        OemAutoStartGuideDialog(
            brand = brand,
            onConfirm = {
                val intents = OemAutoStartIntents.forBrand(context, brand)
                OemAutoStartIntents.launchBest(context, intents)
                model.dismissOemGuide(false)
            },
            onDismiss = {
                model.dismissOemGuide(true)
            },
        )
    }

    // This follows the same pattern as the OEM guide. Opening settings passes false to the dismiss
    // call, and closing the dialog passes true.
    if (state.showBackgroundLocationGuide) {
        BackgroundLocationGuideDialog(
            onOpenSettings = {
                openAppLocationSettings(context)
                model.dismissBackgroundLocationGuide(false)
            },
            onDismiss = {
                model.dismissBackgroundLocationGuide(true)
            },
        )
    }
}

// ──────────────────────────────────────────────
// Hero Section (warm beige background)
// ──────────────────────────────────────────────

@Composable
private fun HomeHeroSection(
    state: HomeUiState,
    onOpenAbout: () -> Unit,
    onOpenBird: (String) -> Unit,
    onSelectIndex: (Int) -> Unit,
    onSelectHotspot: (String) -> Unit,
) {
    // The hero shares spacing tokens with the rest of the screen through a composition local.
    val spacing = BMSpacing.current
    // The index is clamped before lookup. An index of 7 with 5 species shows item 4. With an empty
    // list, lastIndex is -1; coerceAtLeast(0) turns the range into 0..0 so coerceIn does not
    // throw, and getOrNull(0) then yields null.
    val selected = state.carouselSpecies.getOrNull(state.carouselSelectedIndex.coerceIn(0, state.carouselSpecies.lastIndex.coerceAtLeast(0)))

    // The hero is a fixed 420dp tall. A tap opens the shown species, and clicks are disabled while
    // nothing is selected.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(420.dp)
            .background(IxriLiaColor.warmBeige)
            .clickable(enabled = selected != null) { selected?.let { onOpenBird(it.id) } },
        contentAlignment = Alignment.TopStart,
    ) {
        // Only the cover of the selected species is loaded; when nothing is selected, the beige
        // background shows through the overlays.
        if (selected != null) {
            AsyncImage(
                model = MediaUrls.cover(selected.id),
                contentDescription = selected.displayName,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
        }

        // 大面积暗色 tint 压住背景。
        Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.15f)))
        // A top gradient darkens the area under the status bar and the about pill so white text
        // stays readable over bright photos.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .align(Alignment.TopCenter)
                .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.35f), Color.Transparent))),
        )

        // The spinner appears only before any species have arrived. A reload that already has
        // species keeps showing the current images instead.
        if (state.carouselSpecies.isEmpty() && state.isCarouselLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = Color.White)
        }

        // Top-right: 「关于我们」入口。
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(top = spacing.s, end = 20.dp)
                .clip(CircleShape)
                .background(Color.Black.copy(alpha = 0.25f))
                .clickable(onClick = onOpenAbout)
                .padding(horizontal = spacing.m, vertical = spacing.s6),
        ) {
            // In the enclosing pill's modifiers, clip comes before background and clickable, so
            // the tint and the ripple are both circular. The inner padding is part of the tappable
            // area.
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(spacing.xs)) {
                // The icon has no content description because the text beside it labels the pill.
                Icon(Icons.Outlined.Info, null, modifier = Modifier.size(BMIconSize.current.micro), tint = Color.White.copy(alpha = 0.85f))
                Text("关于我们", style = BMFont.current.footnoteStrong, color = Color.White.copy(alpha = 0.85f))
            }
        }

        // A bottom gradient darkens the area under the label row and thumbnails so they read
        // clearly over the photo.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp)
                .align(Alignment.BottomCenter)
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.45f)))),
        )

        // Bottom overlay: 你可能会遇到 + 图鉴 thumbnails
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = spacing.cardH)
                .padding(bottom = spacing.m),
            verticalArrangement = Arrangement.spacedBy(spacing.s),
        ) {
            // The label row and the thumbnail row both receive isLoading, so the placeholder state
            // changes in both rows together.
            CarouselLabelRow(selected = selected, isLoading = state.isCarouselLoading)
            CarouselThumbnailRow(
                species = state.carouselSpecies,
                selectedIndex = state.carouselSelectedIndex,
                isLoading = state.isCarouselLoading,
                hotspot = state.currentHotspot,
                onSelectIndex = onSelectIndex,
                onSelectHotspot = onSelectHotspot,
            )
        }
    }
}

// ──────────────────────────────────────────────
// Carousel overlays — labels and thumbnails floating above hero bg
// ──────────────────────────────────────────────

@Composable
private fun CarouselLabelRow(selected: CarouselSpeciesDto?, isLoading: Boolean) {
    // The species label sits on the left and an optional photo credit on the right, each in its
    // own dark rounded chip.
    val spacing = BMSpacing.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spacing.s),
    ) {
        Text(
            text = when {
                // The loading text appears only while loading with nothing selected. Otherwise the
                // prefix is followed by the name, and orEmpty leaves just the prefix when a load
                // ends with no species.
                isLoading && selected == null -> "正在加载鸟种…"
                else -> "你可能会遇到 ${selected?.displayName.orEmpty()}"
            },
            modifier = Modifier
                .clip(RoundedCornerShape(BMRadius.current.xl))
                .background(Color.Black.copy(alpha = 0.5f))
                .padding(horizontal = spacing.s14, vertical = spacing.s3),
            style = BMFont.current.caption,
            color = Color.White.copy(alpha = 0.91f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The weighted spacer pushes the attribution chip to the right edge, whatever the label's
        // length.
        Spacer(Modifier.weight(1f))
        // The credit chip is omitted entirely when attributionText is null.
        selected?.attributionText?.let {
            Text(
                text = it,
                modifier = Modifier
                    .clip(RoundedCornerShape(BMRadius.current.xl))
                    .background(Color.Black.copy(alpha = 0.4f))
                    .padding(horizontal = spacing.s, vertical = spacing.s3),
                style = BMFont.current.captionSmall,
                color = Color.White.copy(alpha = 0.75f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * While loading with no data, the row shows placeholders. Otherwise it shows one thumbnail per
 * species, followed by a button that opens the current hotspot.
 */
@Composable
private fun CarouselThumbnailRow(
    species: List<CarouselSpeciesDto>,
    selectedIndex: Int,
    isLoading: Boolean,
    hotspot: Hotspot?,
    onSelectIndex: (Int) -> Unit,
    onSelectHotspot: (String) -> Unit,
) {
    val spacing = BMSpacing.current
    val sizing = BMIconSize.current

    LazyRow(
        contentPadding = PaddingValues(end = spacing.s),
        horizontalArrangement = Arrangement.spacedBy(spacing.s14),
    ) {
        // Six fixed placeholder tiles, the same size as the real thumbnails, keep the row's height
        // stable while loading.
        if (isLoading && species.isEmpty()) {
            items(6) {
                Box(
                    modifier = Modifier
                        .size(sizing.cover)
                        .clip(RoundedCornerShape(BMRadius.current.md))
                        .background(Color.White.copy(alpha = 0.15f)),
                )
            }
        } else {
            // Items are keyed by species id, so ids must be unique within the list; Lazy layouts
            // reject duplicate keys. Unlike the hero, selectedIndex is not clamped here, so an
            // out-of-range index highlights no tile.
            itemsIndexed(species, key = { _, item -> item.id }) { index, item ->
                BirdThumbnail(item, isSelected = index == selectedIndex, onClick = { onSelectIndex(index) })
            }
            // The explore button appears only once species exist. It is shown even without a
            // hotspot, but disabled in that case.
            if (species.isNotEmpty()) {
                item {
                    OpenHotspotButton(
                        enabled = hotspot != null,
                        onClick = { hotspot?.let { onSelectHotspot(it.id) } },
                    )
                }
            }
        }
    }
}

/**
 * Clip is applied before background and border, so the placeholder tint, the image and the
 * selection border all share the same rounded shape.
 */
@Composable
private fun BirdThumbnail(dto: CarouselSpeciesDto, isSelected: Boolean, onClick: () -> Unit) {
    val bgShape = RoundedCornerShape(BMRadius.current.md)
    AsyncImage(
        model = MediaUrls.thumbnail(dto.id),
        contentDescription = dto.displayName,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .size(BMIconSize.current.cover)
            .clip(bgShape)
            .background(Color.White.copy(alpha = 0.15f))
            .then(if (isSelected) Modifier.border(BorderStroke(1.5.dp, IxriLiaColor.cardBorder), bgShape) else Modifier)
            .clickable(onClick = onClick),
    )
}

/**
 * When no hotspot is known, the tile stays visible but is dimmer (0.18 instead of 0.35 alpha) and
 * ignores taps.
 */
@Composable
private fun OpenHotspotButton(enabled: Boolean, onClick: () -> Unit) {
    val spacing = BMSpacing.current
    // The text breaks across two lines with an explicit newline, and the line height is set to
    // 1.35 times the font size so both lines fit the square tile.
    Text(
        text = "探索\n鸟点",
        modifier = Modifier
            .size(BMIconSize.current.cover)
            .clip(RoundedCornerShape(BMRadius.current.md))
            .background(Color.Black.copy(alpha = if (enabled) 0.35f else 0.18f))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(spacing.s),
        style = BMFont.current.captionSmall,
        color = Color.White.copy(alpha = 0.7f),
        textAlign = TextAlign.Center,
        lineHeight = BMFont.current.captionSmall.fontSize * 1.35f,
    )
}

/**
 * The name falls back in order through the Chinese common name, the English common name, and the
 * scientific name. If only the scientific name is set, that is shown.
 */
private val CarouselSpeciesDto.displayName: String
    get() = commonNameZh ?: commonNameEn ?: scientificName

/**
 * The photo creator is preferred and the license is used as a fallback. Blank strings count as
 * missing, and if both are missing the result is null and no chip is drawn.
 */
private val CarouselSpeciesDto.attributionText: String?
    get() = coverCreator?.takeIf { it.isNotBlank() } ?: coverLicense?.takeIf { it.isNotBlank() }

// ──────────────────────────────────────────────
// Active Session Card
// ──────────────────────────────────────────────

@Composable
private fun ActiveSessionCard(
    active: SessionState.Active,
    onClick: () -> Unit,
    onMapClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = BMSpacing.current
    val cardShape = RoundedCornerShape(BMRadius.current.xl)
    // The elapsed text comes from a helper that re-reads the clock every second while the session
    // is not paused.
    val elapsed = rememberElapsedText(active.session)
    val isPaused = active.session.status == SessionStatus.Paused
    // Species are counted by distinct id and birds by summing counts. Observations of A×3, B×1 and
    // A×2 give 2 species and 6 birds.
    val speciesCount = active.observations.map { it.speciesId }.distinct().size
    val birdCount = active.observations.sumOf { it.count }

    // Tapping anywhere on the card continues the session. The map below has its own clickable,
    // which takes taps inside it and opens the map instead.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = cardShape,
        colors = CardDefaults.cardColors(containerColor = IxriLiaColor.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = BMShadow.current.card),
    ) {
        Column(
            modifier = Modifier.padding(spacing.base),
            verticalArrangement = Arrangement.spacedBy(spacing.s),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(spacing.xs)) {
                // The pause icon appears only when paused, and the status text switches color
                // along with it.
                if (isPaused) {
                    Icon(Icons.Rounded.Pause, null, modifier = Modifier.size(BMIconSize.current.micro), tint = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                Text(text = if (isPaused) "已暂停" else "观鸟进行中", style = BMFont.current.bodyStrong, color = if (isPaused) MaterialTheme.colorScheme.onSurfaceVariant else IxriLiaColor.brandGreen)
            }
            Text(
                text = active.session.locationName,
                style = BMFont.current.bodyLargeStrong,
                color = MaterialTheme.colorScheme.onSurface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // This text shows the output of rememberElapsedText, either H:MM:SS or MM:SS.
            Text(
                text = elapsed,
                style = BMFont.current.display,
                color = MaterialTheme.colorScheme.onSurface,
            )
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(spacing.base)) {
                ActiveMetric(label = "种", value = "$speciesCount")
                ActiveMetric(label = "只", value = "$birdCount")
            }
            // Tapping the live map calls onMapClick, which opens the full-screen track dialog held
            // in HomeScreen.
            LiveTrackMapCard(
                active.track,
                active.session.locationName,
                Modifier.fillMaxWidth().clickable(onClick = onMapClick),
            )
            // The text button repeats the card's own action, giving a visible target for
            // continuing the session.
            TextButton(
                onClick = onClick,
                colors = ButtonDefaults.textButtonColors(contentColor = IxriLiaColor.brandGreen),
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = spacing.s6),
            ) {
                Text("继续记录", style = BMFont.current.bodyStrong)
                Spacer(Modifier.size(spacing.xs))
                Icon(Icons.AutoMirrored.Rounded.ArrowForward, contentDescription = null, modifier = Modifier.size(BMIconSize.current.micro))
            }
        }
    }
}

/**
 * The number is shown first, with its unit label after it in a smaller style.
 */
@Composable
private fun ActiveMetric(label: String, value: String) {
    val spacing = BMSpacing.current
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spacing.xs),
    ) {
        Text(text = value, style = BMFont.current.bodyMedium, color = MaterialTheme.colorScheme.onSurface)
        Text(text = label, style = BMFont.current.captionSmallMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

// ──────────────────────────────────────────────
// Start Session Card
// ──────────────────────────────────────────────

@Composable
private fun StartSessionCard(
    starting: Boolean,
    error: String?,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This card shows today's time alongside the start button and any error from the last attempt
    // to start.
    val spacing = BMSpacing.current
    val cardShape = RoundedCornerShape(BMRadius.current.xl)
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = cardShape,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = BMShadow.current.card),
    ) {
        Column(
            modifier = Modifier.padding(spacing.l),
            verticalArrangement = Arrangement.spacedBy(spacing.xl),
        ) {
            // "开始时间" + 当前时间 header
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("开始时间", style = BMFont.current.bodyMax, color = MaterialTheme.colorScheme.onSurface)
                Spacer(Modifier.weight(1f))
                // The time shown is fixed at first composition and does not advance while the card
                // stays on screen.
                val timeText = rememberFormattedNow()
                Text(
                    text = timeText,
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(IxriLiaColor.overlayTint.copy(alpha = 0.12f))
                        .padding(horizontal = spacing.base, vertical = spacing.s6),
                    style = BMFont.current.bodyMax,
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }
            // The button is disabled while a start is in progress, so repeated taps cannot begin a
            // second start.
            Button(
                onClick = onClick,
                enabled = enabled && !starting,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(containerColor = IxriLiaColor.brandGreen),
            ) {
                // While starting, a small spinner replaces the label inside the button, so the
                // button keeps its 52dp height.
                if (starting) {
                    CircularProgressIndicator(modifier = Modifier.size(BMIconSize.current.micro), color = MaterialTheme.colorScheme.onPrimary)
                } else {
                    Text("开始观鸟", style = BMFont.current.headline, color = Color.White)
                }
            }
            // The error string is shown exactly as the model supplies it; a null error shows
            // nothing.
            error?.let {
                Text(it, style = BMFont.current.caption, color = MaterialTheme.colorScheme.error)
            }
        }
    }
}

/**
 * This card shows the chosen hotspot, its subtitle, and the weather. Tapping it opens the picker
 * through onClick.
 */
@Composable
private fun LocationHotspotCard(
    hotspot: Hotspot?,
    loading: Boolean,
    fallback: Boolean,
    weather: WeatherData?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = BMSpacing.current
    val cardShape = RoundedCornerShape(BMRadius.current.xl)
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = cardShape,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = BMShadow.current.card),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.base, vertical = spacing.base),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacing.m),
        ) {
            Icon(
                imageVector = Icons.Rounded.LocationOn,
                contentDescription = null,
                modifier = Modifier.size(BMIconSize.current.micro),
                tint = IxriLiaColor.brandGreen,
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(spacing.s2),
            ) {
                // The locating spinner appears only when there is no hotspot yet. A reload with a
                // known hotspot keeps showing its name.
                if (loading && hotspot == null) {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(spacing.s6)) {
                        CircularProgressIndicator(modifier = Modifier.size(BMIconSize.current.micro), color = IxriLiaColor.brandGreen)
                        Text("定位中...", style = BMFont.current.bodyLargeStrong, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                } else {
                    Text(
                        text = hotspot?.displayName ?: "选择观鸟点",
                        style = BMFont.current.bodyLargeStrong,
                        color = MaterialTheme.colorScheme.onSurface,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // With a subtitle, the fallback note is appended after a separator. Without
                    // one, the note stands alone when fallback is true, and nothing is shown
                    // otherwise.
                    hotspot?.subtitle?.let {
                        val suffix = if (fallback) " · 定位不可用时的默认鸟点" else ""
                        Text(
                            text = "$it$suffix",
                            style = BMFont.current.caption,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    } ?: run {
                        if (fallback) {
                            Text(
                                text = "定位不可用时的默认鸟点",
                                style = BMFont.current.caption,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                }
            }
            // Weather row
            if (weather != null) {
                // The weather row is drawn only when weather data exists; its icon, color and text
                // all come from WeatherData.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(spacing.s6),
                ) {
                    Icon(
                        imageVector = weather.icon,
                        contentDescription = weather.description,
                        modifier = Modifier.size(BMIconSize.current.micro),
                        tint = weather.iconColor,
                    )
                    Text(
                        text = weather.temperatureRange,
                        style = BMFont.current.body,
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                }
            }
            // The trailing arrow is decorative and faded; the card's clickable handles taps.
            Icon(
                imageVector = Icons.AutoMirrored.Rounded.ArrowForward,
                contentDescription = null,
                modifier = Modifier.size(BMIconSize.current.micro),
                tint = IxriLiaColor.dividerGray.copy(alpha = 0.3f),
            )
        }
    }
}

// ──────────────────────────────────────────────
// Helpers
// ──────────────────────────────────────────────

@Composable
private fun rememberElapsedText(session: BirdingSession): String {
    // Paused status is read fresh on each call and becomes a key of the ticking effect below.
    val isPaused = session.status == SessionStatus.Paused
    // tick stores the latest wall-clock time. Only the writes matter: each new value invalidates
    // this scope, which causes the text to be recomputed.
    var tick by remember { mutableStateOf(0L) }
    // The effect restarts when the start time or pause state changes. While paused, the loop never
    // runs, so the text stops updating; on resume the effect restarts and ticking continues.
    LaunchedEffect(session.startTime, isPaused) {
        // 暂停时停止 tick，让 elapsed 计时器停住直到恢复。
        while (!isPaused) {
            tick = System.currentTimeMillis()
            delay(1000)
        }
    }
    // Read tick so the text recomposes every second.
    tick
    // The elapsed seconds are split into hours, minutes and seconds. For example, 3725 gives 1, 2
    // and 5, formatted as 1:02:05; 125 gives 0, 2 and 5, formatted as 02:05.
    val elapsedSeconds = effectiveElapsedSeconds(session)
    val hours = elapsedSeconds / 3600
    val minutes = (elapsedSeconds % 3600) / 60
    val seconds = elapsedSeconds % 60
    return if (hours > 0) {
        // String.format uses the default locale, so the digits follow the device's locale
        // settings.
        String.format("%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%02d:%02d", minutes, seconds)
    }
}

@Composable
private fun rememberFormattedNow(): String {
    // Both remember calls have no keys, so the timestamp and the formatted text are computed once
    // per composition of the caller and are never refreshed. The default time zone is used.
    val now = remember { System.currentTimeMillis() }
    return remember {
        SimpleDateFormat("yyyy 年 M 月 d 日  HH:mm", Locale.CHINA)
            .format(Date(now))
    }
}
