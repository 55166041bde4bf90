/*
 * A three-argument function with no captured state besides kind, which alone decides which of
 * thirty functions receives the call arguments. How the three arguments are typed depends on the
 * branch. Cases 0 to 2 take a MeasureScope, a Measurable and Constraints. Most others take a
 * LazyItemScope or RowScope receiver, a Composer and a boxed int. A few move the first argument to
 * the end. Every cast happens inside invoke, so a kind paired with the wrong argument types throws
 * ClassCastException there.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ComposableSingletons$ContextMenuUiKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.ComposableSingletons$BasicTextFieldKt;
import androidx.compose.foundation.text.ComposableSingletons$CoreTextFieldKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import com.ixrilia.android.feature.catalog.ComposableSingletons$CatalogScreenKt;
import com.ixrilia.android.feature.explore.ComposableSingletons$ExploreScreenKt;
import com.ixrilia.android.feature.history.ComposableSingletons$AddHistoricalSessionScreenKt;
import com.ixrilia.android.feature.history.ComposableSingletons$CbrImportPreviewScreenKt;
import com.ixrilia.android.feature.history.ComposableSingletons$EditSessionScreenKt;
import com.ixrilia.android.feature.home.ComposableSingletons$AboutScreenKt;
import com.ixrilia.android.shared.ui.component.ComposableSingletons$BackgroundLocationGuideDialogKt;
import com.ixrilia.android.shared.ui.component.ComposableSingletons$CustomHotspotEditorKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DispatchFunction3 implements Function3 {

    // Selects which lambda body invoke runs
    public final int kind;

    /**
     * Kind is the only state, so two instances with the same kind behave the same.
     */
    public DispatchFunction3(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                // Cases 0 to 2 take layout arguments, not a Composer, and return whatever the
                // chosen function returns.
                return AccessibilityUtilKt.f((MeasureScope) p1, (Measurable) p2, (Constraints) p3);
            case 1:
                return AccessibilityUtilKt.d((MeasureScope) p1, (Measurable) p2, (Constraints) p3);
            case 2:
                return BadgeKt.c((MeasureScope) p1, (Measurable) p2, (Constraints) p3);
            case 3:
                // Cases 3 to 8 all take LazyItemScope, Composer and int, and differ only in which
                // AboutScreen item they call.
                return ComposableSingletons$AboutScreenKt.headerItem((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 4:
                return ComposableSingletons$AboutScreenKt.versionItem((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 5:
                return ComposableSingletons$AboutScreenKt.dataSourcesItem((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 6:
                return ComposableSingletons$AboutScreenKt.privacyItem((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 7:
                return ComposableSingletons$AboutScreenKt.feedbackItem((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 8:
                return ComposableSingletons$AboutScreenKt.creditsItem((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 9:
                // Cases 9 to 14 take RowScope as p1 and call button-content functions from the
                // add-historical-session screen.
                return ComposableSingletons$AddHistoricalSessionScreenKt.saveButtonContent((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 10:
                return ComposableSingletons$AddHistoricalSessionScreenKt.cancelButtonContent((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 11:
                return ComposableSingletons$AddHistoricalSessionScreenKt.addSpeciesButtonContent((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 12:
                return ComposableSingletons$AddHistoricalSessionScreenKt.pickDateButtonContent((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 13:
                return ComposableSingletons$AddHistoricalSessionScreenKt.pickTimeButtonContent((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 14:
                return ComposableSingletons$AddHistoricalSessionScreenKt.pickLocationButtonContent((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 15:
                // Cases 15 and 16 both use the same RowScope, Composer and int shape, for the two
                // background-location dialog buttons.
                return ComposableSingletons$BackgroundLocationGuideDialogKt.openSettingsButtonContent((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 16:
                return ComposableSingletons$BackgroundLocationGuideDialogKt.dismissButtonContent((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 17:
                // Cases 17 to 20 and 24 cast p1 to Function2 and pass it last, after the Composer
                // and int. The order differs from the other branches.
                return ComposableSingletons$BasicTextFieldKt.c((Composer) p2, ((Integer) p3).intValue(), (Function2) p1);
            case 18:
                return ComposableSingletons$BasicTextFieldKt.d((Composer) p2, ((Integer) p3).intValue(), (Function2) p1);
            case 19:
                return ComposableSingletons$BasicTextFieldKt.a((Composer) p2, ((Integer) p3).intValue(), (Function2) p1);
            case 20:
                return ComposableSingletons$BasicTextFieldKt.b((Composer) p2, ((Integer) p3).intValue(), (Function2) p1);
            case 21:
                // Cases 21, 22, 25 and 26 use the RowScope button shape again, each on a different
                // screen.
                return ComposableSingletons$CatalogScreenKt.filterButtonContent((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 22:
                return ComposableSingletons$CbrImportPreviewScreenKt.importButtonContent((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 23:
                // Case 23 takes ContextMenuColors as p1 rather than a scope.
                return ComposableSingletons$ContextMenuUiKt.a((ContextMenuColors) p1, (Composer) p2, ((Integer) p3).intValue());
            case 24:
                return ComposableSingletons$CoreTextFieldKt.a((Composer) p2, ((Integer) p3).intValue(), (Function2) p1);
            case 25:
                return ComposableSingletons$CustomHotspotEditorKt.saveButtonContent((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 26:
                return ComposableSingletons$EditSessionScreenKt.saveButtonContent((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 27:
                // Cases 27, 28 and the default take LazyItemScope, for explore-screen list items.
                return ComposableSingletons$ExploreScreenKt.nearbyHeaderItem((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 28:
                return ComposableSingletons$ExploreScreenKt.loadingItem((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                // Reached for kind 29 and for any value outside 0 to 28, including negatives.
                return ComposableSingletons$ExploreScreenKt.emptyItem((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
