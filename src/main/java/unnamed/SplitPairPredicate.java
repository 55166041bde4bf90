/*
 * Predicate over an android.util.Pair that tests it against a captured split-pair rule, using
 * EmbeddingAdapter.f when variant is 0 and EmbeddingAdapter.e otherwise.
 */
package unnamed;

import android.util.Pair;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.reflection.Predicate2;

public final class SplitPairPredicate implements Predicate2 {
    public final int variant;
    public final SplitPairRule rule;

    public SplitPairPredicate(SplitPairRule splitPairRule, int variant) {
        this.variant = variant;
        this.rule = splitPairRule;
    }

    @Override
    public final boolean test(Object p1) {
        int variant = this.variant;
        SplitPairRule splitPairRule = this.rule;
        // The argument must be a Pair; anything else fails the cast before the variant is checked.
        Pair pair = (Pair) p1;
        switch (variant) {
            case 0:
                return EmbeddingAdapter.f(splitPairRule, pair);
            default:
                return EmbeddingAdapter.e(splitPairRule, pair);
        }
    }
}
