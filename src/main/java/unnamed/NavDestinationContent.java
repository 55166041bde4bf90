/*
 * Renders a navigation destination as a Function4 that receives the animation scope, the back
 * stack entry, a Composer and a changed-flags integer. The route index fixed at construction picks
 * which of nine IxriLiaAppKt content functions is called. Every choice also receives the same
 * stored NavHostController.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.ixrilia.android.shared.ui.navigation.IxriLiaAppKt;

import kotlin.jvm.functions.Function4;

public final class NavDestinationContent implements Function4 {
    /**
     * Values 0 to 7 each map to one destination; any other value, including a negative one, uses
     * the fallback content.
     */
    public final int routeIndex;
    public final NavHostController navController;

    public NavDestinationContent(NavHostController navHostController, int routeIndex) {
        this.routeIndex = routeIndex;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        int routeIndex = this.routeIndex;
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        // The boxed Integer is unboxed here and forwarded as the Compose changed flags.
        int intValue = ((Integer) changedArg).intValue();
        NavHostController navHostController = this.navController;
        // Each index renders the content of one navigation destination.
        switch (routeIndex) {
            case 0:
                return IxriLiaAppKt.firstDestinationContent(navHostController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 1:
                return IxriLiaAppKt.secondDestinationContent(navHostController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 2:
                return IxriLiaAppKt.thirdDestinationContent(navHostController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 3:
                return IxriLiaAppKt.fourthDestinationContent(navHostController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 4:
                // For example, routeIndex 4 reaches fifthDestinationContent: the ordinal in each
                // name is one more than its index.
                return IxriLiaAppKt.fifthDestinationContent(navHostController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 5:
                return IxriLiaAppKt.sixthDestinationContent(navHostController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 6:
                return IxriLiaAppKt.seventhDestinationContent(navHostController, animatedContentScope, navBackStackEntry, composer, intValue);
            case 7:
                return IxriLiaAppKt.eighthDestinationContent(navHostController, animatedContentScope, navBackStackEntry, composer, intValue);
            // Reached for an index of 8 or more, or below 0.
            default:
                return IxriLiaAppKt.fallbackDestinationContent(navHostController, animatedContentScope, navBackStackEntry, composer, intValue);
        }
    }
}
