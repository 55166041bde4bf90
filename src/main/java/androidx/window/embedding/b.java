/*
 * Zero-argument callback that pairs a controller with one of the Consumer adapters from class a. d
 * selects which controller type e is cast to and which static method receives both.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

import kotlin.jvm.functions.Function0;

public final class b implements Function0 {
    public final int d;
    public final Object e;
    public final Consumer f;

    public b(Object obj, Consumer consumer, int i) {
        this.d = i;
        this.e = obj;
        this.f = consumer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return switch (this.d) {
            // f is declared as Consumer but is cast to class a in every branch, so callers must
            // pass an instance of a.
            case 0 -> ActivityEmbeddingController$embeddedActivityWindowInfo$1.a((ActivityEmbeddingController) this.e, (a) this.f);
            case 1 -> OverlayController$overlayInfo$1.b((OverlayController) this.e, (a) this.f);
            default -> SplitController$splitInfoList$1.a((SplitController) this.e, (a) this.f);
        };
    }
}
