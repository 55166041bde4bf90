/*
 * Predicate-style callback over a float: it holds a closed range and a range slider state, unboxes
 * its Float argument and returns, boxed, the boolean from one of two SliderKt functions chosen by
 * variant.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class RangeSliderChangeLambda implements Function1 {
    public final int variant;
    public final RangeSliderState state;
    public final ClosedFloatingPointRange range;

    public RangeSliderChangeLambda(ClosedFloatingPointRange closedFloatingPointRange, RangeSliderState rangeSliderState, int i) {
        this.variant = i;
        this.range = closedFloatingPointRange;
        this.state = rangeSliderState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        ClosedFloatingPointRange closedFloatingPointRange = this.range;
        RangeSliderState rangeSliderState = this.state;
        // Unboxed before the switch, so a null or non-Float argument fails in both variants before
        // either function runs.
        float floatValue = ((Float) obj).floatValue();
        switch (i) {
            case 0:
                return Boolean.valueOf(SliderKt.x(closedFloatingPointRange, rangeSliderState, floatValue));
            default:
                return Boolean.valueOf(SliderKt.m(closedFloatingPointRange, rangeSliderState, floatValue));
        }
    }
}
