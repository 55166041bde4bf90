/*
 * Stores a top app bar's arguments. When invoked with a Composer and an int, it passes the stored
 * values followed by those two to AppBarKt.i for any nonzero kind, or to AppBarKt.D for kind 0.
 * Both targets receive the same argument list in the same order.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Re-invokes one of two top app bar composables with the captured
 * arguments, chosen by {@link #kind}.
 */
public final class TopAppBarLambda implements Function2 {

    /** Selects which composable {@link #invoke} calls. */
    public final int kind;

    public final Function2 primaryContent;

    public final Modifier modifier;

    public final Function2 secondaryContent;

    public final Function3 actionsContent;

    /**
     * Passed as a raw float; no unit conversion or check happens here.
     */
    public final float height;

    public final WindowInsets insets;

    public final TopAppBarColors colors;

    public final TopAppBarScrollBehavior scrollBehavior;

    public final int changed;

    public final int defaults;

    /**
     * Kind comes last, after changed and defaults; nothing here is validated.
     */
    public TopAppBarLambda(Function2 primaryContent, Modifier modifier, Function2 secondaryContent, Function3 actionsContent, float height, WindowInsets insets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changed, int defaults, int kind) {
        this.kind = kind;
        this.primaryContent = primaryContent;
        this.modifier = modifier;
        this.secondaryContent = secondaryContent;
        this.actionsContent = actionsContent;
        this.height = height;
        this.insets = insets;
        this.colors = colors;
        this.scrollBehavior = scrollBehavior;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Unboxes the flags; a null throws NullPointerException and a non-Integer throws
        // ClassCastException.
        int flags = (Integer) p2;
        // Negative kinds take this branch too, since only 0 selects AppBarKt.D.
        if (this.kind != 0) {
            return AppBarKt.i(primaryContent, modifier, secondaryContent, actionsContent, height, insets, colors, scrollBehavior, changed, defaults, composer, flags);
        } else {
            return AppBarKt.D(primaryContent, modifier, secondaryContent, actionsContent, height, insets, colors, scrollBehavior, changed, defaults, composer, flags);
        }
    }
}
