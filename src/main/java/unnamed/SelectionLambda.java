/*
 * A Function1 that routes one-argument callbacks to a shared SelectionManager, with kind choosing
 * both the entry point and the cast applied to the argument. Kind 0 builds the selection
 * container's disposable effect. Kinds 1, 2 and 8 take a Long, 3 and 6 take a LayoutCoordinates, 4
 * takes a FocusState, 5 takes a Boolean and 7 takes a Selection.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class SelectionLambda implements Function1 {
    public final int kind;
    public final SelectionManager manager;

    public SelectionLambda(SelectionManager selectionManager, int i) {
        this.kind = i;
        this.manager = selectionManager;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        SelectionManager selectionManager = this.manager;
        // Every kind outside 0 to 7 reaches SelectionManager.d with a Long cast, so an unknown
        // kind given a non-Long argument throws ClassCastException.
        switch (kind) {
            case 0:
                return SelectionContainerKt.a(selectionManager, (DisposableEffectScope) obj);
            case 1:
                return SelectionManager.e(selectionManager, (Long) obj);
            case 2:
                return SelectionManager.h(selectionManager, (Long) obj);
            case 3:
                return SelectionManager.g(selectionManager, (LayoutCoordinates) obj);
            case 4:
                return SelectionManager.n(selectionManager, (FocusState) obj);
            case 5:
                return SelectionManager.o(selectionManager, (Boolean) obj);
            case 6:
                return SelectionManager.f(selectionManager, (LayoutCoordinates) obj);
            case 7:
                return SelectionManager.m(selectionManager, (Selection) obj);
            default:
                return SelectionManager.d(selectionManager, (Long) obj);
        }
    }
}
