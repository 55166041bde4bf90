/*
 * Holds a RangeSliderState in a one-argument function and forwards it, with the call argument, to
 * one of three targets chosen by mode.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class RangeSliderCallback implements Function1 {
    public final int mode;
    public final RangeSliderState state;

    public RangeSliderCallback(RangeSliderState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 expects a Boolean argument, while mode 1 and every other mode expect an IntSize.
        // An argument of the wrong kind fails with ClassCastException.
        switch (this.mode) {
            case 0:
                return RangeSliderState.a(this.state, (Boolean) obj);
            case 1:
                return SliderKt.o(this.state, (IntSize) obj);
            default:
                return SliderKt.v(this.state, (IntSize) obj);
        }
    }
}
