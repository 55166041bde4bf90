/*
 * Wraps one of two checkbox calls as a no-argument function, capturing the callback and checked
 * flag so the call can run later.
 */
package unnamed;

import androidx.compose.material3.CheckboxKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CheckboxLambda implements Function0 {
    public final int kind;
    public final boolean checked;
    public final Function1 function;

    public CheckboxLambda(int kind, boolean checked, Function1 function) {
        this.kind = kind;
        this.function = function;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 reaches CheckboxKt.e; any other value, not just 1, goes to CheckboxKt.a with
        // the same two captured values.
        switch (kind) {
            case 0:
                return CheckboxKt.e(function, checked);
            default:
                return CheckboxKt.a(function, checked);
        }
    }
}
