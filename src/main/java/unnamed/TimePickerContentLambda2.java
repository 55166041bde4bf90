/*
 * Function2 closure over an analog time picker state, modifier, colors, enabled flag and
 * changed/defaults ints. Given a Composer and Integer flags, it forwards everything to
 * TimePickerKt.J for variant 0 or TimePickerKt.I otherwise.
 */
package unnamed;

import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TimePickerContentLambda2 implements Function2 {
    public final int variant;
    public final AnalogTimePickerState state;
    public final Modifier modifier;
    public final TimePickerColors colors;
    /**
     * Forwarded unchanged to whichever TimePickerKt function the variant selects.
     */
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    /**
     * Variant comes last here but is read first by invoke; any value other than 0 selects I.
     */
    public TimePickerContentLambda2(AnalogTimePickerState analogTimePickerState, Modifier modifier, TimePickerColors timePickerColors, boolean enabled, int changed, int defaults, int variant) {
        this.variant = variant;
        this.state = analogTimePickerState;
        this.modifier = modifier;
        this.colors = timePickerColors;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                // p1 and p2 are cast to Composer and Integer; other types throw
                // ClassCastException.
                return TimePickerKt.J(this.state, this.modifier, this.colors, this.enabled, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            default:
                return TimePickerKt.I(this.state, this.modifier, this.colors, this.enabled, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
