/*
 * Captures the state of a text field selection drag so each pointer event, given as a
 * PointerInputChange and an Offset, can be forwarded to TextFieldSelectionState.g with the two
 * drag positions, the handle and the start-handle flag.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function2;

public final class TextSelectionDragHandler implements Function2 {
    public final DragPosition startPosition;
    public final TextFieldSelectionState selectionState;
    public final Handle startHandle;
    public final DragPosition endPosition;
    public final boolean isStartHandle;

    public TextSelectionDragHandler(DragPosition startPosition, DragPosition endPosition, Handle startHandle, TextFieldSelectionState selectionState, boolean isStartHandle) {
        this.startPosition = startPosition;
        this.selectionState = selectionState;
        this.startHandle = startHandle;
        this.endPosition = endPosition;
        this.isStartHandle = isStartHandle;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        PointerInputChange change = (PointerInputChange) arg1;
        Offset offset = (Offset) arg2;
        // The five captured values come first and the two event values last; endPosition is passed
        // fourth although it is the constructor's second argument, so the constructor and this
        // call must stay in step.
        return TextFieldSelectionState.g(startPosition, selectionState, startHandle, endPosition, isStartHandle, change, offset);
    }
}
