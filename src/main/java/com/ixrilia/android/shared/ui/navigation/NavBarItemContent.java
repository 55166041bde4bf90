/*
 * Composable content for a navigation bar item. It captures the current destination, its tab and
 * the nav controller, then forwards them with the RowScope, Composer and int that the caller
 * supplies to IxriLiaAppKt.navBarItem.
 */
package com.ixrilia.android.shared.ui.navigation;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function3;

public final class NavBarItemContent implements Function3 {
    public final NavDestination destination;
    public final TopLevelTab tab;
    public final NavHostController navController;

    /**
     * The parameters come as destination, controller, tab, while navBarItem takes destination,
     * tab, controller.
     */
    public NavBarItemContent(NavDestination navDestination, NavHostController navHostController, TopLevelTab topLevelTab) {
        this.destination = navDestination;
        this.tab = topLevelTab;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is unboxed, so a null Integer would throw NullPointerException.
        return IxriLiaAppKt.navBarItem(this.destination, this.tab, this.navController, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
    }
}
