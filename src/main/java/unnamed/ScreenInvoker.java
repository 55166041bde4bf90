/*
 * Packs up to three captured values and a kind code into one two-argument callback, so a single
 * class serves many screens' composable content, layout and drag callbacks. invoke switches on
 * kind, casts the three stored slots to the types the chosen target expects and forwards them with
 * the two call arguments. Most kinds expect a Composer and an Integer. Kinds 13 and 14 expect a
 * Density and Constraints, and every kind outside 0 to 16 expects a PointerInputChange and an
 * Offset. Slot types are checked only by the casts in invoke, so a wrong construction surfaces at
 * call time as ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;

import com.ixrilia.android.core.data.model.GpsTrack;
import com.ixrilia.android.feature.explore.HotspotListScreenKt;
import com.ixrilia.android.feature.explore.HotspotListSpec;
import com.ixrilia.android.feature.explore.HotspotListUiState;
import com.ixrilia.android.feature.history.AddHistoricalSessionScreenKt;
import com.ixrilia.android.feature.history.AddHistoricalSessionUiState;
import com.ixrilia.android.feature.history.AddHistoricalSessionViewModel;
import com.ixrilia.android.feature.history.CbrImportPreviewScreenKt;
import com.ixrilia.android.feature.history.CbrImportPreviewUiState;
import com.ixrilia.android.feature.history.CbrImportPreviewViewModel;
import com.ixrilia.android.feature.history.EditSessionScreenKt;
import com.ixrilia.android.feature.history.EditSessionUiState;
import com.ixrilia.android.feature.history.EditSessionViewModel;
import com.ixrilia.android.feature.history.HistoryScreenKt;
import com.ixrilia.android.feature.history.ObservationWithSpecies;
import com.ixrilia.android.feature.history.SessionDetailScreenKt;
import com.ixrilia.android.feature.history.SessionDetailUiState;
import com.ixrilia.android.feature.history.SessionDetailViewModel;
import com.ixrilia.android.feature.session.FullScreenTrackMapKt;
import com.ixrilia.android.shared.ui.theme.BMSpacingValues;
import com.ixrilia.android.shared.ui.theme.BMTypography;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenInvoker implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 16 each have their own target, and any other value
     * reaches the default TextFieldSelectionState.e call.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind 7 and stores the function in second and the colours in third. That is the slot
     * layout case 7 reads back, as ContextMenuUiKt.a(first, third, second, ...).
     */
    public ScreenInvoker(Modifier first, ContextMenuColors third, Function1 second) {
        this.kind = 7;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * The caller chooses kind and must put each value in the slot its case casts; nothing is
     * checked here. For example, kind 9 needs a String in first, a BMTypography in second and a
     * Function0 in third.
     */
    public ScreenInvoker(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 2 and puts the UiState in first, the Function0 in second and the view model in
     * third, matching the casts in case 2.
     */
    public ScreenInvoker(Function0 second, AddHistoricalSessionViewModel third, AddHistoricalSessionUiState first) {
        this.kind = 2;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return AddHistoricalSessionScreenKt.formFieldContent((AddHistoricalSessionUiState) first, (Function1) second, (Function1) third, (Composer) obj, (Integer) obj2);
            case 1:
                return AddHistoricalSessionScreenKt.formActionContent((AddHistoricalSessionUiState) first, (Function1) second, (Function0) third, (Composer) obj, (Integer) obj2);
            case 2:
                return AddHistoricalSessionScreenKt.topAppBarContent((Function0) second, (AddHistoricalSessionViewModel) third, (AddHistoricalSessionUiState) first, (Composer) obj, (Integer) obj2);
            case 3:
                return AddHistoricalSessionScreenKt.datePickerConfirmButton((DatePickerState) first, (Function1) second, (MutableState) third, (Composer) obj, (Integer) obj2);
            case 4:
                return AndroidTextContextMenuToolbarProvider_androidKt.e((Modifier) first, (MutableState) second, (Function2) third, (Composer) obj, (Integer) obj2);
            case 5:
                return CbrImportPreviewScreenKt.sessionDetailFields((CbrImportPreviewUiState) first, (Function1) second, (Function1) third, (Composer) obj, (Integer) obj2);
            case 6:
                return CbrImportPreviewScreenKt.topBar((Function0) first, (CbrImportPreviewViewModel) second, (CbrImportPreviewUiState) third, (Composer) obj, (Integer) obj2);
            case 7:
                // The argument order here differs from the slot order: third is passed before
                // second.
                return ContextMenuUiKt.a((Modifier) first, (ContextMenuColors) third, (Function1) second, (Composer) obj, (Integer) obj2);
            case 8:
                return EditSessionScreenKt.topAppBarContent((Function0) first, (EditSessionViewModel) second, (EditSessionUiState) third, (Composer) obj, (Integer) obj2);
            case 9:
                return FullScreenTrackMapKt.TopBarContent((String) first, (BMTypography) second, (Function0) third, (Composer) obj, (Integer) obj2);
            case 10:
                return FullScreenTrackMapKt.FullScreenTrackMapContent((String) first, (Function0) second, (GpsTrack) third, (Composer) obj, (Integer) obj2);
            case 11:
                return HistoryScreenKt.buildEmptyStateContent((Function0) first, (BMSpacingValues) second, (Function0) third, (Composer) obj, (Integer) obj2);
            case 12:
                return HotspotListScreenKt.appBarContent((HotspotListUiState) first, (HotspotListSpec) second, (Function0) third, (Composer) obj, (Integer) obj2);
            case 13:
                // Kinds 13 and 14 take a Density and Constraints instead of composition arguments.
                // They pass the horizontal or the vertical Arrangement from third, respectively.
                return LazyStaggeredGridDslKt.d((PaddingValues) first, (StaggeredGridCells) second, (Arrangement.Horizontal) third, (Density) obj, (Constraints) obj2);
            case 14:
                return LazyStaggeredGridDslKt.e((PaddingValues) first, (StaggeredGridCells) second, (Arrangement.Vertical) third, (Density) obj, (Constraints) obj2);
            case 15:
                return SessionDetailScreenKt.renderRemoveSpeciesButton((SessionDetailViewModel) first, (ObservationWithSpecies) second, (MutableState) third, (Composer) obj, (Integer) obj2);
            case 16:
                return SessionDetailScreenKt.renderTopAppBar((Function0) first, (SessionDetailUiState) second, (MutableState) third, (Composer) obj, (Integer) obj2);
            default:
                // Both first and third must hold DragPosition values. The pointer change and
                // offset come from the caller's two arguments.
                return TextFieldSelectionState.e((DragPosition) first, (TextFieldSelectionState) second, (DragPosition) third, (PointerInputChange) obj, (Offset) obj2);
        }
    }
}
