/*
 * One Function2 class stands in for several composable callbacks. invoke takes a Composer and a
 * boxed Integer, and the stored kind picks which screen-level function receives the stored param,
 * the composer and the unboxed integer. Kinds 0 to 5 go to the about screen, 6 to the app root, 7
 * and 8 to the end-session screen, and every other value to ReportDrawnKt.d.
 */
package unnamed;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.runtime.Composer;

import com.ixrilia.android.feature.home.AboutScreenKt;
import com.ixrilia.android.feature.session.EndSessionScreenKt;
import com.ixrilia.android.shared.ui.navigation.IxriLiaAppKt;

import kotlin.jvm.functions.Function2;

public final class ComposableLambda2 implements Function2 {
    public final int kind;
    public final int param;

    /**
     * Argument order is the reverse of field order: new ComposableLambda2(5, 7) stores param 5 and
     * kind 7, so invoke calls summaryContentUpdate(5, composer, n).
     */
    public ComposableLambda2(int i, int i2) {
        this.kind = i2;
        this.param = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int intValue = ((Integer) obj2).intValue();
        int i = this.param;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                return AboutScreenKt.actionSectionUpdate(i, composer, intValue);
            case 1:
                return AboutScreenKt.aboutHeaderUpdate(i, composer, intValue);
            case 2:
                return AboutScreenKt.footerSectionUpdate(i, composer, intValue);
            case 3:
                return AboutScreenKt.thanksSectionUpdate(i, composer, intValue);
            case 4:
                return AboutScreenKt.complianceCardUpdate(i, composer, intValue);
            case 5:
                return AboutScreenKt.introCardUpdate(i, composer, intValue);
            case 6:
                return IxriLiaAppKt.appRootUpdate(i, composer, intValue);
            case 7:
                return EndSessionScreenKt.summaryContentUpdate(i, composer, intValue);
            case 8:
                return EndSessionScreenKt.summaryActionsUpdate(i, composer, intValue);
            default:
                return ReportDrawnKt.d(i, composer, intValue);
        }
    }
}
