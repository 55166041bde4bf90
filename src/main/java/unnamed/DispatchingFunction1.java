/*
 * Binds a target object and an int index so that a later one-argument call can pass both, plus
 * that argument, to one of four static functions picked by kind.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.room.AmbiguousColumnResolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DispatchingFunction1 implements Function1 {
    public final Object target;
    public final int index;
    public final int kind;
    /**
     * Always kind 3, the Collection branch; the (int, Collection) order keeps it apart from the
     * general constructor.
     */
    public DispatchingFunction1(int index, Collection target) {
        this.kind = 3;
        this.index = index;
        this.target = target;
    }
    public DispatchingFunction1(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }
    @Override
    public final Object invoke(Object p0) {
        // Cases 1 and 2 expect p0 to be a NestedPrefetchScope; cases 0 and 3 expect a List.
        switch (this.kind) {
            case 0: {
                return AmbiguousColumnResolver.a(this.index, (ArrayList) this.target, (List) p0);
            }
            case 1: {
                LazyGridState gridState = (LazyGridState) this.target;
                return LazyGridState.b(gridState, this.index, (NestedPrefetchScope) p0);
            }
            case 2: {
                LazyListState listState = (LazyListState) this.target;
                return LazyListState.d(listState, this.index, (NestedPrefetchScope) p0);
            }
            // Reached by kind 3 and by any value outside 0 to 2; it always casts target to
            // Collection and p0 to List.
            default: {
                Collection collection = (Collection) this.target;
                return SnapshotStateList.a(this.index, collection, (List) p0);
            }
        }
    }
}
