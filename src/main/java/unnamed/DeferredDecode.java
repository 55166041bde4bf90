/*
 * Defers a tagged-decoder call until invoke by capturing the decoder, the deserialization strategy
 * and a value, so the decode runs only when this Function0 is called.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.internal.TaggedDecoder;

public final class DeferredDecode implements Function0 {
    public final int kind;
    public final TaggedDecoder decoder;
    public final DeserializationStrategy strategy;
    public final Object value;

    public DeferredDecode(TaggedDecoder decoder, DeserializationStrategy strategy, Object value, int kind) {
        this.kind = kind;
        this.decoder = decoder;
        this.strategy = strategy;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls TaggedDecoder.b and every other kind calls TaggedDecoder.a, each with the
        // same three captured arguments.
        switch (kind) {
            case 0:
                return TaggedDecoder.b(decoder, strategy, value);
            default:
                return TaggedDecoder.a(decoder, strategy, value);
        }
    }
}
