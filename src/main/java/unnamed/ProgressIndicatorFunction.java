/*
 * Holds the arguments for one of three progress-indicator calls and replays them when used as a
 * two-argument composable callback. Each constructor fixes variant. invoke switches on variant to
 * pick ProgressIndicatorKt.g, i or d, passing the stored values plus the Composer and Integer it
 * receives. The three constructors take the same seven types in different orders, so Java's choice
 * of constructor, and with it the call that runs, depends only on argument order.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorFunction implements Function2 {
    /**
     * Set only by the constructors. The (Modifier, long, long, int, float, ...) constructor sets
     * 0, the float-first one sets 1, and the (Modifier, long, float, ...) one sets 2, which
     * reaches the default branch.
     */
    public final int variant;
    public final long color;
    public final float progress;
    public final Modifier modifier;
    public final long trackColor;
    public final int strokeCap;
    public final int changed;
    public final int defaults;

    public ProgressIndicatorFunction(float progress, Modifier modifier, long color, long trackColor, int strokeCap, int changed, int defaults) {
        this.variant = 1;
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The Integer is unboxed in every branch, so a null second argument throws
                // NullPointerException whatever the variant.
                int intValue = ((Integer) obj2).intValue();
                return ProgressIndicatorKt.g(this.progress, this.modifier, this.color, this.trackColor, this.strokeCap, this.changed, this.defaults, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ProgressIndicatorKt.i(this.progress, this.modifier, this.color, this.trackColor, this.strokeCap, this.changed, this.defaults, composer2, intValue2);
            // Only variant 2 can arrive here, since no constructor stores any value other than 0,
            // 1 or 2.
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return ProgressIndicatorKt.d(this.progress, this.modifier, this.color, this.trackColor, this.strokeCap, this.changed, this.defaults, composer3, intValue3);
        }
    }

    public ProgressIndicatorFunction(Modifier modifier, long color, long trackColor, int strokeCap, float progress, int changed, int defaults) {
        this.variant = 0;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.progress = progress;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ProgressIndicatorFunction(Modifier modifier, long color, float progress, long trackColor, int strokeCap, int changed, int defaults) {
        this.variant = 2;
        this.modifier = modifier;
        this.color = color;
        this.progress = progress;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changed = changed;
        this.defaults = defaults;
    }
}
