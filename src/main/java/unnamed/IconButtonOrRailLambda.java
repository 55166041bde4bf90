/*
 * Holds the arguments for one of two composable calls and replays them when invoked with a
 * Composer and an integer. The constructor used fixes the mode. The one taking
 * WideNavigationRailColors sets mode 1 and forwards to WideNavigationRailKt.c, and the one taking
 * IconToggleButtonColors sets mode 0 and forwards to IconButtonKt.r. Several Object fields hold
 * values of different types in the two modes, so their names fit only one of them.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconButtonOrRailLambda implements Function2 {
    /**
     * Set only by the constructors: 1 for the rail form and 0 for the toggle-button form. invoke
     * treats any non-zero value as the rail.
     */
    public final int mode;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean toggled;
    /**
     * Mode 1 keeps WideNavigationRailColors here; mode 0 keeps a Function1.
     */
    public final Object colors;
    public final Shape shape;
    public final Function2 content;
    /**
     * Mode 1 keeps WindowInsets here; mode 0 keeps the IconToggleButtonColors.
     */
    public final Object insets;
    /**
     * Mode 1 keeps an Arrangement.Vertical here; mode 0 keeps a BorderStroke.
     */
    public final Object arrangement;
    /**
     * Mode 0 keeps a MutableInteractionSource here; mode 1 keeps a Function2.
     */
    public final Object interactionSource;
    /**
     * Passed to the target untouched as its fixed integer argument, separate from the integer
     * supplied at invoke.
     */
    public final int changedFlags;

    public IconButtonOrRailLambda(Modifier modifier, boolean enabled, boolean toggled,
                                                 WideNavigationRailColors colors, Shape shape,
                                                 Function2 content, WindowInsets insets,
                                                 Arrangement.Vertical arrangement,
                                                 Function2 interactionSource, int changedFlags) {
        this.mode = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.toggled = toggled;
        this.colors = colors;
        this.shape = shape;
        this.content = content;
        this.insets = insets;
        this.arrangement = arrangement;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
    }

    /**
     * The parameter names follow the shared field names, so the toggle-button colors arrive as
     * insets and the BorderStroke as arrangement.
     */
    public IconButtonOrRailLambda(boolean enabled, Function1 colors, Modifier modifier,
                                                 boolean toggled, Shape shape, IconToggleButtonColors insets,
                                                 BorderStroke arrangement, MutableInteractionSource interactionSource,
                                                 Function2 content, int changedFlags) {
        this.mode = 0;
        this.enabled = enabled;
        this.colors = colors;
        this.modifier = modifier;
        this.toggled = toggled;
        this.shape = shape;
        this.insets = insets;
        this.arrangement = arrangement;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object additionalInfoKey, Object details) {
        switch (mode) {
            case 0:
                // These casts restore the types the mode 0 constructor accepted, so they cannot
                // fail for objects built by it.
                Function1 function1 = (Function1) colors;
                IconToggleButtonColors iconToggleButtonColors = (IconToggleButtonColors) insets;
                BorderStroke borderStroke = (BorderStroke) arrangement;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) interactionSource;
                return IconButtonKt.r(this.enabled, function1, this.modifier, this.toggled, this.shape, iconToggleButtonColors, borderStroke, mutableInteractionSource, this.content, this.changedFlags, (Composer) additionalInfoKey, ((Integer) details).intValue());
            default:
                // These casts match what the mode 1 constructor stored, in the same
                // field-for-field swap as mode 0.
                WideNavigationRailColors wideNavigationRailColors = (WideNavigationRailColors) colors;
                WindowInsets windowInsets = (WindowInsets) insets;
                Arrangement.Vertical vertical = (Arrangement.Vertical) arrangement;
                Function2 function2 = (Function2) interactionSource;
                return WideNavigationRailKt.c(this.modifier, this.enabled, this.toggled, wideNavigationRailColors, this.shape, this.content, windowInsets, vertical, function2, this.changedFlags, (Composer) additionalInfoKey, ((Integer) details).intValue());
        }
    }
}
