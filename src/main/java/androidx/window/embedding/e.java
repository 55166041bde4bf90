/*
 * Two-argument predicate over a captured Set. When d is 0 it tests an Activity with an Intent via
 * VendorApiLevel1Impl.b; any other d tests two Activities via VendorApiLevel1Impl.d. Each result
 * is boxed as Boolean.
 */
package androidx.window.embedding;

import android.app.Activity;
import android.content.Intent;

import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class e implements Function2 {
    public final int d;
    public final Set e;

    public e(int i, Set set) {
        this.d = i;
        this.e = set;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return switch (this.d) {
            case 0 -> Boolean.valueOf(EmbeddingAdapter.VendorApiLevel1Impl.b(this.e, (Activity) obj, (Intent) obj2));
            default -> Boolean.valueOf(EmbeddingAdapter.VendorApiLevel1Impl.d(this.e, (Activity) obj, (Activity) obj2));
        };
    }
}
