/*
 * Two-argument composable lambda that captures time picker settings and, on invoke, passes them
 * along with the composer and changed flags to TimePickerKt.v for kind 0 or TimePickerKt.p for
 * kind 1. The two constructors accept the same six values in different parameter orders. Which
 * constructor is used, not the values passed, decides kind.
 */
package unnamed;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TimePickerContentLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final TimePickerColors colors;
    public final int flags;
    public final TimePickerState state;
    public final int minute;
    public final int hour;

    /**
     * Parameter order here is modifier, hour, state, minute, colors, flags, which differs from the
     * second constructor; mixing up the int arguments swaps hour and minute without a compile
     * error.
     */
    public TimePickerContentLambda(Modifier modifier, int hour, TimePickerState state, int minute, TimePickerColors colors, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.hour = hour;
        this.state = state;
        this.minute = minute;
        this.colors = colors;
        this.flags = flags;
    }

    public TimePickerContentLambda(TimePickerState state, Modifier modifier, TimePickerColors colors, int hour, int minute, int flags) {
        this.kind = 1;
        this.state = state;
        this.modifier = modifier;
        this.colors = colors;
        this.hour = hour;
        this.minute = minute;
        this.flags = flags;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object changed) {
        // Both branches pass the fields in the same order: state, modifier, colors, hour, minute,
        // flags, then composer and changed. Only the target helper differs.
        switch(this.kind) {
            case 0: {
                // changed must be a boxed Integer, otherwise the cast throws ClassCastException.
                return TimePickerKt.v(this.state, this.modifier, this.colors, this.hour, this.minute, this.flags, ((Composer) composer), (Integer) changed);
            }
            default: {
                return TimePickerKt.p(this.state, this.modifier, this.colors, this.hour, this.minute, this.flags, ((Composer) composer), (Integer) changed);
            }
        }
    }
}
