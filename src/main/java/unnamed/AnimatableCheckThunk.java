/*
 * Wraps an Animatable as a no-argument callback that returns a Boolean from one of two SearchBarKt
 * checks, chosen by the kind fixed at construction.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.SearchBarKt;

import kotlin.jvm.functions.Function0;

public final class AnimatableCheckThunk implements Function0 {
    public final int kind;
    public final Animatable animatable;

    public AnimatableCheckThunk(Animatable animatable, int kind) {
        this.kind = kind;
        this.animatable = animatable;
    }

    @Override
    public Object invoke() {
        // Kind 0 selects the first check, and every other value, negatives included, takes the
        // second.
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(SearchBarKt.t(this.animatable));
            default:
                return Boolean.valueOf(SearchBarKt.d(this.animatable));
        }
    }
}
