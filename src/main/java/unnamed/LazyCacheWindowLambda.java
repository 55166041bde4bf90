/*
 * Turns a cache window plus a list argument into a one-argument function. Id 0 routes to the lazy
 * grid state companion and any other id to the lazy list state companion, each receiving the same
 * window and list.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyCacheWindowLambda implements Function1 {
    public final int classId;
    public final LazyLayoutCacheWindow window;

    public LazyCacheWindowLambda(LazyLayoutCacheWindow lazyLayoutCacheWindow, int i) {
        this.classId = i;
        this.window = lazyLayoutCacheWindow;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LazyLayoutCacheWindow lazyLayoutCacheWindow = this.window;
        // The argument is cast to List up front, so a non-list input throws ClassCastException
        // before any branch runs.
        List list = (List) obj;
        switch (this.classId) {
            case 0:
                return ((LazyGridState.Companion) null).d(lazyLayoutCacheWindow, list);
            default:
                return ((LazyListState.Companion) null).b(lazyLayoutCacheWindow, list);
        }
    }
}
