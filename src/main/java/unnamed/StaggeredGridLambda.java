/*
 * Stores every grid argument for a LazyStaggeredGridDslKt call and forwards them when invoked with
 * a Composer and a boxed int, appending those two. The constructor used decides the variant, which
 * in turn fixes both the target function and the type held in the shared arrangement field.
 * Variant 0 calls c and variant 1 calls a.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StaggeredGridLambda implements Function2 {
    // Holds an Arrangement.Horizontal for variant 0 and an Arrangement.Vertical otherwise
    public final Object arrangement;
    public final Function1 content;
    public final PaddingValues contentPadding;
    public final int defaultFlags;
    public final boolean reverseLayout;
    public final int changedFlags1;
    public final int changedFlags;
    public final FlingBehavior flingBehavior;
    public final Modifier modifier;
    public final OverscrollEffect overscrollEffect;
    /**
     * Stored as given; whether it is passed before or after the arrangement in the call depends on
     * the variant.
     */
    public final float spacing;
    public final LazyStaggeredGridState state;
    public final StaggeredGridCells columns;
    public final boolean userScrollEnabled;
    public final int variant;

    /**
     * Horizontal form: spacing comes before the Arrangement.Horizontal, invoke keeps that order
     * when calling c, and the variant is always 0.
     */
    public StaggeredGridLambda(StaggeredGridCells staggeredGridCells, Modifier modifier, LazyStaggeredGridState lazyStaggeredGridState, PaddingValues paddingValues, boolean z, float f, Arrangement.Horizontal horizontal, FlingBehavior flingBehavior, boolean z2, OverscrollEffect overscrollEffect, Function1 function1, int i, int i2, int i3) {
        this.variant = 0;
        this.columns = staggeredGridCells;
        this.modifier = modifier;
        this.state = lazyStaggeredGridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = z;
        this.spacing = f;
        this.arrangement = horizontal;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = z2;
        this.overscrollEffect = overscrollEffect;
        this.content = function1;
        this.changedFlags = i;
        this.changedFlags1 = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast of arrangement cannot mismatch, because each constructor fixes the variant
        // together with the arrangement type it stores.
        switch (this.variant) {
            case 0:
                // Three ints follow the content lambda in the order changedFlags, changedFlags1,
                // defaultFlags, matching the constructors' last three arguments.
                return LazyStaggeredGridDslKt.c(this.columns, this.modifier, this.state, this.contentPadding, this.reverseLayout, this.spacing, (Arrangement.Horizontal) this.arrangement, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.content, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Here the arrangement goes before spacing, the reverse of variant 0, mirroring
                // the second constructor's parameter order.
                return LazyStaggeredGridDslKt.a(this.columns, this.modifier, this.state, this.contentPadding, this.reverseLayout, (Arrangement.Vertical) this.arrangement, this.spacing, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.content, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Vertical form: the Arrangement.Vertical comes before spacing and the variant is always 1.
     * Both constructors take fourteen arguments, so the overloads are told apart only by the types
     * at positions six and seven.
     */
    public StaggeredGridLambda(StaggeredGridCells staggeredGridCells, Modifier modifier, LazyStaggeredGridState lazyStaggeredGridState, PaddingValues paddingValues, boolean z, Arrangement.Vertical vertical, float f, FlingBehavior flingBehavior, boolean z2, OverscrollEffect overscrollEffect, Function1 function1, int i, int i2, int i3) {
        this.variant = 1;
        this.columns = staggeredGridCells;
        this.modifier = modifier;
        this.state = lazyStaggeredGridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = z;
        this.arrangement = vertical;
        this.spacing = f;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = z2;
        this.overscrollEffect = overscrollEffect;
        this.content = function1;
        this.changedFlags = i;
        this.changedFlags1 = i2;
        this.defaultFlags = i3;
    }
}
