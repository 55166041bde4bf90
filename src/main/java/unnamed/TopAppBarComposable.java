/*
 * Captures the title, navigation icon, actions, insets, colors and scroll behavior of an app bar
 * call and replays it when invoked as a Function2 with a Composer and an Integer. kind picks one
 * of four AppBarKt functions. Each receives the same fields in the same order plus the composer
 * and the unboxed integer, so the fields are typed and need no casts.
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

public final class TopAppBarComposable implements Function2 {
    /**
     * 0 to 2 pick s, c and h; every other value, negative ones included, picks k.
     */
    public final int kind;
    public final Function2 title;
    public final Modifier modifier;
    public final Function2 navigationIcon;
    public final Function3 actions;
    public final WindowInsets windowInsets;
    public final TopAppBarColors colors;
    public final TopAppBarScrollBehavior scrollBehavior;
    /**
     * Passed through untouched after scrollBehavior, in the same position for every kind.
     */
    public final int changed1;
    public final int changed2;
    public TopAppBarComposable(Function2 title, Modifier pModifier, Function2 pNavigationIcon, Function3 pActions, WindowInsets pWindowInsets, TopAppBarColors pColors, TopAppBarScrollBehavior pScrollBehavior, int pChanged1, int pChanged2, int kind) {
        this.kind = kind;
        this.title = title;
        this.modifier = pModifier;
        this.navigationIcon = pNavigationIcon;
        this.actions = pActions;
        this.windowInsets = pWindowInsets;
        this.colors = pColors;
        this.scrollBehavior = pScrollBehavior;
        this.changed1 = pChanged1;
        this.changed2 = pChanged2;
    }
    /**
     * p0 must be a Composer and p1 a non-null Integer, since it is unboxed before the call; the
     * target's result is returned as is.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                return AppBarKt.s(this.title, this.modifier, this.navigationIcon, this.actions, this.windowInsets, this.colors, this.scrollBehavior, this.changed1, this.changed2, (Composer) p0, ((Integer) p1).intValue());
            }
            case 1: {
                return AppBarKt.c(this.title, this.modifier, this.navigationIcon, this.actions, this.windowInsets, this.colors, this.scrollBehavior, this.changed1, this.changed2, (Composer) p0, ((Integer) p1).intValue());
            }
            case 2: {
                return AppBarKt.h(this.title, this.modifier, this.navigationIcon, this.actions, this.windowInsets, this.colors, this.scrollBehavior, this.changed1, this.changed2, (Composer) p0, ((Integer) p1).intValue());
            }
            default: {
                return AppBarKt.k(this.title, this.modifier, this.navigationIcon, this.actions, this.windowInsets, this.colors, this.scrollBehavior, this.changed1, this.changed2, (Composer) p0, ((Integer) p1).intValue());
            }
        }
    }
}
