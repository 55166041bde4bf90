/*
 * Row content as a Function3 of RowScope, Composer and the changed-flags int. It forwards the
 * captured label and those three arguments to the LabeledRow lambda of one screen when caseIndex
 * is 0, and to the ViewAllRow lambda of another for any other value.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.ixrilia.android.feature.explore.ExploreScreenKt;
import com.ixrilia.android.feature.history.AddHistoricalSessionScreenKt;

import kotlin.jvm.functions.Function3;

public final class LabeledRowContent implements Function3 {
    public final int caseIndex;
    public final String label;

    public LabeledRowContent(String label, int caseIndex) {
        this.caseIndex = caseIndex;
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        RowScope rowScope = (RowScope) scope;
        Composer composer = (Composer) composerArg;
        // Unboxed, so a null third argument throws NullPointerException.
        int changed = (Integer) changedArg;
        String label = this.label;
        switch (this.caseIndex) {
            case 0:
                return AddHistoricalSessionScreenKt.LabeledRow$lambda$13(label, rowScope, composer, changed);
            default:
                return ExploreScreenKt.ViewAllRow$lambda$16(label, rowScope, composer, changed);
        }
    }
}
