/*
 * Bundles thirty stateless two-argument callbacks behind one Function2 class, chosen by an int
 * selector. invoke reads no field but selector, so an instance captures no data and its result
 * depends only on which case runs and on the two arguments. Cases 0 to 6 pass a SaverScope and a
 * state object to helpers that take a SaverScope, and case 7 pairs a String with a
 * CoroutineContext.Element. Cases 8 onward pass a Composer and a boxed Integer to composable
 * singleton functions. The casts happen inside invoke, so mismatched argument types show up there
 * as a ClassCastException.
 */
package unnamed;

import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.runtime.ComposableSingletons$CompositionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;

import com.ixrilia.android.feature.catalog.ComposableSingletons$CatalogScreenKt;
import com.ixrilia.android.feature.history.ComposableSingletons$AddHistoricalSessionScreenKt;
import com.ixrilia.android.feature.history.ComposableSingletons$CbrImportPreviewScreenKt;
import com.ixrilia.android.shared.ui.component.ComposableSingletons$BackgroundLocationGuideDialogKt;
import com.ixrilia.android.shared.ui.component.ComposableSingletons$CustomHotspotEditorKt;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class MixedSingletonInvoker implements Function2 {
    /**
     * Set once; values above 28 or below 0 run the default case, composeHintText.
     */
    public final int selector;

    /**
     * Stores only the selector; unlike the thunk classes in this package, there are no captured
     * arguments.
     */
    public MixedSingletonInvoker(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (selector) {
            case 0:
                // This case uses the material3 internal AnchoredDraggableState, while cases 1 to 3
                // use the foundation.gestures class with the same simple name; the fully qualified
                // casts keep the two apart.
                return ((AnchoredDraggableState.Companion)  null).a((SaverScope) arg0, (AnchoredDraggableState) arg1);
            case 1:
                return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion)  null).a((SaverScope) arg0, (androidx.compose.foundation.gestures.AnchoredDraggableState) arg1);
            case 2:
                return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion)  null).b((SaverScope) arg0, (androidx.compose.foundation.gestures.AnchoredDraggableState) arg1);
            case 3:
                return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion)  null).d((SaverScope) arg0, (androidx.compose.foundation.gestures.AnchoredDraggableState) arg1);
            case 4:
                // BottomAppBarState is reached through its Companion, while the carousel cases
                // below call methods directly on their classes.
                return BottomAppBarState.Companion.a((SaverScope) arg0, (BottomAppBarState) arg1);
            case 5: return CarouselPagerState.g((SaverScope) arg0, (CarouselPagerState) arg1);
            case 6: return CarouselState.c((SaverScope) arg0, (CarouselState) arg1);
            // The only case whose first argument is a String instead of a SaverScope or a
            // Composer.
            case 7: return CombinedContext.b((String) arg0, (CoroutineContext.Element) arg1);
            // From here on the Integer is passed boxed rather than unboxed as in AppBarComposable,
            // so the callee receives the object itself and a null is not rejected at this point.
            case 8: return ComposableSingletons$AddHistoricalSessionScreenKt.renderSupplementRecordTitle((Composer) arg0, (Integer) arg1);
            case 9: return ComposableSingletons$AddHistoricalSessionScreenKt.renderForgetText((Composer) arg0, (Integer) arg1);
            case 10: return ComposableSingletons$AddHistoricalSessionScreenKt.renderObserveBirdPointText((Composer) arg0, (Integer) arg1);
            case 11: return ComposableSingletons$AddHistoricalSessionScreenKt.renderBackIcon((Composer) arg0, (Integer) arg1);
            case 12: return ComposableSingletons$AddHistoricalSessionScreenKt.renderNotesLabel((Composer) arg0, (Integer) arg1);
            case 13: return ComposableSingletons$AddHistoricalSessionScreenKt.renderReduceIcon((Composer) arg0, (Integer) arg1);
            case 14: return ComposableSingletons$AddHistoricalSessionScreenKt.renderAddIcon((Composer) arg0, (Integer) arg1);
            case 15: return ComposableSingletons$BackgroundLocationGuideDialogKt.composeLocationIcon((Composer) arg0, (Integer) arg1);
            case 16: return ComposableSingletons$BackgroundLocationGuideDialogKt.composeTitleText((Composer) arg0, (Integer) arg1);
            case 17: return ComposableSingletons$BackgroundLocationGuideDialogKt.composeGuideBody((Composer) arg0, (Integer) arg1);
            case 18: return ComposableSingletons$CatalogScreenKt.composeCatalogTitle((Composer) arg0, (Integer) arg1);
            case 19: return ComposableSingletons$CatalogScreenKt.composeCatalogNavigationIcon((Composer) arg0, (Integer) arg1);
            case 20: return ComposableSingletons$CatalogScreenKt.composeCatalogActionIcon((Composer) arg0, (Integer) arg1);
            case 21: return ComposableSingletons$CatalogScreenKt.composeCatalogPlaceholder((Composer) arg0, (Integer) arg1);
            case 22: return ComposableSingletons$CatalogScreenKt.composeCatalogEmptyState((Composer) arg0, (Integer) arg1);
            case 23: return ComposableSingletons$CbrImportPreviewScreenKt.composeCbrImportTitle((Composer) arg0, (Integer) arg1);
            case 24: return ComposableSingletons$CbrImportPreviewScreenKt.composeCbrImportNavigationIcon((Composer) arg0, (Integer) arg1);
            case 25: return ComposableSingletons$CbrImportPreviewScreenKt.composeCbrImportConfirmLabel((Composer) arg0, (Integer) arg1);
            // Selector 26 maps to b and 27 maps to a, so the selector order does not follow the
            // method names.
            case 26: return ComposableSingletons$CompositionKt.b((Composer) arg0, (Integer) arg1);
            case 27: return ComposableSingletons$CompositionKt.a((Composer) arg0, (Integer) arg1);
            case 28: return ComposableSingletons$CustomHotspotEditorKt.composeCloseIcon((Composer) arg0, (Integer) arg1);
            // Default case, reached for selector 29 and for any value outside 0 to 28.
            default: return ComposableSingletons$CustomHotspotEditorKt.composeHintText((Composer) arg0, (Integer) arg1);
        }
    }
}
