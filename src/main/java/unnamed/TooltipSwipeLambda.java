/*
 * Keeps the arguments of one of two composable calls in shared, loosely typed fields and replays
 * them when invoked with a Composer and an int. Each constructor fixes kind and, through its
 * parameter types, what host, primaryBlock, secondaryBlock and extra actually hold; invoke then
 * casts them back to those types. Kind 1 passes extra as the last captured argument, after
 * secondaryBlock, while kind 0 passes it third, right after primaryBlock.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Re-invokes either the tooltip (kind 0) or the swipe-to-dismiss box
 * composable with the captured arguments.
 */
public final class TooltipSwipeLambda implements Function2 {

    /** Selects which composable {@link #invoke} calls. */
    public final int kind;

    public final Object host;

    /**
     * A Function3 when kind is 1, a Function2 when kind is 0.
     */
    public final Function primaryBlock;

    public final Modifier modifier;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final boolean thirdFlag;

    /**
     * A Function1 when kind is 1, a Function2 when kind is 0.
     */
    public final Function secondaryBlock;

    /**
     * A Function3 when kind is 1, a BasicTooltipState when kind is 0.
     */
    public final Object extra;

    public final int changed;

    public final int defaults;

    /**
     * Sets kind 1, so invoke takes the SwipeToDismissBoxKt.e branch, whose casts match the types
     * stored here.
     */
    public TooltipSwipeLambda(SwipeToDismissBoxState host, Function3 primaryBlock, Modifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function1 secondaryBlock, Function3 extra, int changed, int defaults) {
        this.kind = 1;
        this.host = host;
        this.primaryBlock = primaryBlock;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.secondaryBlock = secondaryBlock;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sets kind 0; the parameter order here mirrors the argument order of the BasicTooltipKt.k
     * call.
     */
    public TooltipSwipeLambda(PopupPositionProvider host, Function2 primaryBlock, BasicTooltipState extra, Modifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function2 secondaryBlock, int changed, int defaults) {
        this.kind = 0;
        this.host = host;
        this.primaryBlock = primaryBlock;
        this.extra = extra;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.secondaryBlock = secondaryBlock;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Unboxes the flags; a null or a non-Integer throws before either call runs.
        int flags = (Integer) p2;
        if (this.kind != 0) {
            return SwipeToDismissBoxKt.e((SwipeToDismissBoxState) this.host, (Function3) this.primaryBlock, this.modifier, this.firstFlag, this.secondFlag, this.thirdFlag, (Function1) this.secondaryBlock, (Function3) this.extra, this.changed, this.defaults, composer, flags);
        } else {
            return BasicTooltipKt.k((PopupPositionProvider) this.host, (Function2) this.primaryBlock, (BasicTooltipState) this.extra, this.modifier, this.firstFlag, this.secondFlag, this.thirdFlag, (Function2) this.secondaryBlock, this.changed, this.defaults, composer, flags);
        }
    }
}
