/*
 * Predicate over a captured Set. When d is 0 it tests an Intent, otherwise an Activity, through
 * static methods of EmbeddingAdapter.VendorApiLevel1Impl, and boxes the boolean because Function1
 * returns Object.
 */
package androidx.window.embedding;

import android.app.Activity;
import android.content.Intent;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class c implements Function1 {
    public final int d;
    public final Set e;

    public c(int i, Set set) {
        this.d = i;
        this.e = set;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return switch (this.d) {
            case 0 -> Boolean.valueOf(EmbeddingAdapter.VendorApiLevel1Impl.a(this.e, (Intent) obj));
            default -> Boolean.valueOf(EmbeddingAdapter.VendorApiLevel1Impl.c(this.e, (Activity) obj));
        };
    }
}
