/*
 * Hosts the app's whole navigation: a Scaffold with a bottom tab bar wrapped around a NavHost of
 * type-safe routes, and a species detail overlay drawn on top whenever a species id is set. The
 * current back stack entry drives three derived values: the selected tab, whether the bar is
 * visible, and the tone of the status-bar icons. Screens report user actions through callbacks,
 * which this composable turns into navigate or popBackStack calls on the single controller. Two
 * pieces of state cross screen boundaries. One is the saveable speciesId, which any screen can set
 * to open the overlay. The other is a SavedStateHandle flag that lets hotspot detail ask the
 * session entry beneath it to reopen its hotspot picker.
 */
package com.ixrilia.android.shared.ui.navigation

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.ixrilia.android.feature.catalog.CatalogScreen
import com.ixrilia.android.feature.explore.ExploreScreen
import com.ixrilia.android.feature.explore.HotspotDetailScreen
import com.ixrilia.android.feature.explore.HotspotListScreen
import com.ixrilia.android.feature.explore.HotspotListSpec
import com.ixrilia.android.feature.explore.MyHotspotsScreen
import com.ixrilia.android.feature.history.AddHistoricalSessionScreen
import com.ixrilia.android.feature.history.CbrImportPreviewScreen
import com.ixrilia.android.feature.history.EditSessionScreen
import com.ixrilia.android.feature.history.FavoritesListScreen
import com.ixrilia.android.feature.history.HistoryScreen
import com.ixrilia.android.feature.history.LifeListScreen
import com.ixrilia.android.feature.history.SessionDetailScreen
import com.ixrilia.android.feature.home.AboutScreen
import com.ixrilia.android.feature.home.HomeScreen
import com.ixrilia.android.feature.session.EndSessionScreen
import com.ixrilia.android.feature.session.SessionScreen
import com.ixrilia.android.feature.session.SessionViewModel
import com.ixrilia.android.feature.speciesdetail.SpeciesDetailWebScreen
import androidx.core.view.WindowCompat
import unnamed.ApiWindowInsetsController

// Converts a HotspotListSpec to the serializable HotspotListRoute and back; the route
// carries the primitives the spec is built from.
private const val HOTSPOT_LIST_KIND_NEARBY = "nearby"
/**
 * These two strings are the only kinds toSpec tells apart. The kind stored in the route alone
 * decides which spec type is rebuilt.
 */
private const val HOTSPOT_LIST_KIND_CITY = "city"

/**
 * Each branch passes only its own subtype's fields. Nearby routes are built without gids, and City
 * routes without coordinates.
 */
private fun HotspotListSpec.toRoute(): HotspotListRoute = when (this) {
    is HotspotListSpec.Nearby -> HotspotListRoute(
        kind = HOTSPOT_LIST_KIND_NEARBY,
        title = title,
        latitude = latitude,
        longitude = longitude,
    )
    is HotspotListSpec.City -> HotspotListRoute(
        kind = HOTSPOT_LIST_KIND_CITY,
        title = title,
        level2Gid = level2Gid,
        level1Gid = level1Gid,
    )
}

/**
 * Any kind other than the city string, including an unrecognised one, is rebuilt as Nearby. A
 * Nearby route therefore round-trips through the else branch.
 */
private fun HotspotListRoute.toSpec(): HotspotListSpec = when (kind) {
    // A city route must carry level2Gid: if it is null, requireNotNull throws
    // IllegalArgumentException when the destination is composed. level1Gid may stay null.
    HOTSPOT_LIST_KIND_CITY -> HotspotListSpec.City(
        level2Gid = requireNotNull(level2Gid),
        level1Gid = level1Gid,
        title = title,
    )
    else -> HotspotListSpec.Nearby(
        latitude = latitude,
        longitude = longitude,
        title = title,
    )
}

/**
 * Switches tabs while keeping a single copy of each one. It pops back to the graph's start
 * destination while saving the popped entries' state, refuses to stack a duplicate of the top
 * destination, and restores the target tab's saved stack if there is one. For example, after
 * Explore > HotspotDetail, tapping History and then Explore brings the HotspotDetail entry back
 * instead of a fresh Explore root.
 */
