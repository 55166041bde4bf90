/*
 * Function3 closure that serves two list-building shapes through shared Object fields. Variant 0
 * renders a home list item from UI state, context, result launcher, view model, callback and
 * spacing. Variant 1 renders sort sheet content from spacing, a list, a callback, two Function1
 * callbacks and a value. Each constructor fixes the variant and fills the fields with the types
 * its branch casts them back to.
 */
package unnamed;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.ixrilia.android.feature.home.HomeScreenKt;
import com.ixrilia.android.feature.home.HomeUiState;
import com.ixrilia.android.feature.home.HomeViewModel;
import com.ixrilia.android.shared.ui.component.SortSheetKt;
import com.ixrilia.android.shared.ui.theme.BMSpacingValues;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class HomeScreenLambda implements Function3 {
    public final int variant;
    /**
     * Holds a HomeUiState for variant 0 and a List for variant 1; the next two fields are shared
     * the same way.
     */
    public final Object stateOrList;
    public final Object contextOrFunction;
    public final Object launcherOrFunction;
    /**
     * HomeViewModel for variant 0; for variant 1 an arbitrary value passed through uncast.
     */
    public final Object viewModelOrValue;
    public final Function0 function0;
    public final BMSpacingValues spacing;

    public HomeScreenLambda(HomeUiState homeUiState, Context context, ManagedActivityResultLauncher managedActivityResultLauncher, HomeViewModel homeViewModel, Function0 function0, BMSpacingValues bMSpacingValues) {
        this.variant = 0;
        this.stateOrList = homeUiState;
        this.contextOrFunction = context;
        this.launcherOrFunction = managedActivityResultLauncher;
        this.viewModelOrValue = homeViewModel;
        this.function0 = function0;
        this.spacing = bMSpacingValues;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                // These casts rely on the variant 0 constructor having stored exactly these types;
                // fields filled any other way would throw ClassCastException.
                return HomeScreenKt.homeListItemContent((HomeUiState) this.stateOrList, (Context) this.contextOrFunction, (ManagedActivityResultLauncher) this.launcherOrFunction, (HomeViewModel) this.viewModelOrValue, this.function0, this.spacing, lazyItemScope, composer, intValue);
            default:
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer2 = (Composer) p2;
                int intValue2 = ((Integer) p3).intValue();
                // The two Function1 arguments come from contextOrFunction and launcherOrFunction,
                // in the order the variant 1 constructor stored them.
                return SortSheetKt.sortSheetContent(this.spacing, (List) this.stateOrList, this.function0, (Function1) this.contextOrFunction, (Function1) this.launcherOrFunction, this.viewModelOrValue, columnScope, composer2, intValue2);
        }
    }

    public HomeScreenLambda(BMSpacingValues bMSpacingValues, List list, Function0 function0, Function1 function1, Function1 function12, Object value) {
        this.variant = 1;
        this.spacing = bMSpacingValues;
        this.stateOrList = list;
        this.function0 = function0;
        this.contextOrFunction = function1;
        this.launcherOrFunction = function12;
        this.viewModelOrValue = value;
    }
}
