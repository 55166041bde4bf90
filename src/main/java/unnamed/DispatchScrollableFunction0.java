/*
 * A no-argument function that passes its captured ScrollableNode to one of two static
 * ScrollableNode methods and returns that method's result. Kind 0 selects d, and any other value
 * selects b.
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollableNode;

import kotlin.jvm.functions.Function0;

public final class DispatchScrollableFunction0 implements Function0 {

    // Selects which lambda body invoke runs
    public final int kind;

    public final ScrollableNode node;

    public DispatchScrollableFunction0(ScrollableNode scrollableNode, int kind) {
        this.kind = kind;
        this.node = scrollableNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ScrollableNode.d(this.node);
            default:
                return ScrollableNode.b(this.node);
        }
    }
}
