/*
 * Predicate that binds a SplitRule and a Context so a WindowMetrics argument can be tested by
 * EmbeddingAdapter.VendorApiLevel1Impl.e. The result is boxed as Boolean.
 */
package androidx.window.embedding;

import android.content.Context;
import android.view.WindowMetrics;

import kotlin.jvm.functions.Function1;

public final class d implements Function1 {
    public final SplitRule d;
    public final Context e;

    /**
     * The arguments arrive as context then rule, but the rule is stored in d.
     */
    public d(Context context, SplitRule splitRule) {
        this.d = splitRule;
        this.e = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Context context = this.e;
        return Boolean.valueOf(EmbeddingAdapter.VendorApiLevel1Impl.e(this.d, context, (WindowMetrics) obj));
    }
}
