/*
 * Deferred navigation step: invoking it makes one navigation call on the captured
 * NavHostController. Kind 0 opens an edit-session route, and any other kind switches to a
 * top-level tab.
 */
package com.ixrilia.android.shared.ui.navigation;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    public final int kind;
    public final NavHostController navController;
    /**
     * Holds an EditSessionRoute when kind is 0 and a TopLevelTab otherwise; invoke casts to match.
     */
    public final Object argument;

    public NavigationAction(NavHostController navHostController, Object obj, int i) {
        this.kind = i;
        this.navController = navHostController;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> IxriLiaAppKt.navigateToEditSession(this.navController, (EditSessionRoute) this.argument);
            default -> IxriLiaAppKt.navigateToTab(this.navController, (TopLevelTab) this.argument);
        };
    }
}
