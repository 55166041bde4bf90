/*
 * Captures the arguments of a pager measure pass and, for each page index passed to invoke,
 * forwards them with that index to one of two PagerMeasureKt functions chosen by a case number.
 * The ten captured values never change between calls, so one instance serves every index of a
 * single measurement.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function1;

public final class PagerMeasureFunction implements Function1 {
    /**
     * Case selector: 0 picks PagerMeasureKt.b, and any other value picks PagerMeasureKt.d.
     */
    public final int d;
    public final LazyLayoutMeasureScope e;
    public final long f;
    public final PagerLazyLayoutItemProvider g;
    public final long h;
    public final Orientation i;
    public final Alignment.Horizontal j;
    public final Alignment.Vertical k;
    public final boolean l;
    public final int m;
    public final MutableIntObjectMap n;

    /**
     * The case number is the last constructor parameter but is stored first. The rest keep the
     * order in which they are later passed on.
     */
    public PagerMeasureFunction(LazyLayoutMeasureScope lazyLayoutMeasureScope, long j, PagerLazyLayoutItemProvider pagerLazyLayoutItemProvider, long j2, Orientation orientation, Alignment.Horizontal horizontal, Alignment.Vertical vertical, boolean z, int i, MutableIntObjectMap mutableIntObjectMap, int i2) {
        this.d = i2;
        this.e = lazyLayoutMeasureScope;
        this.f = j;
        this.g = pagerLazyLayoutItemProvider;
        this.h = j2;
        this.i = orientation;
        this.j = horizontal;
        this.k = vertical;
        this.l = z;
        this.m = i;
        this.n = mutableIntObjectMap;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a non-null Integer: unboxing null throws NullPointerException, and
        // any other type throws ClassCastException.
        int index = (Integer) obj;
        switch (this.d) {
            case 0:
                return PagerMeasureKt.b(this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, index);
            default:
                return PagerMeasureKt.d(this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, index);
        }
    }
}
