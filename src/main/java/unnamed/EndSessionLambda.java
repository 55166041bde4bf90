/*
 * Function3 closure over an end-session UI state and spacing values that renders one of three
 * slots of EndSessionScreenKt. Variant 0 gives column content, variant 1 row content, and any
 * other variant footer column content. invoke casts its arguments to the matching scope, the
 * Composer and the Integer flags before delegating.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.ixrilia.android.feature.session.EndSessionScreenKt;
import com.ixrilia.android.feature.session.EndSessionUiState;
import com.ixrilia.android.shared.ui.theme.BMSpacingValues;

import kotlin.jvm.functions.Function3;

public final class EndSessionLambda implements Function3 {
    public final int variant;
    public final EndSessionUiState state;
    public final BMSpacingValues spacing;

    /**
     * Two-argument form always builds the row-content variant (1).
     */
    public EndSessionLambda(EndSessionUiState endSessionUiState, BMSpacingValues bMSpacingValues) {
        this.variant = 1;
        this.state = endSessionUiState;
        this.spacing = bMSpacingValues;
    }

    /**
     * Argument order differs from the other constructor; variant picks the slot, with values other
     * than 0 and 1 giving the footer.
     */
    public EndSessionLambda(BMSpacingValues bMSpacingValues, EndSessionUiState endSessionUiState, int variant) {
        this.variant = variant;
        this.spacing = bMSpacingValues;
        this.state = endSessionUiState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0:
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                return EndSessionScreenKt.columnContent(this.spacing, this.state, columnScope, composer, intValue);
            case 1:
                // Row content expects a RowScope first; a ColumnScope here would fail the cast.
                RowScope rowScope = (RowScope) p1;
                Composer composer2 = (Composer) p2;
                int intValue2 = ((Integer) p3).intValue();
                return EndSessionScreenKt.rowContent(this.state, this.spacing, rowScope, composer2, intValue2);
            default:
                ColumnScope columnScope2 = (ColumnScope) p1;
                Composer composer3 = (Composer) p2;
                int intValue3 = ((Integer) p3).intValue();
                return EndSessionScreenKt.footerColumnContent(this.spacing, this.state, columnScope2, composer3, intValue3);
        }
    }
}
