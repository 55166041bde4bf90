/*
 * Adapts a split rule and a Context into a predicate on window metrics for the embedding adapter.
 * Kind 0 tests a pin rule, kind 1 a placeholder rule, and any other kind a pair rule. The stored
 * rule must be of the subtype its kind expects, or test throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.WindowMetrics;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.embedding.SplitPinRule;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.embedding.SplitRule;
import androidx.window.reflection.Predicate2;

public final class SplitRulePredicate implements Predicate2 {
    public final int kind;
    public final SplitRule rule;
    public final Context context;

    public SplitRulePredicate(SplitRule splitRule, Context context, int kind) {
        this.kind = kind;
        this.rule = splitRule;
        this.context = context;
    }

    @Override
    public final boolean test(Object arg) {
        switch (this.kind) {
            default: {
                WindowMetrics windowMetrics = (WindowMetrics)arg;
                return EmbeddingAdapter.g((SplitPairRule)this.rule, this.context, windowMetrics);
            }
            case 1: {
                WindowMetrics windowMetrics = (WindowMetrics)arg;
                return EmbeddingAdapter.c((SplitPlaceholderRule)this.rule, this.context, windowMetrics);
            }
            // Case 0 is empty, so it leaves the switch and reaches the pin rule test below.
            case 0: 
        }
        WindowMetrics windowMetrics = (WindowMetrics)arg;
        return EmbeddingAdapter.j((SplitPinRule)this.rule, this.context, windowMetrics);
    }
}
