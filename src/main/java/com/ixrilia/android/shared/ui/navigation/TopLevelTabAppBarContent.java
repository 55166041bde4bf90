/*
 * Composable app-bar content for a top-level tab. It captures the tab, the current destination and
 * the nav controller, then passes them with the caller's Composer and int to
 * IxriLiaAppKt.topLevelTabAppBar.
 */
package com.ixrilia.android.shared.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function2;

public final class TopLevelTabAppBarContent implements Function2 {
    public final TopLevelTab tab;
    public final NavDestination destination;
    public final NavHostController navController;

    /**
     * The constructor takes destination, controller, tab, but the fields are used in the order
     * tab, destination, controller.
     */
    public TopLevelTabAppBarContent(NavDestination navDestination, NavHostController navHostController, TopLevelTab topLevelTab) {
        this.tab = topLevelTab;
        this.destination = navDestination;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return IxriLiaAppKt.topLevelTabAppBar(this.tab, this.destination, this.navController, (Composer) obj, ((Integer) obj2).intValue());
    }
}
