/*
 * Composable callback over a time picker state, modifier and colors; when called with a Composer
 * and a boxed int it forwards those, the stored flags and the unboxed int to one of three
 * TimePickerKt functions chosen by variant.
 */
package unnamed;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TimePickerLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final TimePickerColors colors;
    public final int flags;
    public final TimePickerState state;

    /**
     * Always variant 1; colors comes before the state here, the reverse of the other constructor's
     * parameter order.
     */
    public TimePickerLambda(Modifier modifier, TimePickerColors timePickerColors, TimePickerState timePickerState, int i) {
        this.variant = 1;
        this.modifier = modifier;
        this.colors = timePickerColors;
        this.state = timePickerState;
        this.flags = i;
    }

    /**
     * Takes the variant explicitly, so it can reach any of the three branches, including the one
     * the other constructor fixes.
     */
    public TimePickerLambda(Modifier modifier, TimePickerState timePickerState, TimePickerColors timePickerColors, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.state = timePickerState;
        this.colors = timePickerColors;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return TimePickerKt.K(this.state, this.modifier, this.colors, (Composer) obj, this.flags, ((Integer) obj2).intValue());
            case 1:
                return TimePickerKt.i(this.state, this.modifier, this.colors, (Composer) obj, this.flags, ((Integer) obj2).intValue());
            default:
                return TimePickerKt.e(this.state, this.modifier, this.colors, (Composer) obj, this.flags, ((Integer) obj2).intValue());
        }
    }
}
