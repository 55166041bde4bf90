/*
 * Stores the full argument list of a pager composable and replays it when invoked with a Composer
 * and an integer. The mode picks between PagerKt.i and PagerKt.f. The only argument whose type
 * differs between them is the alignment, cast to Alignment.Horizontal for mode 0 and to
 * Alignment.Vertical otherwise. Every other stored value, including the three changed integers,
 * reaches either target in the same order, with the call's Composer and integer appended at the
 * end.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class PagerContentLambda implements Function2 {
    public final int mode;
    public final PagerState pagerState;
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final PageSize pageSize;
    public final int beyondPages;
    public final float pageSpacing;
    /**
     * Typed as Object because it holds an Alignment.Horizontal for mode 0 and an
     * Alignment.Vertical otherwise. The constructor does not check which, so a mismatch only shows
     * as a ClassCastException in invoke.
     */
    public final Object alignment;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean reverseLayout;
    /**
     * Forwarded as a plain flag beside reverseLayout; it does not choose the target, which depends
     * on mode alone.
     */
    public final boolean vertical;
    public final Function1 pageCount;
    public final NestedScrollConnection nestedScrollConnection;
    public final SnapPosition snapPosition;
    public final OverscrollEffect overscrollEffect;
    public final Function4 pageContent;
    /**
     * changed1 to changed3 are fixed at construction and passed before the Composer, separate from
     * the integer that arrives with each call.
     */
    public final int changed1;
    public final int changed2;
    public final int changed3;

    /**
     * Takes mode last, after the three changed integers. Neither target receives mode itself.
     */
    public PagerContentLambda(PagerState pagerState, Modifier modifier, PaddingValues contentPadding, PageSize pageSize, int beyondPages, float pageSpacing, Object alignment, TargetedFlingBehavior flingBehavior, boolean reverseLayout, boolean vertical, Function1 pageCount, NestedScrollConnection nestedScrollConnection, SnapPosition snapPosition, OverscrollEffect overscrollEffect, Function4 pageContent, int changed1, int changed2, int changed3, int mode) {
        this.mode = mode;
        this.pagerState = pagerState;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.pageSize = pageSize;
        this.beyondPages = beyondPages;
        this.pageSpacing = pageSpacing;
        this.alignment = alignment;
        this.flingBehavior = flingBehavior;
        this.reverseLayout = reverseLayout;
        this.vertical = vertical;
        this.pageCount = pageCount;
        this.nestedScrollConnection = nestedScrollConnection;
        this.snapPosition = snapPosition;
        this.overscrollEffect = overscrollEffect;
        this.pageContent = pageContent;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                Alignment.Horizontal horizontal = (Alignment.Horizontal) this.alignment;
                Composer c = (Composer) p1;
                // The second call argument must be a non-null Integer, because unboxing null here
                // throws NullPointerException.
                int intValue = ((Integer) p2).intValue();
                return PagerKt.i(this.pagerState, this.modifier, this.contentPadding, this.pageSize, this.beyondPages, this.pageSpacing, horizontal, this.flingBehavior, this.reverseLayout, this.vertical, this.pageCount, this.nestedScrollConnection, this.snapPosition, this.overscrollEffect, this.pageContent, this.changed1, this.changed2, this.changed3, c, intValue);
            default:
                // Any mode other than 0 lands here, so a caller meaning this form must also have
                // stored an Alignment.Vertical.
                Alignment.Vertical vertical2 = (Alignment.Vertical) this.alignment;
                Composer c2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                return PagerKt.f(this.pagerState, this.modifier, this.contentPadding, this.pageSize, this.beyondPages, this.pageSpacing, vertical2, this.flingBehavior, this.reverseLayout, this.vertical, this.pageCount, this.nestedScrollConnection, this.snapPosition, this.overscrollEffect, this.pageContent, this.changed1, this.changed2, this.changed3, c2, intValue2);
        }
    }
}
