/*
 * Composable lambda that captures a modifier, a thickness, a color and two ints, then forwards
 * them with the Composer and Integer passed to invoke. kind 0, 1 and 2 select DividerKt.e, a and
 * b; kind 3, or any other value, selects ProgressIndicatorKt.t.
 */
package unnamed;

import androidx.compose.material3.DividerKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class DividerLambda implements Function2 {
    public final int kind;

    public final Modifier modifier;

    public final float thickness;

    public final long color;

    public final int index;

    public final int flags;

    /**
     * Shortcut constructor that fixes kind to 3, so it always reaches ProgressIndicatorKt.t. Here
     * color comes before thickness, but in the other constructor it comes after.
     */
    public DividerLambda(Modifier modifier, long color, float thickness, int index, int flags) {
        kind = 3;
        this.modifier = modifier;
        this.color = color;
        this.thickness = thickness;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                // Every branch passes the same five captured values in the same order.
                return DividerKt.e(modifier, thickness, color, index, flags, (Composer) p0, (Integer) p1);
            case 1:
                return DividerKt.a(modifier, thickness, color, index, flags, (Composer) p0, (Integer) p1);
            case 2:
                return DividerKt.b(modifier, thickness, color, index, flags, (Composer) p0, (Integer) p1);
            default:
                return ProgressIndicatorKt.t(modifier, thickness, color, index, flags, (Composer) p0, (Integer) p1);
        }
    }

    public DividerLambda(Modifier modifier, float thickness, long color, int index, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.thickness = thickness;
        this.color = color;
        this.index = index;
        this.flags = flags;
    }
}
