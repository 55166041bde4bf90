/*
 * Holds every argument of a tab row call and replays it through Function2, with the Composer and
 * changed int supplied at call time. Three targets share one argument list. In each branch, invoke
 * copies the same fields into locals and then calls the target that kind selects. The first
 * constructor takes kind from the caller, and the second fixes it at 1 while taking the same
 * values in a different order.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowLambda implements Function2 {
    public final int kind;
    /**
     * Passed as a plain int and always first in the call; nothing here checks its range.
     */
    public final int selectedTabIndex;
    /**
     * indicator is a Function3, while divider and tabs are Function2. Every target receives them
     * in the order indicator, divider, tabs.
     */
    public final Function3 indicator;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final float edgePadding;
    public final Function2 divider;
    public final Function2 tabs;
    public final ScrollState scrollState;
    /**
     * The caller's own flag ints, passed along with the runtime's int and never changed here.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * General constructor. kind is the last parameter and chooses among three targets: 0 and 1
     * have their own branches, and every other value, negatives included, runs the third.
     */
    public TabRowLambda(int selectedTabIndex, Modifier modifier, ScrollState scrollState, long containerColor, long contentColor, float edgePadding, Function3 indicator, Function2 divider, Function2 tabs, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.selectedTabIndex = selectedTabIndex;
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.edgePadding = edgePadding;
        this.indicator = indicator;
        this.divider = divider;
        this.tabs = tabs;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Declared once before the switch and assigned in each branch. The values are the same in
        // all three branches; only the called target differs.
        Modifier modifier;
        ScrollState scrollState;
        long containerColor;
        long contentColor;
        float edgePadding;
        Function3 indicator;
        Function2 divider;
        Function2 tabs;
        int changedFlags;
        int defaultFlags;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Unboxing throws NullPointerException if changedArg is null, before any target is
                // called.
                int intValue = ((Integer) changedArg).intValue();
                modifier = this.modifier;
                scrollState = this.scrollState;
                containerColor = this.containerColor;
                contentColor = this.contentColor;
                edgePadding = this.edgePadding;
                indicator = this.indicator;
                divider = this.divider;
                tabs = this.tabs;
                changedFlags = this.changedFlags;
                defaultFlags = this.defaultFlags;
                // Argument order: index, modifier, scroll state, the two colours, edge padding,
                // then indicator, divider and tabs, then the two stored flag ints, and last the
                // Composer and the runtime int.
                return TabRowKt.g(this.selectedTabIndex, modifier, scrollState, containerColor, contentColor, edgePadding, indicator, divider, tabs, changedFlags, defaultFlags, composer, intValue);
            case 1:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                modifier = this.modifier;
                scrollState = this.scrollState;
                containerColor = this.containerColor;
                contentColor = this.contentColor;
                edgePadding = this.edgePadding;
                indicator = this.indicator;
                divider = this.divider;
                tabs = this.tabs;
                changedFlags = this.changedFlags;
                defaultFlags = this.defaultFlags;
                return TabRowKt.b(this.selectedTabIndex, modifier, scrollState, containerColor, contentColor, edgePadding, indicator, divider, tabs, changedFlags, defaultFlags, composer2, intValue2);
            // Reached for kind 2 and for any value other than 0 and 1.
            default:
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                modifier = this.modifier;
                scrollState = this.scrollState;
                containerColor = this.containerColor;
                contentColor = this.contentColor;
                edgePadding = this.edgePadding;
                indicator = this.indicator;
                divider = this.divider;
                tabs = this.tabs;
                changedFlags = this.changedFlags;
                defaultFlags = this.defaultFlags;
                return TabRowKt.i(this.selectedTabIndex, modifier, scrollState, containerColor, contentColor, edgePadding, indicator, divider, tabs, changedFlags, defaultFlags, composer3, intValue3);
        }
    }

    /**
     * Second constructor, with kind fixed at 1. Its parameters come in indicator-first order but
     * fill the same fields, so invoke handles objects from both constructors the same way.
     */
    public TabRowLambda(int selectedTabIndex, Function3 indicator, Modifier modifier, long containerColor, long contentColor, float edgePadding, Function2 divider, Function2 tabs, ScrollState scrollState, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.selectedTabIndex = selectedTabIndex;
        this.indicator = indicator;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.edgePadding = edgePadding;
        this.divider = divider;
        this.tabs = tabs;
        this.scrollState = scrollState;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
