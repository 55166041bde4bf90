/*
 * Binds a navigation controller to one of nine navigation helpers so a screen receives a plain
 * one-argument callback. The kind chosen at construction decides in invoke which helper runs and
 * how the single argument is cast: most kinds expect a String id, kind 1 a NavOptionsBuilder and
 * kind 6 a HotspotListSpec.
 */
package unnamed;

import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;

import com.ixrilia.android.feature.explore.HotspotListSpec;
import com.ixrilia.android.shared.ui.navigation.IxriLiaAppKt;

import kotlin.jvm.functions.Function1;

public final class NavActionHandler implements Function1 {
    public final int kind;
    public final NavHostController navController;

    public NavActionHandler(NavHostController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kinds 0 to 7 map to their own helpers; 8 and any other value fall to
        // navigateToSessionSummary, so an out-of-range kind does not throw. Example: kind 6 with a
        // HotspotListSpec calls navigateToHotspotList.
        switch (kind) {
            case 0:
                return IxriLiaAppKt.navigateToSpeciesDetail(navController, (String) arg);
            case 1:
                return IxriLiaAppKt.applyNavOptions(navController, (NavOptionsBuilder) arg);
            case 2:
                return IxriLiaAppKt.navigateToHotspotDetail(navController, (String) arg);
            case 3:
                return IxriLiaAppKt.navigateToEditSession(navController, (String) arg);
            case 4:
                return IxriLiaAppKt.navigateToSession(navController, (String) arg);
            case 5:
                return IxriLiaAppKt.navigateToRoute(navController, (String) arg);
            case 6:
                return IxriLiaAppKt.navigateToHotspotList(navController, (HotspotListSpec) arg);
            case 7:
                return IxriLiaAppKt.navigateToSpeciesWeb(navController, (String) arg);
            default:
                return IxriLiaAppKt.navigateToSessionSummary(navController, (String) arg);
        }
    }
}
