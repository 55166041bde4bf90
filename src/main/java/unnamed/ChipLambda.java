/*
 * Composable lambda that captures a full set of selectable-chip arguments and replays them when
 * invoked with a Composer and an Integer. The kind field picks the target: 0 calls ChipKt.l and
 * any other value calls ChipKt.j. Both receive the same fifteen captured values in the same order,
 * followed by the two invoke arguments. All fields are final and set only in the constructor, so
 * an instance always renders with the arguments it was built with.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipLambda implements Function2 {
    /**
     * Only 0 is tested, so 1, -5 or any other value all route to ChipKt.j.
     */
    public final int kind;

    public final boolean enabled;

    public final Function0 onClick;

    public final Function2 label;

    public final Modifier modifier;

    public final boolean selected;

    public final Function2 leadingIcon;

    public final Function2 trailingIcon;

    public final Shape shape;

    public final SelectableChipColors colors;

    public final SelectableChipElevation elevation;

    public final BorderStroke border;

    public final MutableInteractionSource interactionSource;

    /**
     * The three trailing ints are forwarded in field order after interactionSource; what they mean
     * is up to the ChipKt function that receives them.
     */
    public final int paddingStart;

    public final int paddingEnd;

    public final int paddingTop;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                return ChipKt.l(enabled, onClick, label, modifier, selected, leadingIcon, trailingIcon, shape, colors, elevation, border, interactionSource, paddingStart, paddingEnd, paddingTop, (Composer) p1, (Integer) p2);
            default:
                return ChipKt.j(enabled, onClick, label, modifier, selected, leadingIcon, trailingIcon, shape, colors, elevation, border, interactionSource, paddingStart, paddingEnd, paddingTop, (Composer) p1, (Integer) p2);
        }
    }

    /**
     * kind comes last in the parameter list but is stored first; every other argument goes to the
     * field of the same name.
     */
    public ChipLambda(boolean enabled, Function0 onClick, Function2 label, Modifier modifier, boolean selected, Function2 leadingIcon, Function2 trailingIcon, Shape shape, SelectableChipColors colors, SelectableChipElevation elevation, BorderStroke border, MutableInteractionSource interactionSource, int paddingStart, int paddingEnd, int paddingTop, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.selected = selected;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.paddingTop = paddingTop;
    }
}
