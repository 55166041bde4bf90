/*
 * Turns a LiveSource into a Function1 that passes each incoming value, together with the source,
 * to one of two Transformations helpers: kind 0 uses Transformations.e, and any other kind uses
 * the switchMap helper.
 */
package unnamed;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.Transformations$switchMap$2;

import kotlin.jvm.functions.Function1;

public final class LiveDataMapper implements Function1 {
    public final int kind;
    public final LiveSource source;

    public LiveDataMapper(LiveSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return Transformations.e(this.source, value);
            default:
                return Transformations$switchMap$2.a(this.source, value);
        }
    }
}
