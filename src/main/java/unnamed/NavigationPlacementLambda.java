/*
 * A one-argument placement function that captures Placeables, a flag and numbers computed earlier,
 * and later receives the PlacementScope needed to place them. The fourteen captured values go to
 * the target in constructor order, followed by the captured MeasureScope and the incoming
 * PlacementScope. Kind 0 sends them to NavigationBarKt, and any other kind sends them to
 * NavigationRailKt.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class NavigationPlacementLambda implements Function1 {
    // Selects bar or rail placement.
    public final int kind;
    /**
     * Both targets receive these fields strictly by position, so reordering a constructor
     * parameter without the matching calls changes what the target receives; ints and floats sit
     * side by side, so a swap of same-typed values still compiles.
     */
    public final Placeable placeable;
    public final boolean flag;
    public final float offsetX;
    public final Placeable labelPlaceable;
    public final int selectedIndex;
    public final float offsetY;
    public final float width;
    public final Placeable iconPlaceable;
    public final int itemCount;
    public final float height;
    public final Placeable badgePlaceable;
    public final int spacingIndex;
    public final float padding;
    public final int layoutIndex;
    public final MeasureScope scope;

    public NavigationPlacementLambda(Placeable placeable, boolean flag, float offsetX, Placeable labelPlaceable,
                                                    int selectedIndex, float offsetY, float width, Placeable iconPlaceable, int itemCount,
                                                    float height, Placeable badgePlaceable, int spacingIndex, float padding,
                                                    int layoutIndex, MeasureScope scope, int kind) {
        this.kind = kind;
        this.placeable = placeable;
        this.flag = flag;
        this.offsetX = offsetX;
        this.labelPlaceable = labelPlaceable;
        this.selectedIndex = selectedIndex;
        this.offsetY = offsetY;
        this.width = width;
        this.iconPlaceable = iconPlaceable;
        this.itemCount = itemCount;
        this.height = height;
        this.badgePlaceable = badgePlaceable;
        this.spacingIndex = spacingIndex;
        this.padding = padding;
        this.layoutIndex = layoutIndex;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        MeasureScope measureScope;
        Placeable.PlacementScope placementScope;
        switch (this.kind) {
            default: {
                // The MeasureScope is the one captured at construction, while the PlacementScope
                // is known only when placement runs and arrives as the argument; any other
                // argument type throws ClassCastException.
                measureScope = this.scope;
                placementScope = (Placeable.PlacementScope)scopeArg;
                return NavigationRailKt.c(this.placeable, this.flag, this.offsetX, this.labelPlaceable, this.selectedIndex, this.offsetY, this.width, this.iconPlaceable, this.itemCount, this.height, this.badgePlaceable, this.spacingIndex, this.padding, this.layoutIndex, measureScope, placementScope);
            }
            case 0: 
        }
        measureScope = this.scope;
        placementScope = (Placeable.PlacementScope)scopeArg;
        return NavigationBarKt.d(this.placeable, this.flag, this.offsetX, this.labelPlaceable, this.selectedIndex, this.offsetY, this.width, this.iconPlaceable, this.itemCount, this.height, this.badgePlaceable, this.spacingIndex, this.padding, this.layoutIndex, measureScope, placementScope);
    }
}
