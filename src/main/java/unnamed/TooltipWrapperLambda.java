/*
 * Composable callback that stores eleven captured values for one of three targets: a basic
 * tooltip, a navigation rail item or a material tooltip. Each constructor fixes variant and writes
 * into shared fields whose types differ by target, and invoke reads them back, casts them and
 * appends the Composer and unboxed int it receives. Since variant and field contents are set
 * together, each branch's casts match what its constructor stored.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.NavigationRailItemColors;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TooltipWrapperLambda implements Function2 {
    public final int variant;
    /**
     * Holds a PopupPositionProvider for variants 0 and 2 and NavigationRailItemColors for variant
     * 1.
     */
    public final Object positionOrColors;
    public final Function2 composable;
    /**
     * TooltipState for the tooltip variants, MutableInteractionSource for the rail item.
     */
    public final Object stateOrSource;
    public final Modifier modifier;
    public final Function0 action;
    public final boolean leadingFlag;
    public final boolean middleFlag;
    public final boolean trailingFlag;
    /**
     * A Function2 in variants 0 and 1, a Function3 in variant 2; typed as Function so one field
     * can hold both.
     */
    public final Function slot;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Variant 0: arguments map to fields in order, and invoke passes them back in the same order.
     */
    public TooltipWrapperLambda(PopupPositionProvider popupPositionProvider, Function2 function2, TooltipState tooltipState, Modifier modifier, Function0 function0, boolean leadingFlag, boolean middleFlag, boolean trailingFlag, Function2 slotContent, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.positionOrColors = popupPositionProvider;
        this.composable = function2;
        this.stateOrSource = tooltipState;
        this.modifier = modifier;
        this.action = function0;
        this.leadingFlag = leadingFlag;
        this.middleFlag = middleFlag;
        this.trailingFlag = trailingFlag;
        this.slot = slotContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 2: the leading Function3 goes into slot and the trailing Function2 into composable,
     * the reverse of variant 0, and the default branch swaps them back so TooltipKt.a receives
     * them in constructor order.
     */
    public TooltipWrapperLambda(PopupPositionProvider popupPositionProvider, Function3 function3, TooltipState tooltipState, Modifier modifier, Function0 function0, boolean leadingFlag, boolean middleFlag, boolean trailingFlag, Function2 function2, int changedFlags, int defaultFlags) {
        this.variant = 2;
        this.positionOrColors = popupPositionProvider;
        this.slot = function3;
        this.stateOrSource = tooltipState;
        this.modifier = modifier;
        this.action = function0;
        this.leadingFlag = leadingFlag;
        this.middleFlag = middleFlag;
        this.trailingFlag = trailingFlag;
        this.composable = function2;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 1 starts with a boolean and ends with colors and interaction source, which reuse the
     * fields that hold the provider and tooltip state in the other variants.
     */
    public TooltipWrapperLambda(boolean leadingFlag, Function0 function0, Function2 function2, Modifier modifier, boolean middleFlag, Function2 slotContent, boolean trailingFlag, NavigationRailItemColors colors, MutableInteractionSource interactionSource, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.leadingFlag = leadingFlag;
        this.action = function0;
        this.composable = function2;
        this.modifier = modifier;
        this.middleFlag = middleFlag;
        this.slot = slotContent;
        this.trailingFlag = trailingFlag;
        this.positionOrColors = colors;
        this.stateOrSource = interactionSource;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 and 1 are matched exactly; variant 2, and any other value, goes to TooltipKt.a.
        switch (this.variant) {
            case 0:
                return BasicTooltipKt.f((PopupPositionProvider) this.positionOrColors, this.composable, (TooltipState) this.stateOrSource, this.modifier, this.action, this.leadingFlag, this.middleFlag, this.trailingFlag, (Function2) this.slot, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return NavigationRailKt.a(this.leadingFlag, this.action, this.composable, this.modifier, this.middleFlag, (Function2) this.slot, this.trailingFlag, (NavigationRailItemColors) this.positionOrColors, (MutableInteractionSource) this.stateOrSource, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TooltipKt.a((PopupPositionProvider) this.positionOrColors, (Function3) this.slot, (TooltipState) this.stateOrSource, this.modifier, this.action, this.leadingFlag, this.middleFlag, this.trailingFlag, this.composable, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
