package unnamed;

import androidx.compose.foundation.gestures.DraggableAnchorsConfig;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

/**
 * Forwards its argument, together with a captured value and two flags, to
 * one of two calls chosen by {@link #kind}.
 */
public final class FlagDispatchFunction implements Function1 {

    /** Selects which call {@link #invoke} forwards to. */
    public final int kind;

    public final Object target;

    public final boolean firstFlag;

    public final boolean secondFlag;

    /**
     * Both flags are passed on unchanged, in the same order, to whichever call kind selects.
     */
    public FlagDispatchFunction(Object target, boolean firstFlag, boolean secondFlag, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object p1) {
        // Only kind 0 takes the selection-handle call. Every other value, not just 1, goes to the
        // swipe-to-dismiss call, and target must then be an IntSize.
        if (this.kind != 0) {
            return SwipeToDismissBoxKt.b((IntSize) target, this.firstFlag, this.secondFlag, (DraggableAnchorsConfig) p1);
        } else {
            return AndroidSelectionHandles_androidKt.h((OffsetProvider) target, this.firstFlag, this.secondFlag, (SemanticsPropertyReceiver) p1);
        }
    }
}
