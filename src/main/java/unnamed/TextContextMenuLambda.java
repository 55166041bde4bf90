/*
 * Function2 closure holding two ints and a long that, given a Composer and Integer flags, calls
 * DefaultTextContextMenuDropdownProvider_androidKt.l for variant 0 or .a otherwise.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextContextMenuLambda implements Function2 {
    public final int variant;
    public final int firstInt;
    public final long longValue;
    public final int changed;

    /**
     * Constructor order (firstInt, changed, variant, longValue) differs from the order passed on:
     * firstInt, longValue, changed.
     */
    public TextContextMenuLambda(int firstInt, int changed, int variant, long longValue) {
        this.variant = variant;
        this.firstInt = firstInt;
        this.longValue = longValue;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                // The captured changed value and the caller's flags are both forwarded.
                return DefaultTextContextMenuDropdownProvider_androidKt.l(this.firstInt, this.longValue, this.changed, (Composer) p1, ((Integer) p2).intValue());
            default:
                return DefaultTextContextMenuDropdownProvider_androidKt.a(this.firstInt, this.longValue, this.changed, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
