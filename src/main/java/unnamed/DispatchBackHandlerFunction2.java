/*
 * A two-argument function that passes its captured back-handler settings, plus the Composer and
 * int given to invoke, to one of two library functions chosen by kind.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.material3.internal.BackHandler_androidKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchBackHandlerFunction2 implements Function2 {

    // Selects which lambda body invoke runs
    public final int kind;

    public final boolean enabled;

    public final Function0 onBack;

    /**
     * Passed through unchanged, like defaults, to whichever branch runs.
     */
    public final int changed;

    public final int defaults;

    public DispatchBackHandlerFunction2(boolean enabled, Function0 onBack, int changed, int defaults, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onBack = onBack;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // p1 must be a Composer and p2 a boxed Integer, or the casts throw. Kind 0 calls
                // BackHandlerKt, and any other value calls BackHandler_androidKt.
                return BackHandlerKt.a(this.enabled, this.onBack, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            default:
                return BackHandler_androidKt.b(this.enabled, this.onBack, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
