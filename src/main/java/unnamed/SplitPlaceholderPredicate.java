/*
 * Tests an object against a split placeholder rule through EmbeddingAdapter. Mode 0 treats it as
 * an Activity and calls a; any other mode treats it as an Intent and calls h. An argument of the
 * wrong type throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.reflection.Predicate2;

public final class SplitPlaceholderPredicate implements Predicate2 {
    public final int mode;
    public final SplitPlaceholderRule rule;

    public SplitPlaceholderPredicate(SplitPlaceholderRule splitPlaceholderRule, int mode) {
        this.mode = mode;
        this.rule = splitPlaceholderRule;
    }

    @Override // androidx.window.reflection.Predicate2
    public final boolean test(Object obj) {
        int mode = this.mode;
        SplitPlaceholderRule splitPlaceholderRule = this.rule;
        switch (mode) {
            case 0:
                return EmbeddingAdapter.a(splitPlaceholderRule, (Activity) obj);
            default:
                return EmbeddingAdapter.h(splitPlaceholderRule, (Intent) obj);
        }
    }
}
