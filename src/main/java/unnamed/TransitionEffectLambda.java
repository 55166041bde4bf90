/*
 * Function1 used with a DisposableEffectScope: it passes the captured Transition and that scope to
 * TransitionKt.e when variant is 0 and TransitionKt.g otherwise, returning whatever that call
 * returns.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

public final class TransitionEffectLambda implements Function1 {
    public final int variant;
    public final Transition transition;

    public TransitionEffectLambda(Transition transition, int variant) {
        this.variant = variant;
        this.transition = transition;
    }

    @Override
    public final Object invoke(Object p1) {
        int variant = this.variant;
        Transition transition = this.transition;
        // The cast happens before the switch, so a wrong argument type fails for either variant.
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope) p1;
        switch (variant) {
            case 0:
                return TransitionKt.e(transition, disposableEffectScope);
            default:
                return TransitionKt.g(transition, disposableEffectScope);
        }
    }
}
