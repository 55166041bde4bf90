/*
 * Captures the arguments of one of three Compose calls so the call can be rerun later as a
 * two-argument function that receives a Composer and an Integer. The kind set in the constructor
 * picks the target in invoke, and content is stored as a general Function and cast to the shape
 * that target needs.
 */
package unnamed;

import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableFunction2 implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final float weight;
    /**
     * Typed loosely because kinds 0 and 1 cast it to Function3 while the default branch casts it
     * to Function2; a content of the wrong shape for its kind fails with ClassCastException only
     * when invoke runs.
     */
    public final Function content;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableFunction2(Modifier modifier, float weight, Function content, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.weight = weight;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Any kind other than 0 or 1, including negatives, reaches the TimePickerKt branch.
        switch (kind) {
            case 0:
                return SegmentedButtonKt.b(modifier, weight, (Function3) content, changedFlags, defaultFlags, (Composer) arg1, (Integer) arg2);
            case 1:
                return SegmentedButtonKt.g(modifier, weight, (Function3) content, changedFlags, defaultFlags, (Composer) arg1, (Integer) arg2);
            default:
                return TimePickerKt.w(modifier, weight, (Function2) content, changedFlags, defaultFlags, (Composer) arg1, (Integer) arg2);
        }
    }
}
