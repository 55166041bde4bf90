/*
 * Function1 that forwards one pointer callback to a captured TextDragObserver through one of three
 * library helpers chosen by caseIndex.
 */
package unnamed;

import androidx.compose.foundation.text.LongPressTextDragObserverKt;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.selection.SelectionGesturesKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function1;

public final class TextDragDispatcher implements Function1 {
    public final int caseIndex;
    /**
     * Shared by all three paths; each call receives the same observer.
     */
    public final TextDragObserver observer;

    public TextDragDispatcher(TextDragObserver textDragObserver, int caseIndex) {
        this.caseIndex = caseIndex;
        this.observer = textDragObserver;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int caseIndex = this.caseIndex;
        TextDragObserver textDragObserver = this.observer;
        // Case 0 expects an Offset argument, while case 1 and every other value expect a
        // PointerInputChange, so the argument type must match the chosen index or the cast throws.
        switch (caseIndex) {
            case 0:
                return LongPressTextDragObserverKt.c(textDragObserver, (Offset) argument);
            case 1:
                return SelectionGesturesKt.b(textDragObserver, (PointerInputChange) argument);
            default:
                return SelectionGesturesKt.d(textDragObserver, (PointerInputChange) argument);
        }
    }
}
