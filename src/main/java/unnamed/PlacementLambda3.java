/*
 * Captures three Placeables, each with a pair of ints. When invoked with a PlacementScope, it
 * passes them in order to one navigation placement helper: id 0 targets the navigation bar, 1 the
 * navigation item, and any other id the navigation rail. The two constructors store the same kinds
 * of values but take them in different argument orders.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementLambda3 implements Function1 {
    public final int classId;
    public final int startX;
    public final int startY;
    public final int secondX;
    public final int secondY;
    public final int thirdX;
    public final int thirdY;
    public final Placeable placeable1;
    public final Placeable placeable2;
    public final Placeable placeable3;

    /**
     * This constructor always sets id 1 and takes each placeable followed by its own pair. For
     * example, (p1, 0, 4, p2, 8, 4, p3, 0, 20) stores startX 0 and startY 4 for p1, secondX 8 and
     * secondY 4 for p2, and thirdX 0 and thirdY 20 for p3.
     */
    public PlacementLambda3(Placeable placeable, int i, int i2, Placeable placeable2, int i3, int i4, Placeable placeable3, int i5, int i6) {
        this.classId = 1;
        this.placeable1 = placeable;
        this.startX = i;
        this.startY = i2;
        this.placeable2 = placeable2;
        this.secondX = i3;
        this.secondY = i4;
        this.placeable3 = placeable3;
        this.thirdX = i5;
        this.thirdY = i6;
    }

    /**
     * Takes the first two placeables first, then the first pair, the third placeable, the second
     * and third pairs, and the id last. All of these are ints, so confusing this order with the
     * other constructor's shifts values silently and the compiler does not catch it.
     */
    public PlacementLambda3(Placeable placeable, Placeable placeable2, int i, int i2, Placeable placeable3, int i3, int i4, int i5, int i6, int i7) {
        this.classId = i7;
        this.placeable1 = placeable;
        this.placeable2 = placeable2;
        this.startX = i;
        this.startY = i2;
        this.placeable3 = placeable3;
        this.secondX = i3;
        this.secondY = i4;
        this.thirdX = i5;
        this.thirdY = i6;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every branch passes the same ten values in the same order and differs only in which
        // helper it calls.
        switch (this.classId) {
            case 0:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                int i = this.thirdX;
                int i2 = this.thirdY;
                return NavigationBarKt.h(this.placeable1, this.startX, this.startY, this.placeable2, this.secondX, this.secondY, this.placeable3, i, i2, placementScope);
            case 1:
                Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope) obj;
                int i3 = this.thirdX;
                int i4 = this.thirdY;
                return NavigationItemKt.g(this.placeable1, this.startX, this.startY, this.placeable2, this.secondX, this.secondY, this.placeable3, i3, i4, placementScope2);
            default:
                Placeable.PlacementScope placementScope3 = (Placeable.PlacementScope) obj;
                int i5 = this.thirdX;
                int i6 = this.thirdY;
                return NavigationRailKt.f(this.placeable1, this.startX, this.startY, this.placeable2, this.secondX, this.secondY, this.placeable3, i5, i6, placementScope3);
        }
    }
}
