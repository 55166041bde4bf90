/*
 * Replays a navigation event handler call inside composition: the constructor captures the state,
 * enabled flag, two callbacks and two ints, and invoke appends the Composer and unboxed int it
 * receives before calling the function chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigationevent.compose.NavigationEventHandlerKt;
import androidx.navigationevent.compose.NavigationEventState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavEventHandlerThunk implements Function2 {
    public final int kind;
    public final NavigationEventState state;
    public final boolean enabled;
    public final Function0 onBack;
    public final Function0 onForward;
    public final int flagsA;
    public final int flagsB;

    /**
     * Arguments are passed on positionally in constructor order, so swapping flagsA and flagsB or
     * the two callbacks changes what the target receives without any compile error.
     */
    public NavEventHandlerThunk(NavigationEventState state, boolean enabled, Function0 onBack, Function0 onForward, int flagsA, int flagsB, int kind) {
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
        this.onBack = onBack;
        this.onForward = onForward;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        // Kind 0 calls b; every other kind calls g with identical arguments.
        switch (kind) {
            case 0:
                return NavigationEventHandlerKt.b(
                    state,
                    enabled,
                    onBack,
                    onForward,
                    flagsA,
                    flagsB,
                    (Composer) arg0,
                    (int) (Integer) arg1
                );
            default:
                return NavigationEventHandlerKt.g(
                    state,
                    enabled,
                    onBack,
                    onForward,
                    flagsA,
                    flagsB,
                    (Composer) arg0,
                    (int) (Integer) arg1
                );
        }
    }
}
