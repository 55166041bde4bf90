/*
 * A placement callback that captures a mutable state, two item lists and a reverse-layout flag,
 * and when given a placement scope forwards all of them to either the lazy grid or the lazy list
 * measure code, chosen by a selector number.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PlacementLambda2 implements Function1 {
    public final MutableState state;
    public final List visibleItems;
    public final List measuredItems;
    public final boolean reverseLayout;
    public final int value;
    /**
     * The selector is the final constructor argument; the first list becomes visibleItems and the
     * second becomes measuredItems.
     */
    public PlacementLambda2(MutableState mutableState, List list, List list2, boolean bl, int n) {
        this.value = n;
        this.state = mutableState;
        this.visibleItems = list;
        this.measuredItems = list2;
        this.reverseLayout = bl;
    }

    @Override
    public final Object invoke(Object object) {
        // Selector 0 falls through to the grid function. Every other value, such as 1, takes the
        // default list function. The argument must be a Placeable.PlacementScope in both cases.
        switch (this.value) {
            default: {
                return LazyListMeasureKt.d(this.state, this.visibleItems, this.measuredItems, this.reverseLayout, (Placeable.PlacementScope)object);
            }
            case 0: 
        }
        return LazyGridMeasureKt.a(this.state, this.visibleItems, this.measuredItems, this.reverseLayout, (Placeable.PlacementScope)object);
    }
}
