/*
 * Defers a call on a TextFieldDecoratorModifierNode with a captured int: invoking it returns
 * TextFieldDecoratorModifierNode.q for kind 0 and TextFieldDecoratorModifierNode.y for any other
 * kind, each given the node and the int.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;

import kotlin.jvm.functions.Function0;

public final class TextFieldDecoratorThunk implements Function0 {
    public final TextFieldDecoratorModifierNode node;
    public final int value;
    public final int kind;

    public TextFieldDecoratorThunk(TextFieldDecoratorModifierNode node, int value, int kind) {
        this.kind = kind;
        this.node = node;
        this.value = value;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return TextFieldDecoratorModifierNode.q(this.node, this.value);
            default:
                return TextFieldDecoratorModifierNode.y(this.node, this.value);
        }
    }
}
