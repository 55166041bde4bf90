/*
 * A three-argument function that passes captured selection settings, plus a Modifier and Composer
 * given at call time, to SelectableKt when kind is 0 or to ToggleableKt otherwise. The callback is
 * stored as the shared Function type and cast inside invoke, so kind 0 needs a Function0 and other
 * kinds need a Function1.
 */
package unnamed;

import androidx.compose.foundation.selection.SelectableKt;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DispatchSelectableFunction3 implements Function3 {

    // Selects which lambda body invoke runs
    public final int kind;

    /**
     * Passed first, ahead of enabled and role, in both branches.
     */
    public final boolean value;

    public final boolean enabled;

    public final Role role;

    // A Function0 for the selectable case, a Function1 for the toggleable case
    public final Function callback;

    public DispatchSelectableFunction3(boolean value, boolean enabled, Role role, Function function, int kind) {
        this.kind = kind;
        this.value = value;
        this.enabled = enabled;
        this.role = role;
        this.callback = function;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                // p1 must be a Modifier, p2 a Composer and p3 a boxed Integer, or the casts throw.
                return SelectableKt.a(this.value, this.enabled, this.role, (Function0) this.callback, (Modifier) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return ToggleableKt.b(this.value, this.enabled, this.role, (Function1) this.callback, (Modifier) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
