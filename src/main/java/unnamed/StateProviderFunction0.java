/*
 * Wraps a Compose State in a Function0, with the kind code picking which of twenty static helpers
 * receives it. The State object itself is kept, not a snapshot of its value, so every invoke hands
 * the helper the same State reference. Kinds 0 to 18 each have one branch, and any other kind goes
 * to TextFieldImplKt.f.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListItemProviderKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.material.ripple.RippleIndicationInstance;
import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.State;
import androidx.navigation.compose.NavHostKt;

import kotlin.jvm.functions.Function0;

public final class StateProviderFunction0 implements Function0 {
    public final int kind;
    /**
     * This field is never null-checked; a null state is passed straight through to the chosen
     * helper.
     */
    public final State state;

    /**
     * The state comes first and the kind second, the reverse of DelegatingFunction0's constructor.
     */
    public StateProviderFunction0(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        State state = this.state;
        // Every branch passes the same single argument; only the target helper differs.
        switch (i) {
            case 0:
            {
                return AppBarColumnKt.b(state);
            }
            case 1:
            {
                return AppBarRowKt.b(state);
            }
            case 2:
            {
                // Kinds 2 and 3 both call DefaultModalWideNavigationRailOverride, through
                // different helpers.
                return DefaultModalWideNavigationRailOverride.d(state);
            }
            case 3:
            {
                return DefaultModalWideNavigationRailOverride.a(state);
            }
            case 4:
            {
                // Kinds 4 to 7 call the lazy-layout helpers for grids, generic layouts, lists and
                // staggered grids.
                return LazyGridItemProviderKt.a(state);
            }
            case 5:
            {
                return LazyLayoutKt.b(state);
            }
            case 6:
            {
                return LazyListItemProviderKt.a(state);
            }
            case 7:
            {
                return LazyStaggeredGridItemProviderKt.b(state);
            }
            case 8:
            {
                return NavHostKt.D(state);
            }
            case 9:
            {
                // Kinds 9 to 15 call navigation bar, item and rail helpers, with two or three
                // different helpers per class.
                return NavigationBarKt.b(state);
            }
            case 10:
            {
                return NavigationBarKt.i(state);
            }
            case 11:
            {
                return NavigationItemKt.k(state);
            }
            case 12:
            {
                return NavigationItemKt.e(state);
            }
            case 13:
            {
                return NavigationItemKt.m(state);
            }
            case 14:
            {
                return NavigationRailKt.e(state);
            }
            case 15:
            {
                return NavigationRailKt.h(state);
            }
            case 16:
            {
                return RippleIndicationInstance.a(state);
            }
            case 17:
            {
                return SelectionMagnifierKt.c(state);
            }
            case 18:
            {
                // Kind 18 and the default both call TextFieldImplKt but reach different helpers.
                // So kind 18 and, for example, kind 25 do not behave the same.
                return TextFieldImplKt.k(state);
            }
            default:
            {
                return TextFieldImplKt.f(state);
            }
        }
    }
}