private fun NavHostController.navigateSingleTopTo(tab: TopLevelTab) {
    // Built once and shared by all three branches, so every tab switch uses identical options.
    val singleTopOptions: NavOptionsBuilder.() -> Unit = {
        popUpTo(graph.findStartDestination().id) { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
    // The when is exhaustive over TopLevelTab, so a new tab fails to compile here until it is
    // given a route.
    when (tab) {
        TopLevelTab.Home -> navigate(HomeRoute, singleTopOptions)
        TopLevelTab.History -> navigate(HistoryRoute, singleTopOptions)
        TopLevelTab.Explore -> navigate(ExploreRoute, singleTopOptions)
    }
}

// SavedStateHandle key set on the previous (session) entry before HotspotDetail pops back,
// asking that session to open the hotspot picker.
private const val OPEN_PICKER_KEY = "open_hotspot_picker"

/** Root composable: bottom tab bar, navigation graph and the species detail overlay. */
@Composable
fun IxriLiaApp() {
    // The one controller shared by the tab bar, every destination and the overlay's log action. It
    // is remembered so it survives recomposition.
    val controller = rememberNavController()
    // Delegated state: each navigation change recomposes this function and recomputes the tab, the
    // bar's visibility and the status-bar tone below.
    val backStackEntry by controller.currentBackStackEntryAsState()
    val currentDestination = backStackEntry?.destination
    // Derived directly from the destination hierarchy, so no separate route table is needed.
    val currentTab = TopLevelTab.entries.firstOrNull { tab ->
        currentDestination?.hierarchy?.any { it.hasRoute(tab.routeClass) } == true
    }
    // The hosting view, used below to reach the Activity window and to build the insets
    // controller.
    val view = LocalView.current
    // Home and the session recording screen have a dark top. A null destination (the first
    // frame before the back stack settles) is treated the same way.
    val isImmersiveDarkTop = currentTab == TopLevelTab.Home || currentDestination == null ||
        currentDestination.hierarchy.any { it.hasRoute(SessionRoute::class) }
    // Status-bar icons follow the top of the screen: dark on light screens, light on dark ones.
    LaunchedEffect(isImmersiveDarkTop) {
        // This cast requires the view's context to be an Activity; any other context throws
        // ClassCastException here.
        val window = (view.context as Activity).window
        // The helper is chosen by API level. Level 35 and up, and everything below 30, use the
        // WindowCompat controller; levels 30 through 34 use ApiWindowInsetsController.
        val setLightStatusBars: (Boolean) -> Unit = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> {
                WindowCompat.getInsetsController(window, view)::setAppearanceLightStatusBars
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                ApiWindowInsetsController(window)::setAppearanceLightStatusBars
            }
            else -> {
                WindowCompat.getInsetsController(window, view)::setAppearanceLightStatusBars
            }
        }
        // Light-appearance status bars means dark icons, so the flag is inverted and a dark top
        // gets light icons. The effect reruns only when isImmersiveDarkTop changes, so moving
        // between two light screens does not call this again.
        setLightStatusBars(!isImmersiveDarkTop)
    }
    // Species shown in the detail overlay, or null when none is open.
    var speciesId by rememberSaveable { mutableStateOf<String?>(null) }
    // Read here, outside the Scaffold call, and passed as the container colour behind every
    // destination.
    val scaffoldContainer = MaterialTheme.colorScheme.background
    // Zero all insets so the scaffold content padding only accounts for the bottom bar.
    val noInsets = WindowInsets(0, 0, 0, 0)

    // The bar is the only thing producing innerPadding, because content insets are zeroed. Each
    // destination is therefore responsible for its own system-bar insets.
    Scaffold(
        bottomBar = {
            // Show the tab bar only on tab roots; hide it on pushed screens. A null destination
            // leaves the bar visible rather than flashing it out.
            if (currentTab != null || currentDestination == null) {
                // The bar uses the surface colour, while content sits on the background colour.
                NavigationBar(containerColor = MaterialTheme.colorScheme.surface) {
                    for (tab in TopLevelTab.entries) {
                        // Before any destination exists, Home is marked selected, matching the
                        // NavHost's HomeRoute start destination.
                        val selected = if (currentDestination == null) {
                            tab == TopLevelTab.Home
                        } else {
                            currentTab == tab
                        }
                        // Every item routes through navigateSingleTopTo. Tapping the
                        // already-selected tab therefore re-pops to the start destination and
                        // restores that tab's state, rather than pushing a copy.
                        NavigationBarItem(
                            selected = selected,
                            onClick = { controller.navigateSingleTopTo(tab) },
                            icon = { Icon(tab.icon, contentDescription = tab.label) },
                            label = { Text(tab.label) },
                        )
                    }
                }
            }
        },
        containerColor = scaffoldContainer,
        contentWindowInsets = noInsets,
    ) { innerPadding ->
        NavHost(
            navController = controller,
            startDestination = HomeRoute,
            modifier = Modifier.padding(innerPadding),
        ) {
            // --- Home tab root ----------------------------------------------------------
            composable<HomeRoute> {
                // Start and continue both push the same argument-less SessionRoute. A bird opens
                // the overlay instead of a route, and a hotspot opens detail without a sessionId,
                // so no switch action is offered there.
                HomeScreen(
                    onOpenAbout = { controller.navigate(AboutRoute) },
                    onOpenCatalog = { controller.navigate(CatalogRoute) },
                    onOpenSession = { controller.navigate(SessionRoute) },
                    onContinueSession = { controller.navigate(SessionRoute) },
                    onOpenBird = { speciesId = it },
                    onOpenHotspot = { controller.navigate(HotspotDetailRoute(hotspotId = it)) },
                )
            }

            // --- History tab root -------------------------------------------------------
            composable<HistoryRoute> {
                // The add action pushes AddHistoricalSessionRoute with no prefilled species. A
                // picked image is carried as the CbrImportPreviewRoute argument.
                HistoryScreen(
                    onFavoriteClick = { controller.navigate(FavoritesListRoute) },
                    onSummaryClick = { controller.navigate(LifeListRoute) },
                    onAddClick = { controller.navigate(AddHistoricalSessionRoute()) },
                    onImagePicked = { controller.navigate(CbrImportPreviewRoute(it)) },
                    onSessionClick = { controller.navigate(SessionDetailRoute(it)) },
                )
            }

            // --- Explore tab root -------------------------------------------------------
            composable<ExploreRoute> {
                // View all converts the spec through toRoute. The list destination then rebuilds
                // an equivalent spec from the route's fields.
                ExploreScreen(
                    onHotspotClick = { controller.navigate(HotspotDetailRoute(it)) },
                    onViewAllSpec = { spec -> controller.navigate(spec.toRoute()) },
                    onTrophyClick = { controller.navigate(MyHotspotsRoute) },
                )
            }
            composable<MyHotspotsRoute> {
                // Selecting a hotspot pushes detail without a sessionId, so that detail offers no
                // switch action.
                MyHotspotsScreen(
                    onBack = { controller.popBackStack() },
                    onHotspotSelected = { controller.navigate(HotspotDetailRoute(hotspotId = it)) },
                )
            }

            // --- About (pushed from Home) -----------------------------------------------
            composable<AboutRoute> {
                // Closing simply pops back to whatever pushed About.
                AboutScreen(
                    onClose = { controller.popBackStack() },
                )
            }

            // --- Lists and records (pushed from History) --------------------------------
            composable<LifeListRoute> {
                // A species tap opens the overlay without leaving the list, so closing the overlay
                // returns to this list.
                LifeListScreen(
                    onBack = { controller.popBackStack() },
                    onOpenSpecies = { speciesId = it },
                )
            }
            composable<FavoritesListRoute> {
                // Like the life list, this only opens the overlay and keeps its place on the
                // stack.
                FavoritesListScreen(
                    onBack = { controller.popBackStack() },
                    onSpeciesDetail = { speciesId = it },
                )
            }
            composable<AddHistoricalSessionRoute> { entry ->
                val route = entry.toRoute<AddHistoricalSessionRoute>()
                // Reached with no arguments from History, or with a prefilled species from the
                // overlay's log action. Both back and save just pop, returning to whichever screen
                // lay beneath.
                AddHistoricalSessionScreen(
                    onBack = { controller.popBackStack() },
                    onSaved = { controller.popBackStack() },
                    prefilledSpeciesId = route.prefilledSpeciesId,
                )
            }
            composable<CbrImportPreviewRoute> {
                // Back pops a single entry, whereas a successful import pops everything above
                // History.
                CbrImportPreviewScreen(
                    onBack = { controller.popBackStack() },
                    onImported = {
                        // A successful import returns straight to the History root.
                        controller.popBackStack(HistoryRoute, inclusive = false)
                    },
                )
            }

            composable<CatalogRoute> {
                // The selected species opens the overlay on top of the catalog.
                CatalogScreen(
                    onBack = { controller.popBackStack() },
                    onSpeciesSelected = { speciesId = it },
                )
            }

            // --- BirdingSession flow ----------------------------------------------------
            composable<SessionRoute> { entry ->
                val sessionViewModel: SessionViewModel = hiltViewModel()
                // Read as a plain value, so the hotspot callback below uses the active session id
                // from the most recent composition.
                val uiState = sessionViewModel.uiState.collectAsStateWithLifecycle().value
                // Opens the hotspot picker when HotspotDetail flagged this entry before popping back.
                LaunchedEffect(Unit) {
                    // getStateFlow emits the stored value first and then every change. A single
                    // collector keyed on Unit also catches a flag that was set while this entry
                    // was off screen.
                    entry.savedStateHandle.getStateFlow(OPEN_PICKER_KEY, false).collect { open ->
                        if (open) {
                            // The flag is reset before acting so that recomposition or a later
                            // collection does not reopen the picker. The false emission this
                            // triggers is ignored.
                            entry.savedStateHandle[OPEN_PICKER_KEY] = false
                            sessionViewModel.openHotspotPicker()
                        }
                    }
                }
                // onOpenHotspot forwards the active session id, which may be null. That id is what
                // later makes the switch action available in hotspot detail.
                SessionScreen(
                    viewModel = sessionViewModel,
                    onBack = { controller.popBackStack() },
                    onEnd = { controller.navigate(EndSessionRoute) },
                    onOpenSpecies = { speciesId = it },
                    onOpenHotspot = {
                        controller.navigate(
                            HotspotDetailRoute(hotspotId = it, sessionId = uiState.active?.session?.id),
                        )
                    },
                )
            }

            // End-session flow: back returns to the session screen, while completion leaves the
            // session flow entirely.
            composable<EndSessionRoute> {
                EndSessionScreen(
                    onBack = { controller.popBackStack() },
                    onCompleted = {
                        controller.navigate(HomeRoute) {
                            // Pops every entry above Home, including Session and EndSession.
                            // Combined with single-top, this reuses the existing Home entry
                            // instead of adding a second one.
                            popUpTo(HomeRoute) { inclusive = false }
                            launchSingleTop = true
                        }
                    },
                )
            }

            // --- Session detail (pushed from History) -----------------------------------
            composable<SessionDetailRoute> { entry ->
                val route = entry.toRoute<SessionDetailRoute>()
                // Editing pushes the editor with the same id the detail was opened with.
                SessionDetailScreen(
                    sessionId = route.sessionId,
                    onBack = { controller.popBackStack() },
                    onEditSession = { id -> controller.navigate(EditSessionRoute(id)) },
                    onSpeciesClick = { speciesId = it },
                )
            }

            // --- Session editor (pushed from Session detail) ----------------------------
            composable<EditSessionRoute> { entry ->
                val route = entry.toRoute<EditSessionRoute>()
                // Back pops only the editor, leaving the unchanged detail beneath it.
                EditSessionScreen(
                    sessionId = route.sessionId,
                    onBack = { controller.popBackStack() },
                    onSaved = {
                        // Back to the detail with the History root beneath it, dropping the
                        // editor from the stack so back from the detail lands on History.
                        controller.navigate(SessionDetailRoute(route.sessionId)) {
                            // For example, saving from History > SessionDetail(7) > EditSession(7)
                            // pops both entries above History and then pushes a fresh
                            // SessionDetail(7), leaving History > SessionDetail(7).
                            popUpTo(HistoryRoute) { inclusive = false }
                            launchSingleTop = true
                        }
                    },
                )
            }

            // --- Hotspot detail ---------------------------------------------------------
            composable<HotspotDetailRoute> { entry ->
                val route = entry.toRoute<HotspotDetailRoute>()
                // The switch callback is built only when the route carries a sessionId. When it is
                // null, the screen receives null and the switch action is absent.
                HotspotDetailScreen(
                    hotspotId = route.hotspotId,
                    onBack = { controller.popBackStack() },
                    onSpeciesClick = { speciesId = it },
                    // Only offered when reached from a live session: flags the previous
                    // (session) entry to open the hotspot picker, then pops back to it.
                    onSwitch = route.sessionId?.let {
                        {
                            // The previous entry is the session entry when detail was opened from
                            // SessionScreen. The safe-call chain skips the write when there is no
                            // previous entry, and the pop still runs.
                            controller.previousBackStackEntry
                                ?.savedStateHandle
                                ?.set(OPEN_PICKER_KEY, true)
                            controller.popBackStack()
                        }
                    },
                )
            }

            // --- Hotspot list (pushed from Explore) -------------------------------------
            composable<HotspotListRoute> { entry ->
                val spec = entry.toRoute<HotspotListRoute>().toSpec()
                // The spec is rebuilt from route primitives each time this entry composes, and
                // selecting a hotspot pushes detail with no session attached.
                HotspotListScreen(
                    spec = spec,
                    onBack = { controller.popBackStack() },
                    onHotspotSelected = { controller.navigate(HotspotDetailRoute(hotspotId = it)) },
                )
            }
        }
    }

    // Drawn after the Scaffold, so it covers everything, including the tab bar. Because speciesId
    // is saveable, an open species survives configuration changes. Logging clears the overlay
    // first, then pushes AddHistoricalSessionRoute with that species on top of the current
    // destination.
    speciesId?.let { id ->
        SpeciesDetailWebScreen(
            speciesId = id,
            onBack = { speciesId = null },
            onLog = { loggedSpeciesId ->
                speciesId = null
                controller.navigate(AddHistoricalSessionRoute(prefilledSpeciesId = loggedSpeciesId))
            },
        )
    }
}
