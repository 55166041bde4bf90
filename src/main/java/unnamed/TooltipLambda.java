/*
 * Defers one of two composable calls, a basic tooltip or an icon button, by holding their
 * arguments and replaying them when called with a Composer and an int. Four fields, anchor,
 * shapeOrState, colorsOrScope and source, hold different types for each kind, and invoke casts
 * them back to match whichever constructor set them. The icon button constructor sets kind 1 and
 * the tooltip constructor sets kind 0, so kind always agrees with the stored types.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TooltipLambda implements Function2 {
    public final int kind;
    /**
     * Holds a Modifier for kind 1 and a PopupPositionProvider for kind 0.
     */
    public final Object anchor;
    public final Function0 action;
    public final boolean enabled;
    /**
     * Holds a Shape for kind 1 and a TooltipState for kind 0.
     */
    public final Object shapeOrState;
    /**
     * Holds IconButtonColors for kind 1 and a CoroutineScope for kind 0.
     */
    public final Object colorsOrScope;
    /**
     * Holds a MutableInteractionSource for kind 1 and a MutableState for kind 0.
     */
    public final Object source;
    public final Function2 content;
    public final int changedFlags;

    /**
     * Icon button constructor, kind 1. onClick goes into action and enabled is passed through
     * unchanged.
     */
    public TooltipLambda(Modifier modifier, Function0 onClick, boolean enabled, Shape shape, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, int changedFlags) {
        this.kind = 1;
        this.anchor = modifier;
        this.action = onClick;
        this.enabled = enabled;
        this.shapeOrState = shape;
        this.colorsOrScope = colors;
        this.source = interactionSource;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object colorsOrScope = this.colorsOrScope;
        Object shapeOrState = this.shapeOrState;
        Function0 action = this.action;
        boolean enabled = this.enabled;
        switch (kind) {
            case 0:
                // Argument order follows the kind-0 constructor: position provider, state, action,
                // scope, enabled, mutable state, content and flags, then the Composer and unboxed
                // int.
                return BasicTooltipKt.b((PopupPositionProvider) this.anchor, (TooltipState) shapeOrState, action, (CoroutineScope) colorsOrScope, enabled, (MutableState) this.source, this.content, this.changedFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return IconButtonKt.e((Modifier) this.anchor, action, enabled, (Shape) shapeOrState, (IconButtonColors) colorsOrScope, (MutableInteractionSource) this.source, this.content, this.changedFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }

    /**
     * Tooltip constructor, kind 0. Only one caller flag int is stored, with no defaults int.
     */
    public TooltipLambda(PopupPositionProvider positionProvider, TooltipState state, Function0 action, CoroutineScope scope, boolean enabled, MutableState mutableState, Function2 content, int changedFlags) {
        this.kind = 0;
        this.anchor = positionProvider;
        this.shapeOrState = state;
        this.action = action;
        this.colorsOrScope = scope;
        this.enabled = enabled;
        this.source = mutableState;
        this.content = content;
        this.changedFlags = changedFlags;
    }
}
