/*
 * Adapts an androidx Consumer to a ProducerScope. Each accepted value is cast to the type matching
 * d and passed, with the scope, to a static method of the embedded-activity-window-info,
 * overlay-info or split-info-list class.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

import java.util.List;

import kotlinx.coroutines.channels.ProducerScope;

public final class a implements Consumer {
    public final int d;
    public final ProducerScope e;

    public a(ProducerScope producerScope, int i) {
        this.d = i;
        this.e = producerScope;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.d) {
            case 0:
                ActivityEmbeddingController$embeddedActivityWindowInfo$1.b(this.e, (EmbeddedActivityWindowInfo) obj);
                break;
            case 1:
                OverlayController$overlayInfo$1.a(this.e, (OverlayInfo) obj);
                break;
            // Any d other than 0 or 1, negatives included, expects a List.
            default:
                SplitController$splitInfoList$1.b(this.e, (List) obj);
                break;
        }
    }
}
