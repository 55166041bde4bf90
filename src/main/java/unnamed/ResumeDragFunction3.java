/*
 * Binds a Function1 callback and exposes it as a three-argument function. Kind 0 forwards the
 * callback with a Throwable, a value and a CoroutineContext. Every other kind forwards it with two
 * PointerInputChange values and an Offset.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ResumeDragFunction3 implements Function3 {
    public final int kind;
    public final Function1 callback;

    public ResumeDragFunction3(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        Function1 callback = this.callback;
        switch (kind) {
            case 0:
                // second is passed on without a cast, so any value, including null, reaches the
                // target.
                return CancellableContinuationImpl.a(callback, (Throwable) first, second, (CoroutineContext) third);
            default:
                return DragGestureDetectorKt.o(callback, (PointerInputChange) first, (PointerInputChange) second, (Offset) third);
        }
    }
}
