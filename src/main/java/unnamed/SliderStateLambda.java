/*
 * Adapts a slider state factory into a one-argument function that takes a List. invoke passes the
 * stored finish callback, the value range and that list to a companion function. Variant 0 uses
 * the companion of RangeSliderState, and any other variant uses the companion of SliderState.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderStateLambda implements Function1 {
    public final int variant;
    public final Function0 onFinished;
    public final ClosedFloatingPointRange valueRange;

    public SliderStateLambda(Function0 onFinished, ClosedFloatingPointRange closedFloatingPointRange, int variant) {
        this.variant = variant;
        this.onFinished = onFinished;
        this.valueRange = closedFloatingPointRange;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The argument must be a List, or the cast fails before the companion is reached.
                return ((RangeSliderState.Companion) null).a(this.onFinished, this.valueRange, (List) obj);
            default:
                return ((SliderState.Companion) null).a(this.onFinished, this.valueRange, (List) obj);
        }
    }
}
