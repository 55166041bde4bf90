/*
 * Freezes the arguments of one of three composable calls and replays that call when invoked with a
 * Composer and an Integer. Each constructor sets kind to a fixed value (0, 1 or 2) and spreads its
 * parameters over the typed fields and the generic slots sixth to eleventh; invoke casts those
 * slots back for the chosen branch. Since kind can only be 0, 1 or 2, the default branch serves
 * kind 2 alone.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.NavigationDrawerItemColors;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DispatchingComposable2 implements Function2 {
    public final Modifier modifier;
    /**
     * Carries the enabled flag for kinds 0 and 2 but the selected flag for kind 1.
     */
    public final boolean enabled;
    /**
     * For kind 2 this is the start thumb's interaction source; the end one sits in eighth.
     */
    public final MutableInteractionSource interactionSource;
    public final int changed1;
    public final int changed2;
    /**
     * Generic slots read per kind. ninth is typed Function so that it can hold the Function0 click
     * handler of kinds 0 and 1 or the Function3 tick callback of kind 2. tenth and eleventh hold
     * colors and padding, shape and colors, or two thumb functions.
     */
    public final Object sixth;    public final Object seventh;    public final Object eighth;    public final Function ninth;    public final Object tenth;    public final Object eleventh;    public final int kind;
    /**
     * Kind 0: text, leading and trailing go to sixth, seventh and eighth; colors go to tenth and
     * content padding to eleventh.
     */
    public DispatchingComposable2(Function2 pText, Function0 pOnClick, Modifier pModifier, Function2 pLeading, Function2 pTrailing, boolean pEnabled, MenuItemColors pColors, PaddingValues pContentPadding, MutableInteractionSource pInteractionSource, int pChanged, int pChanged1) {
        this.kind = 0;
        this.sixth = pText;
        this.ninth = pOnClick;
        this.modifier = pModifier;
        this.seventh = pLeading;
        this.eighth = pTrailing;
        this.enabled = pEnabled;
        this.tenth = pColors;
        this.eleventh = pContentPadding;
        this.interactionSource = pInteractionSource;
        this.changed1 = pChanged;
        this.changed2 = pChanged1;
    }
    /**
     * Kind 2: colors go to seventh, unlike kind 0 where seventh is the leading slot, and the three
     * Function3 values fill ninth, tenth and eleventh.
     */
    public DispatchingComposable2(RangeSliderState pState, Modifier pModifier, boolean pEnabled, SliderColors pColors, MutableInteractionSource pStartInteractionSource, MutableInteractionSource pEndInteractionSource, Function3 pTickFraction, Function3 pStartThumb, Function3 pEndThumb, int pChanged, int pChanged1) {
        this.kind = 2;
        this.sixth = pState;
        this.modifier = pModifier;
        this.enabled = pEnabled;
        this.seventh = pColors;
        this.interactionSource = pStartInteractionSource;
        this.eighth = pEndInteractionSource;
        this.ninth = pTickFraction;
        this.tenth = pStartThumb;
        this.eleventh = pEndThumb;
        this.changed1 = pChanged;
        this.changed2 = pChanged1;
    }
    /**
     * Kind 1: pSelected is stored in enabled and passed to the target in second position, right
     * after the label.
     */
    public DispatchingComposable2(Function2 pLabel, boolean pSelected, Function0 pOnClick, Modifier pModifier, Function2 pIcon, Function2 pBadge, Shape pShape, NavigationDrawerItemColors pColors, MutableInteractionSource pInteractionSource, int pChanged, int pChanged1) {
        this.kind = 1;
        this.sixth = pLabel;
        this.enabled = pSelected;
        this.ninth = pOnClick;
        this.modifier = pModifier;
        this.seventh = pIcon;
        this.eighth = pBadge;
        this.tenth = pShape;
        this.eleventh = pColors;
        this.interactionSource = pInteractionSource;
        this.changed1 = pChanged;
        this.changed2 = pChanged1;
    }
    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                return AndroidMenu_androidKt.d((Function2) this.sixth, (Function0) this.ninth, this.modifier, (Function2) this.seventh, (Function2) this.eighth, this.enabled, (MenuItemColors) this.tenth, (PaddingValues) this.eleventh, this.interactionSource, this.changed1, this.changed2, (Composer) p0, ((Integer) p1).intValue());
            }
            case 1: {
                return NavigationDrawerKt.n((Function2) this.sixth, this.enabled, (Function0) this.ninth, this.modifier, (Function2) this.seventh, (Function2) this.eighth, (Shape) this.tenth, (NavigationDrawerItemColors) this.eleventh, this.interactionSource, this.changed1, this.changed2, (Composer) p0, ((Integer) p1).intValue());
            }
            default: {
                return SliderKt.g((RangeSliderState) this.sixth, this.modifier, this.enabled, (SliderColors) this.seventh, this.interactionSource, (MutableInteractionSource) this.eighth, (Function3) this.ninth, (Function3) this.tenth, (Function3) this.eleventh, this.changed1, this.changed2, (Composer) p0, ((Integer) p1).intValue());
            }
        }
    }
}
