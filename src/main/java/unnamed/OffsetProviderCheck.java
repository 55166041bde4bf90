/*
 * Wraps one OffsetProvider so that a selection-handle helper can be called later with no
 * arguments. Selector 0 calls AndroidSelectionHandles_androidKt.i, any other value calls a, and
 * the result is returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;

import kotlin.jvm.functions.Function0;

public final class OffsetProviderCheck implements Function0 {
    public final int selector;
    public final OffsetProvider arg0;

    public OffsetProviderCheck(OffsetProvider arg0, int selector) {
        this.selector = selector;
        this.arg0 = arg0;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return AndroidSelectionHandles_androidKt.i((OffsetProvider) arg0);
            default: return AndroidSelectionHandles_androidKt.a((OffsetProvider) arg0);
        }
    }
}
