/*
 * A zero-argument function that forwards its stored FloatProducer to one of three calls chosen by
 * kind: 0 goes to OutlinedTextFieldKt, 1 to PullToRefreshKt, and any other value to TextFieldKt.
 * The result is returned unchanged, and the same producer instance is passed on every invoke.
 */
package unnamed;

import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;

import kotlin.jvm.functions.Function0;

public final class FloatProducerSupplier implements Function0 {
    // Selects which wrapped call is made.
    public final int kind;
    public final FloatProducer producer;

    public FloatProducerSupplier(FloatProducer floatProducer, int kind) {
        this.kind = kind;
        this.producer = floatProducer;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0: {
                result = OutlinedTextFieldKt.b(this.producer);
                return result;
            }
            case 1: {
                result = PullToRefreshKt.c(this.producer);
                return result;
            }
        }
        // Every kind other than 0 and 1, including negatives, lands here.
        result = TextFieldKt.a(this.producer);
        return result;
    }
}
