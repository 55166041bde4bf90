/*
 * Stores every argument of a Material 3 tab composable so the tab can be passed around as a
 * function of a Composer and change flags. The selector, fixed by which constructor ran, chooses
 * between two tab functions: 0 calls TabKt.a and 1 calls TabKt.c. Both calls receive the same
 * eleven stored values, in the same order, followed by the Composer and the flags.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TabLambda implements Function2 {
    /**
     * Set to 0 by the first constructor and 1 by the second; any value other than 0 would also
     * reach TabKt.c.
     */
    public final int selector;
    public final boolean selected;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 label;
    public final Function2 icon;
    /**
     * This and unselectedColor are colour values held as longs and forwarded unchanged to either
     * tab function.
     */
    public final long selectedColor;
    public final long unselectedColor;
    public final MutableInteractionSource interactionSource;
    public final int tabIndex;
    public final int tabCount;

    public TabLambda(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, Function2 label, Function2 icon, long selectedColor, long unselectedColor, MutableInteractionSource interactionSource, int tabIndex, int tabCount) {
        this.selector = 0;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.icon = icon;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.interactionSource = interactionSource;
        this.tabIndex = tabIndex;
        this.tabCount = tabCount;
    }

    /**
     * The parameters come in a different order (label and icon before modifier and enabled), but
     * they land in the same fields, so invoke passes the same argument order in both modes.
     */
    public TabLambda(boolean selected, Function0 onClick, Function2 label, Function2 icon, Modifier modifier, boolean enabled, long selectedColor, long unselectedColor, MutableInteractionSource interactionSource, int tabIndex, int tabCount) {
        this.selector = 1;
        this.selected = selected;
        this.onClick = onClick;
        this.label = label;
        this.icon = icon;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.interactionSource = interactionSource;
        this.tabIndex = tabIndex;
        this.tabCount = tabCount;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.selector) {
            case 0: {
                int changedFlags = (Integer)changed;
                return TabKt.a(this.selected, this.onClick, this.modifier, this.enabled, this.label, this.icon, this.selectedColor, this.unselectedColor, this.interactionSource, this.tabIndex, this.tabCount, (Composer)composer, changedFlags);
            }
        }
        int changedFlags = (Integer)changed;
        return TabKt.c(this.selected, this.onClick, this.modifier, this.enabled, this.label, this.icon, this.selectedColor, this.unselectedColor, this.interactionSource, this.tabIndex, this.tabCount, (Composer)composer, changedFlags);
    }
}
