/*
 * Defers work on a captured list until invoke, which picks one of six targets by kind. Kinds 0 and
 * 1 go to carousel state helpers, 2 and 3 to Handshake companion members, and 4 and the default to
 * serializer-cache functions. The list is passed as it is to each target.
 */
package unnamed;

import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.SerializersCacheKt;

import okhttp3.Handshake;

public final class ListSupplier implements Function0 {
    public final int kind;
    /**
     * Captured once at construction and passed to the chosen target on every invoke. This class
     * never reads or changes the list itself.
     */
    public final List items;

    public ListSupplier(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CarouselPagerState.f(this.items);
            case 1:
                return CarouselState.b(this.items);
            case 2:
                Handshake.Companion companion = (Handshake.Companion) null;
                return companion.b(this.items);
            case 3:
                Handshake.Companion otherCompanion = (Handshake.Companion) null;
                return otherCompanion.a(this.items);
            case 4:
                // Kind 4 has its own case. Kind 5 and above, and any negative value, use the call
                // in the default branch.
                return SerializersCacheKt.d(this.items);
            default:
                return SerializersCacheKt.b(this.items);
        }
    }
}
