/*
 * Captures a Recomposer and, on invoke, passes it to Recomposer.e when the selector is 0 or to
 * Recomposer.a otherwise, returning that call's result unchanged.
 */
package unnamed;

import androidx.compose.runtime.Recomposer;

import kotlin.jvm.functions.Function0;

public final class RecomposerThunk implements Function0 {
    public final int selector;
    public final Recomposer arg0;

    public RecomposerThunk(Recomposer arg0, int selector) {
        this.selector = selector;
        this.arg0 = arg0;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return Recomposer.e((Recomposer) arg0);
            default: return Recomposer.a((Recomposer) arg0);
        }
    }
}
