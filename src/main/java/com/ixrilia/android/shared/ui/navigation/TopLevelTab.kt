package com.ixrilia.android.shared.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Home
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.reflect.KClass

/** The bottom bar's tabs; routeClass is the tab's root route, which marks the tab as current. */
enum class TopLevelTab(
    val routeClass: KClass<*>,
    val icon: ImageVector,
    val label: String,
) {
    Home(HomeRoute::class, Icons.Filled.Home, "首页"),
    History(HistoryRoute::class, Icons.Filled.History, "记录"),
    Explore(ExploreRoute::class, Icons.Filled.Explore, "探索"),
}
