/*
 * Single-argument callback bound to a PagerState. Variant 0 casts its input to Float and calls
 * PagerState.b, and any other variant casts it to NestedPrefetchScope and calls PagerState.d; the
 * result is returned as is.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function1;

public final class PagerStateAction implements Function1 {
    public final int variant;
    public final PagerState pagerState;

    public PagerStateAction(PagerState pagerState, int i) {
        this.variant = i;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return PagerState.b(this.pagerState, (Float) obj);
            default:
                return PagerState.d(this.pagerState, (NestedPrefetchScope) obj);
        }
    }
}
