/*
 * Defers a call on one captured long until invoke: kind 0 sends it to
 * ContextMenuPopupPositionProvider.a and any other kind to MemoryCache.Builder.a, returning that
 * call's result.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider;

import coil3.memory.MemoryCache;

import kotlin.jvm.functions.Function0;

public final class PositionProviderLambda implements Function0 {
    public final int kind;
    /**
     * A primitive long, so the captured value can never be null.
     */
    public final long value;

    public PositionProviderLambda(long value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        long value = this.value;
        switch (kind) {
            case 0:
                return ContextMenuPopupPositionProvider.a(value);
            default:
                return MemoryCache.Builder.a(value);
        }
    }
}
