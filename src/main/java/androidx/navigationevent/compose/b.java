/*
 * Zero-argument callback whose int d selects one of four static ComposeNavigationEventHandler
 * methods: 0 calls d, 1 calls c, 2 calls a, and every other value calls b.
 */
package androidx.navigationevent.compose;

import kotlin.jvm.functions.Function0;

public final class b implements Function0 {
    public final int d;

    public b(int i) {
        this.d = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return switch (this.d) {
            case 0 -> ComposeNavigationEventHandler.d();
            case 1 -> ComposeNavigationEventHandler.c();
            case 2 -> ComposeNavigationEventHandler.a();
            default -> ComposeNavigationEventHandler.b();
        };
    }
}
