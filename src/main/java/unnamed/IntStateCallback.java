/*
 * Binds one MutableIntState to a Function1 and, based on the kind fixed at construction, forwards
 * the state and the argument to one of four handlers. Kinds 0 to 2 expect an IntSize argument, and
 * any other kind unboxes an Integer.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.unit.IntSize;

import com.ixrilia.android.feature.session.SessionScreenKt;

import kotlin.jvm.functions.Function1;

public final class IntStateCallback implements Function1 {
    public final int kind;
    public final MutableIntState state;

    public IntStateCallback(MutableIntState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        final int kind = this.kind;
        final MutableIntState state = this.state;
        //@formatter:off
        return switch (kind) {
            case 0 -> NavigationBarKt.a(state, (IntSize)value);
            case 1 -> NavigationItemKt.i(state, (IntSize)value);
            case 2 -> NavigationItemKt.n(state, (IntSize)value);
            // Kind 3 and any unlisted value land here; invoke(7) calls updateIntState(state, 7),
            // and a null argument throws NullPointerException on unboxing.
            default -> SessionScreenKt.updateIntState(state, ((Integer)value).intValue());
        };
        //@formatter:on
    }
}
