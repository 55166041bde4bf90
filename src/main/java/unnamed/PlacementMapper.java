/*
 * Applies a captured list either as pager placement, casting the argument to a PlacementScope for
 * kind 0, or to the sequence-minus helper with the argument untouched for any other kind.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt___SequencesKt$minus$4;

public final class PlacementMapper implements Function1 {
    public final int kind;
    public final List items;

    public PlacementMapper(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object param1) {
        switch (kind) {
            case 0:
                return PagerMeasureKt.e(items, (Placeable.PlacementScope) param1);
            default:
                return SequencesKt___SequencesKt$minus$4.a(items, param1);
        }
    }
}
