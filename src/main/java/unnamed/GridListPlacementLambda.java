/*
 * A placement callback for lazy layouts. invoke receives a Placeable.PlacementScope and passes it,
 * with the two stored lists and the reverse-layout flag, to the grid placement routine when kind
 * is 0, or to the list routine for any other kind.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GridListPlacementLambda implements Function1 {
    public final int kind;
    public final List items;
    public final List placeables;
    public final boolean reverseLayout;

    /**
     * The lists are kept as the same references the caller passed, so anything the caller changes
     * in them before the callback runs is what gets placed.
     */
    public GridListPlacementLambda(List list, List list2, boolean z, int i) {
        this.kind = i;
        this.items = list;
        this.placeables = list2;
        this.reverseLayout = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                boolean z = this.reverseLayout;
                List list = this.items;
                return LazyGridMeasureKt.b(list, this.placeables, z, placementScope);
            default:
                Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope) obj;
                boolean z2 = this.reverseLayout;
                List list2 = this.items;
                return LazyListMeasureKt.a(list2, this.placeables, z2, placementScope2);
        }
    }
}
