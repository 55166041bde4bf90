/*
 * Adapts a captured Function2 into a Comparator, sending each comparison to one of two helpers
 * chosen by kind. Kind 0 requires the function to be a SelectableComparison and casts it on every
 * call. Any other kind passes the function to SemanticsSortKt.a unchanged.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.ui.semantics.SemanticsSortKt;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class SortComparator implements Comparator {
    public final int kind;
    public final Function2 function;

    public SortComparator(int kind, Function2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        int kind = this.kind;
        Function2 comparer = this.function;
        switch (kind) {
            case 0: {
                // A function that is not a SelectableComparison throws ClassCastException here, at
                // compare time rather than at construction.
                return SelectionRegistrarImpl.b((SelectableComparison) comparer, o1, o2);
            }
            default: {
                return SemanticsSortKt.a(comparer, o1, o2);
            }
        }
    }
}
