/*
 * Routes one stored object and int to one of thirteen static targets, picked by the kind given at
 * construction. An instance captures arg1, changed and kind once, all final. Each invoke then
 * casts arg1 to the type its target takes, passes changed along with the Composer and boxed
 * Integer it receives, and returns whatever that target returns. Nothing is cached between calls,
 * so an instance can be invoked repeatedly with the same captured values.
 */
package unnamed;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.CustomAppBarItem;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.runtime.Composer;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.DialogNavigator;

import com.ixrilia.android.core.data.model.Species;
import com.ixrilia.android.feature.catalog.CatalogScreenKt;
import com.ixrilia.android.feature.explore.HotspotDetailScreenKt;
import com.ixrilia.android.feature.explore.HotspotHeat;
import com.ixrilia.android.feature.explore.HotspotUiKt;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A two-argument composable lambda. arg1 and changed are captured at construction, and invoke
 * supplies the Composer and a boxed Integer.
 */
public final class ComposableSwitchLambda2 implements Function2 {
    /**
     * Its runtime type must match the case that kind selects; the constructor does not check this,
     * so a mismatch only shows up as a ClassCastException at invoke.
     */
    public final Object arg1;
    public final int changed;
    /**
     * Read on every invoke; since it is final, one instance always calls the same target.
     */
    public final int kind;

    public ComposableSwitchLambda2(Object arg1, int changed, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.changed = changed;
    }

    /**
     * Both parameters are cast without checks: composer must be a Composer and unBox an Integer or
     * null, otherwise every case throws ClassCastException before reaching its target.
     */
    @Override
    public Object invoke(Object composer, Object unBox) {
        // arg1 is cast to a different type in each case, and a mismatch throws ClassCastException.
        // Every kind above 11 goes to ToggleableAppBarItem.
        switch (this.kind) {
            case 0:
                // changed is passed through untouched. The Integer stays boxed, so its null check
                // is left to the target.
                return CatalogScreenKt.catalogSpeciesRowUpdate((Species) this.arg1, this.changed, (Composer) composer, (Integer) unBox);
            case 1:
                return ClickableAppBarItem.a((ClickableAppBarItem) this.arg1, this.changed, (Composer) composer, (Integer) unBox);
            case 2:
                return CoreTextFieldKt.g((TextFieldSelectionManager) this.arg1, this.changed, (Composer) composer, (Integer) unBox);
            case 3:
                return CustomAppBarItem.b((CustomAppBarItem) this.arg1, this.changed, (Composer) composer, (Integer) unBox);
            case 4:
                return DialogHostKt.b((DialogNavigator) this.arg1, this.changed, (Composer) composer, (Integer) unBox);
            case 5:
                // The cast is to a raw List, so the element type is not checked here.
                return HotspotDetailScreenKt.monthlyBarChartUpdate((List) this.arg1, this.changed, (Composer) composer, (Integer) unBox);
            case 6:
                return HotspotUiKt.heatChipUpdate((HotspotHeat) this.arg1, this.changed, (Composer) composer, (Integer) unBox);
            case 7:
                return InfiniteTransition.a((InfiniteTransition) this.arg1, this.changed, (Composer) composer, (Integer) unBox);
            // Unlike the other cases, arg1 here is a Function3 rather than an instance of the
            // class that owns the target.
            case 8:
                return LazySaveableStateHolderKt.c((Function3) this.arg1, this.changed, (Composer) composer, (Integer) unBox);
            case 9:
                return PagerLazyLayoutItemProvider.a((PagerLazyLayoutItemProvider) this.arg1, this.changed, (Composer) composer, (Integer) unBox);
            case 10:
                return SegmentedButtonDefaults.b((SegmentedButtonDefaults) this.arg1, this.changed, (Composer) composer, (Integer) unBox);
            case 11:
                return TextLinkScope.m((TextLinkScope) this.arg1, this.changed, (Composer) composer, (Integer) unBox);
            // Reached for kind 12 and above and also for any negative kind, since default catches
            // every value not matched above.
            default:
                return ToggleableAppBarItem.b((ToggleableAppBarItem) this.arg1, this.changed, (Composer) composer, (Integer) unBox);
        }
    }
}
