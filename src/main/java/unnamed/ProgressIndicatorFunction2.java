/*
 * Captures the arguments of a progress-indicator composable call so it can be replayed as a
 * Function2 that takes a Composer and an Integer. Two constructors, told apart by parameter order,
 * set kind to 0 or 1. invoke calls ProgressIndicatorKt.r for kind 0 and ProgressIndicatorKt.x for
 * any other kind. Both calls pass the eight captured values in the same order, followed by the
 * Composer and the unboxed Integer.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorFunction2 implements Function2 {
    /**
     * Set only by the choice of constructor, never from a parameter.
     */
    public final int kind;
    public final float progress;
    public final Modifier modifier;
    public final long color;
    public final float strokeWidth;
    public final long trackColor;
    public final int strokeCap;
    public final int changed;
    public final int defaults;

    /**
     * Kind 0 form: progress comes first, then modifier and color. The two parameter lists differ
     * by type at each position, so overload resolution always finds exactly one of them.
     */
    public ProgressIndicatorFunction2(float progress, Modifier modifier, long color, float strokeWidth, long trackColor,
            int strokeCap, int changed, int defaults) {
        kind = 0;
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        switch (kind) {
            case 0:
            {
                Composer $composer = (Composer) composer;
                // Unboxing throws NullPointerException if the second argument is null. The same
                // holds in the other branch.
                int intValue = (Integer) obj;
                return ProgressIndicatorKt.r(progress, modifier, color, strokeWidth, trackColor, strokeCap, changed,
                        defaults, $composer, intValue);
            }
            default:
            {
                Composer $composer = (Composer) composer;
                int intValue = (Integer) obj;
                return ProgressIndicatorKt.x(progress, modifier, color, strokeWidth, trackColor, strokeCap, changed,
                        defaults, $composer, intValue);
            }
        }
    }

    /**
     * Kind 1 form: modifier comes first, progress third, and strokeCap before strokeWidth. Both
     * constructors fill the same fields, so invoke passes arguments in field order whichever
     * constructor built the object.
     */
    public ProgressIndicatorFunction2(Modifier modifier, long color, float progress, long trackColor, int strokeCap,
            float strokeWidth, int changed, int defaults) {
        kind = 1;
        this.modifier = modifier;
        this.color = color;
        this.progress = progress;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.strokeWidth = strokeWidth;
        this.changed = changed;
        this.defaults = defaults;
    }
}
