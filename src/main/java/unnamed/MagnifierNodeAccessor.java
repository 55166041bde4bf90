/*
 * Binds a MagnifierNode to one of three static calls on it, chosen by kind: 0 calls a, 1 calls b,
 * and any other value calls c. invoke returns that call's result.
 */
package unnamed;

import androidx.compose.foundation.MagnifierNode;

import kotlin.jvm.functions.Function0;

public final class MagnifierNodeAccessor implements Function0 {
    public final MagnifierNode node;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MagnifierNode.a(this.node);
            case 1:
                return MagnifierNode.b(this.node);
            default:
                return MagnifierNode.c(this.node);
        }
    }

    public MagnifierNodeAccessor(MagnifierNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }
}
