/*
 * Adapts one of two calls to a three-argument function. Kind 0 forwards to
 * AndroidSelectionHandles_androidKt.f with a Modifier, Composer and Integer; any other kind
 * forwards to SegmentedButtonKt.d with a MeasureScope, Measurable and Constraints.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SelectableLambda implements Function3 {
    public final int kind;
    /**
     * Typed as Object because kind 0 casts it to Function0 and other kinds to State; a value of
     * the wrong type for its kind fails only when invoke runs.
     */
    public final Object value;
    public final boolean flag;

    public SelectableLambda(int kind, boolean flag, Object value) {
        this.kind = kind;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (kind) {
            case 0:
                return AndroidSelectionHandles_androidKt.f((Function0) value, flag, (Modifier) arg1, (Composer) arg2, (Integer) arg3);
            default:
                return SegmentedButtonKt.d((State) value, flag, (MeasureScope) arg1, (Measurable) arg2, (Constraints) arg3);
        }
    }
}
