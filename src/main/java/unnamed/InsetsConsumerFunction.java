/*
 * A one-argument function that passes its stored InsetsConsumingModifierNode and the argument,
 * cast to TraversableNode, to one of two static calls on that node class and returns the result.
 */
package unnamed;

import androidx.compose.foundation.layout.InsetsConsumingModifierNode;
import androidx.compose.ui.node.TraversableNode;

import kotlin.jvm.functions.Function1;

public final class InsetsConsumerFunction implements Function1 {
    // Selects which wrapped call is made.
    public final int kind;
    public final InsetsConsumingModifierNode consumer;

    public InsetsConsumerFunction(InsetsConsumingModifierNode insetsConsumingModifierNode, int kind) {
        this.kind = kind;
        this.consumer = insetsConsumingModifierNode;
    }

    @Override
    public final Object invoke(Object argument) {
        TraversableNode traversableNode;
        Object result;
        switch (this.kind) {
            // Any kind except 0 uses a; kind 0 has an empty case that falls out of the switch to b
            // below. An argument that is not a TraversableNode throws ClassCastException.
            default: {
                traversableNode = (TraversableNode)argument;
                result = InsetsConsumingModifierNode.a(this.consumer, traversableNode);
                return result;
            }
            case 0: 
        }
        traversableNode = (TraversableNode)argument;
        result = InsetsConsumingModifierNode.b(this.consumer, traversableNode);
        return result;
    }
}
