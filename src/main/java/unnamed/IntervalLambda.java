/*
 * A one-argument function that pairs a stored value with the argument and forwards both to one of
 * nine calls picked by kind. Kinds 0 and 7 pass the stored value first; kinds 1 to 6 pass the
 * argument first, as an Integer; any other kind passes the argument as a NavDestination to
 * NavGraphImpl.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.LinkComposer;
import androidx.navigation.NavDestination;
import androidx.navigation.internal.NavGraphImpl;

import kotlin.jvm.functions.Function1;

public final class IntervalLambda implements Function1 {
    // Selects which wrapped call is made.
    public final int kind;
    public final Object value;

    public IntervalLambda(Object object, int kind) {
        this.kind = kind;
        this.value = object;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0: {
                return GapComposer.e(this.value, argument);
            }
            case 1: {
                // The argument is cast to Integer, so anything else throws ClassCastException here
                // before the call is made.
                return LazyGridIntervalContent.e((Integer)argument, this.value);
            }
            case 2: {
                return LazyGridIntervalContent.i((Integer)argument, this.value);
            }
            case 3: {
                return LazyListIntervalContent.g((Integer)argument, this.value);
            }
            case 4: {
                return LazyListIntervalContent.e((Integer)argument, this.value);
            }
            case 5: {
                return LazyStaggeredGridIntervalContent.g((Integer)argument, this.value);
            }
            case 6: {
                return LazyStaggeredGridIntervalContent.e((Integer)argument, this.value);
            }
            case 7: {
                return LinkComposer.c(this.value, argument);
            }
        }
        // Reached for every kind outside 0 to 7, including negatives.
        return NavGraphImpl.b(this.value, (NavDestination)argument);
    }
}
