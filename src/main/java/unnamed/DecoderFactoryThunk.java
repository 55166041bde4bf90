/*
 * Deferred call that hands the captured Coil Decoder.Factory to one of three helpers. Kind 0
 * selects ComponentRegistry.Builder.c, kind 1 selects ComponentRegistry.Builder.b and any other
 * kind selects UtilsKt.b.
 */
package unnamed;

import coil3.ComponentRegistry;
import coil3.decode.Decoder;
import coil3.util.UtilsKt;

import kotlin.jvm.functions.Function0;

public final class DecoderFactoryThunk implements Function0 {
    public final int kind;
    public final Decoder.Factory factory;

    public DecoderFactoryThunk(Decoder.Factory factory, int kind) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public final Object invoke() {
        // The helper runs on every invoke; its result is not stored.
        switch(this.kind) {
            case 0: return ComponentRegistry.Builder.c(this.factory);
            case 1: return ComponentRegistry.Builder.b(this.factory);
            default: return UtilsKt.b(this.factory);
        }
    }
}
