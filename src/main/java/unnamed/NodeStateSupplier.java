/*
 * Reads or computes a value from a TextFieldDecoratorModifierNode whenever invoked, choosing one
 * of twelve static methods of that node class by kind. The node is captured once and passed to
 * whichever method the kind selects. Nothing is cached, so each invoke calls that method again.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;

import kotlin.jvm.functions.Function0;

public final class NodeStateSupplier implements Function0 {
    /**
     * Values 0 to 10 select an explicit case. Any other value, including a negative one, uses the
     * method in the default branch.
     */
    public final int kind;
    /**
     * Held for the lifetime of this supplier and passed as the only argument to the selected
     * method.
     */
    public final TextFieldDecoratorModifierNode node;

    public NodeStateSupplier(TextFieldDecoratorModifierNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextFieldDecoratorModifierNode.j(this.node);
            case 1:
                return TextFieldDecoratorModifierNode.r(this.node);
            case 2:
                return TextFieldDecoratorModifierNode.z(this.node);
            case 3:
                return TextFieldDecoratorModifierNode.a(this.node);
            case 4:
                return TextFieldDecoratorModifierNode.p(this.node);
            case 5:
                return TextFieldDecoratorModifierNode.t(this.node);
            case 6:
                return TextFieldDecoratorModifierNode.m(this.node);
            case 7:
                return TextFieldDecoratorModifierNode.i(this.node);
            case 8:
                return TextFieldDecoratorModifierNode.f(this.node);
            case 9:
                return TextFieldDecoratorModifierNode.s(this.node);
            case 10:
                return TextFieldDecoratorModifierNode.o(this.node);
            default:
                return TextFieldDecoratorModifierNode.k(this.node);
        }
    }
}
