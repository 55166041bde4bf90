/*
 * Function2 closure for composable calls holding a context menu state, two callbacks, a modifier
 * and the changed and defaults ints. invoke forwards them, with the Composer and Integer flags it
 * receives, to ContextMenuAreaKt.d when variant is 0 or ContextMenuAreaKt.b for any other value.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextMenuAreaLambda implements Function2 {
    /**
     * Chosen at construction and fixed; selects which of the two targets invoke calls.
     */
    public final int variant;
    public final ContextMenuState state;
    public final Function0 function0;
    public final Modifier modifier;
    public final Function1 function1;
    public final int changed;
    public final int defaults;

    public ContextMenuAreaLambda(ContextMenuState contextMenuState, Function0 function0, Modifier modifier, Function1 function1, int changed, int defaults, int variant) {
        this.variant = variant;
        this.state = contextMenuState;
        this.function0 = function0;
        this.modifier = modifier;
        this.function1 = function1;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                // p1 must be a Composer and p2 an Integer, or the casts throw ClassCastException.
                return ContextMenuAreaKt.d(this.state, this.function0, this.modifier, this.function1, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            default:
                return ContextMenuAreaKt.b(this.state, this.function0, this.modifier, this.function1, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
