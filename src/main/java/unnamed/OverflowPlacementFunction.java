/*
 * Holds two lists and, when invoked with a Placeable.PlacementScope, passes both lists and the
 * scope to OverflowMeasurePolicy.a for kind 0 or to OverflowMeasurePolicy.b for any other kind.
 */
package unnamed;

import androidx.compose.material3.OverflowMeasurePolicy;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OverflowPlacementFunction implements Function1 {
    public final int kind;
    public final ArrayList items;
    public final List values;

    public OverflowPlacementFunction(ArrayList items, ArrayList values, int kind) {
        this.kind = kind;
        // Both lists are stored by reference, not copied, so changes the caller makes after
        // construction are visible at every invoke.
        this.items = items;
        this.values = values;
    }

    @Override
    public final Object invoke(Object value) {
        final int kind = this.kind;
        final List values = this.values;
        final ArrayList items = this.items;
        //@formatter:off
        return switch (kind) {
            case 0 -> OverflowMeasurePolicy.a(items, values, (Placeable.PlacementScope)value);
            default -> OverflowMeasurePolicy.b(items, values, (Placeable.PlacementScope)value);
        };
        //@formatter:on
    }
}
