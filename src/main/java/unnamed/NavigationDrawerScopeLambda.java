/*
 * Stores a FloatProducer, an offset and a flag, and applies them to a GraphicsLayerScope given at
 * call time. The mode chooses which of two NavigationDrawerKt targets receives them.
 */
package unnamed;

import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class NavigationDrawerScopeLambda implements Function1 {
    public final int mode;
    public final FloatProducer producer;
    public final float offset;
    public final boolean reversed;

    public NavigationDrawerScopeLambda(FloatProducer producer, float offset, boolean reversed, int mode) {
        this.mode = mode;
        this.producer = producer;
        this.offset = offset;
        this.reversed = reversed;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 goes to NavigationDrawerKt.e and every other value to f. Both receive the same
        // three stored values in the same order, followed by the cast scope.
        switch (this.mode) {
            case 0:
                GraphicsLayerScope scope = (GraphicsLayerScope) obj;
                return NavigationDrawerKt.e(this.producer, this.offset, this.reversed, scope);
            default:
                GraphicsLayerScope scope2 = (GraphicsLayerScope) obj;
                return NavigationDrawerKt.f(this.producer, this.offset, this.reversed, scope2);
        }
    }
}
