/*
 * Wraps one text-field semantics node as a no-argument function. classId picks which static
 * accessor on the node's class runs when the function is invoked.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;

import kotlin.jvm.functions.Function0;

public final class CoreTextFieldSemanticsGetter implements Function0 {
    /**
     * Picks the branch in invoke. Values 0 to 6 each have their own case, and every other value
     * falls to the default.
     */
    public final int classId;
    public final CoreTextFieldSemanticsModifierNode node;

    public CoreTextFieldSemanticsGetter(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode, int i) {
        this.classId = i;
        this.node = coreTextFieldSemanticsModifierNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode = this.node;
        switch (this.classId) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.g(coreTextFieldSemanticsModifierNode);
            case 1:
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.a(coreTextFieldSemanticsModifierNode));
            case 2:
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.j(coreTextFieldSemanticsModifierNode));
            case 3:
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.h(coreTextFieldSemanticsModifierNode));
            case 4:
                return CoreTextFieldSemanticsModifierNode.m(coreTextFieldSemanticsModifierNode);
            case 5:
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.i(coreTextFieldSemanticsModifierNode));
            case 6:
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.f(coreTextFieldSemanticsModifierNode));
            default:
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.k(coreTextFieldSemanticsModifierNode));
        }
    }
}
