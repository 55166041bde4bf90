/*
 * Captures the full argument list of one of two TabRowKt composables so Compose can invoke it
 * again with a Composer and an int. Both branches forward the same fields in the same order, and
 * kind chooses only between h (0) and f (any other value).
 */
package unnamed;

import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowLambda2 implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final long firstValue;
    public final long secondValue;
    public final Function3 slot;
    public final Function2 firstContent;
    public final Function2 secondContent;
    /**
     * changed is the bitmask captured at construction; the int that invoke receives is passed
     * separately as the final argument.
     */
    public final int changed;

    public TabRowLambda2(Modifier modifier, long firstValue, long secondValue, Function3 slot, Function2 firstContent, Function2 secondContent, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.slot = slot;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // No field needs a cast here, since kind alone decides the target and both branches read
        // the same typed fields.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    int intValue = ((Integer) p2).intValue();
                    return TabRowKt.h(modifier, firstValue, secondValue, slot, firstContent, secondContent, changed, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int intValue = ((Integer) p2).intValue();
                    return TabRowKt.f(modifier, firstValue, secondValue, slot, firstContent, secondContent, changed, composer, intValue);
                }
        }
    }
}
