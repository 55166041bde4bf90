/*
 * A two-argument function, invoked with a Composer and an int of flags, that replays one of two
 * lifecycle effect calls with three stored keys, a LifecycleOwner, a one-argument block and two
 * changed values. Kind 0 leaves the switch through its empty case and calls d; every other kind
 * takes the default branch and calls k.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEffectLambda implements Function2 {
    // Selects which lifecycle effect is recomposed.
    public final int kind;
    /**
     * Named keys by the constructor; they are stored and forwarded as plain Objects, so any type
     * is accepted.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final LifecycleOwner owner;
    public final Function1 block;
    public final int changed;
    public final int changed2;

    public LifecycleEffectLambda(Object firstKey, Object secondKey, Object thirdKey, LifecycleOwner lifecycleOwner,
                                                Function1 function1, int changed, int changed2, int kind) {
        this.kind = kind;
        this.arg1 = firstKey;
        this.arg2 = secondKey;
        this.arg3 = thirdKey;
        this.owner = lifecycleOwner;
        this.block = function1;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer;
        int flags;
        switch (this.kind) {
            default: {
                composer = (Composer)composerArg;
                flags = (Integer)flagsArg;
                return LifecycleEffectKt.k(this.arg1, this.arg2, this.arg3, this.owner, this.block, this.changed, this.changed2, composer, flags);
            }
            case 0: 
        }
        composer = (Composer)composerArg;
        flags = (Integer)flagsArg;
        return LifecycleEffectKt.d(this.arg1, this.arg2, this.arg3, this.owner, this.block, this.changed, this.changed2, composer, flags);
    }
}
