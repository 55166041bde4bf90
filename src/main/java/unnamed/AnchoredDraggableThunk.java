/*
 * Adapts an AnchoredDraggableState into a no-argument function. invoke passes the stored state to
 * one of three static functions, chosen by the kind fixed at construction. Kinds 0 and 1 are
 * mapped explicitly, and every other value takes the last branch.
 */
package unnamed;

import androidx.compose.material3.internal.AnchoredDraggableState;

import kotlin.jvm.functions.Function0;

public final class AnchoredDraggableThunk implements Function0 {
    public final int kind;
    public final AnchoredDraggableState state;

    public AnchoredDraggableThunk(AnchoredDraggableState anchoredDraggableState, int i) {
        this.kind = i;
        this.state = anchoredDraggableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AnchoredDraggableState.a(this.state);
            case 1:
                return AnchoredDraggableState.f(this.state);
            default:
                return AnchoredDraggableState.c(this.state);
        }
    }
}
