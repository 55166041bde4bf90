/*
 * Wraps one deferred call on a stored source object as a Callable, so it can be handed to anything
 * that runs Callables. kind picks which of five static calls receives the source.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

import coil3.decode.StaticImageDecoderKt;

import com.tencent.mapsdk.internal.dd;

import java.util.concurrent.Callable;

public final class DecoderCallable implements Callable {
    public final int kind;
    public final Object source;

    /**
     * source must have the type that the chosen branch casts it to, for example an
     * AssetFileDescriptor for kind 0. Every kind of 4 or above takes the last branch.
     */
    public DecoderCallable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                // call returns whatever the chosen static call returns, typed only as Object.
                return StaticImageDecoderKt.a((AssetFileDescriptor) source);
            case 1:
                return com.tencent.mapsdk.internal.aw.c((com.tencent.mapsdk.internal.cq) source);
            case 2:
                return dd.a((dd) source);
            case 3:
                return com.tencent.mapsdk.internal.qk.c((com.tencent.mapsdk.internal.qk) source);
            default:
                return com.tencent.mapsdk.internal.sm.a((com.tencent.mapsdk.internal.sm) source);
        }
    }
}
