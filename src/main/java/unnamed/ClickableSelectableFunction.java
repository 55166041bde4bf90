/*
 * One-argument function that passes its argument, together with the captured MapCallback, to one
 * of two library helpers chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.text.selection.SelectableInfo;
import androidx.compose.foundation.text.selection.SelectionLayoutKt;
import androidx.compose.ui.node.TraversableNode;

import kotlin.jvm.functions.Function1;

public final class ClickableSelectableFunction implements Function1 {
    public final int kind;
    public final MapCallback state;

    public ClickableSelectableFunction(MapCallback state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kind 0 expects a TraversableNode and any other kind expects a SelectableInfo; an
        // argument of the other type fails the cast with ClassCastException.
        switch(this.kind) {
            case 0: return ClickableKt.b(this.state, (TraversableNode) arg);
            default: return SelectionLayoutKt.a(this.state, (SelectableInfo) arg);
        }
    }
}
