/*
 * Stores four Placeables, each with an x and a y, as a deferred placement step. When invoked with
 * a PlacementScope, it passes all twelve values plus the scope to a NavigationItemKt function
 * chosen by variant.
 */
package unnamed;

import androidx.compose.material3.NavigationItemKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class NavigationItemPlacementLambda implements Function1 {
    public final Placeable firstPlaceable;
    public final int firstX;
    public final int fourthX;
    public final int fourthY;
    public final int firstY;
    public final Placeable secondPlaceable;
    public final int secondX;
    public final int secondY;
    public final Placeable thirdPlaceable;
    public final int thirdX;
    public final int thirdY;
    public final Placeable fourthPlaceable;
    public final int variant;

    /**
     * Arguments come in triples of placeable, x, y. The fields are declared in a different order,
     * but the constructor assigns them by position, so callers must keep x before y in each
     * triple.
     */
    public NavigationItemPlacementLambda(Placeable placeable, int i, int i2, Placeable placeable2, int i3, int i4, Placeable placeable3, int i5, int i6, Placeable placeable4, int i7, int i8, int i9) {
        this.variant = i9;
        this.firstPlaceable = placeable;
        this.firstX = i;
        this.firstY = i2;
        this.secondPlaceable = placeable2;
        this.secondX = i3;
        this.secondY = i4;
        this.thirdPlaceable = placeable3;
        this.thirdX = i5;
        this.thirdY = i6;
        this.fourthPlaceable = placeable4;
        this.fourthX = i7;
        this.fourthY = i8;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 goes to c and any other value to j; both get the triples in first-to-fourth
        // order.
        switch (this.variant) {
            case 0:
                // The argument is cast to PlacementScope, so any other type fails before the call.
                return NavigationItemKt.c(this.firstPlaceable, this.firstX, this.firstY, this.secondPlaceable, this.secondX, this.secondY, this.thirdPlaceable, this.thirdX, this.thirdY, this.fourthPlaceable, this.fourthX, this.fourthY, (Placeable.PlacementScope) obj);
            default:
                return NavigationItemKt.j(this.firstPlaceable, this.firstX, this.firstY, this.secondPlaceable, this.secondX, this.secondY, this.thirdPlaceable, this.thirdX, this.thirdY, this.fourthPlaceable, this.fourthX, this.fourthY, (Placeable.PlacementScope) obj);
        }
    }
}
