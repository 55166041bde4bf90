/*
 * Adapts six composable helper calls to the two-argument Function2 form that a caller invokes with
 * a Composer and an Integer, so one class can stand in for several lambdas. The constructor
 * captures two objects and an int, and kind picks which helper receives them. invoke appends the
 * caller's Composer and Integer to the captured values. Kinds 0 to 4 each map to one helper, and
 * any other value falls through to Transition.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.TabKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaFunction2 implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * The argument order differs from the field order: the third parameter is stored as flags and
     * the fourth as kind. Swapping them silently selects a different helper.
     */
    public ComposableLambdaFunction2(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.second;
        int i2 = this.flags;
        Object obj4 = this.first;
        // Every branch passes first, second, flags, then the caller's Composer and Integer, in
        // that order. If the captured objects do not match the chosen kind, the casts throw
        // ClassCastException.
        switch (i) {
            case 0: {
                return SearchBarKt.c((InteractionSource) obj4, (Function0) obj3, i2, (Composer) obj, (Integer) obj2);
            }
            case 1: {
                return SheetDefaultsKt.d((ColumnScope) obj4, (Function2) obj3, i2, (Composer) obj, (Integer) obj2);
            }
            case 2: {
                return TabKt.b((Function2) obj4, (Function2) obj3, i2, (Composer) obj, (Integer) obj2);
            }
            case 3: {
                return TextKt.d((TextStyle) obj4, (Function2) obj3, i2, (Composer) obj, (Integer) obj2);
            }
            case 4: {
                return ToggleableAppBarItem.a((ToggleableAppBarItem) obj4, (AppBarMenuState) obj3, i2, (Composer) obj,
                        (Integer) obj2);
            }
            default: {
                // The second object is passed uncast here, because Transition.a takes it as a
                // plain Object.
                return Transition.a((Transition) obj4, obj3, i2, (Composer) obj, (Integer) obj2);
            }
        }
    }
}
