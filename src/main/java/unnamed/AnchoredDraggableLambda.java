/*
 * Wraps an AnchoredDraggableState as a no-argument function whose mode picks the static target it
 * is handed to.
 */
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDraggableState;

import kotlin.jvm.functions.Function0;

public final class AnchoredDraggableLambda implements Function0 {
    public final int mode;

    public final AnchoredDraggableState state;

    public AnchoredDraggableLambda(AnchoredDraggableState anchoredDraggableState, int mode) {
        this.mode = mode;
        this.state = anchoredDraggableState;
    }

    @Override
    public final Object invoke() {
        // Only mode 0 reaches AnchoredDraggableState.a; every other value, not just 1, goes to d.
        switch (this.mode) {
            case 0:
                return AnchoredDraggableState.a(this.state);
            default:
                return AnchoredDraggableState.d(this.state);
        }
    }
}
