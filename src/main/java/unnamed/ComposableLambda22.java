/*
 * Holds a modifier and a changed-flags value so one of two composable calls can be replayed later
 * through a Function2 that supplies the Composer and an Integer.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ComposableLambda22 implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int changedFlags;

    public ComposableLambda22(Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Kind 0 goes to BoxKt and any other value goes to TimePickerKt; arg1 and arg2 are cast,
        // so other argument types throw ClassCastException.
        switch (kind) {
            case 0:
                return BoxKt.a(modifier, changedFlags, (Composer) arg1, (Integer) arg2);
            default:
                return TimePickerKt.k(modifier, changedFlags, (Composer) arg1, (Integer) arg2);
        }
    }
}
