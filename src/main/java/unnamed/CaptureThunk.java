/*
 * Defers a single call to one of 23 helper functions, with up to three captured values supplied
 * later as its arguments. A caller builds the thunk with three objects and a selector. invoke then
 * casts arg0, arg1 and arg2 to the types the chosen helper expects and returns that helper's
 * result unchanged. The casts happen only at invoke time, so the constructor accepts a value of
 * the wrong type and the call fails later with a ClassCastException. Selectors 0 to 21 have their
 * own cases, and any other value runs TimePickerKt.d.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.lazy.LazyItemScopeImpl;
import androidx.compose.foundation.lazy.LazyListItemProviderKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.relocation.BringIntoViewResponderNode;
import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarValue;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.composer.gapbuffer.GapAnchor;
import androidx.compose.runtime.composer.gapbuffer.SlotWriter;
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext;
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationKt;
import androidx.compose.runtime.internal.AwaiterQueue;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.DropUnlessLifecycleKt;
import androidx.room.BaseRoomConnectionManager;

import com.ixrilia.android.feature.history.AddHistoricalSessionScreenKt;
import com.ixrilia.android.feature.history.ObservationWithSpecies;
import com.ixrilia.android.feature.history.SessionDetailScreenKt;
import com.ixrilia.android.feature.history.SessionDetailViewModel;
import com.ixrilia.android.feature.home.HomeScreenKt;
import com.ixrilia.android.feature.home.HomeViewModel;
import com.ixrilia.android.feature.speciesdetail.SpeciesDetailUiState;
import com.ixrilia.android.feature.speciesdetail.SpeciesDetailWebScreenKt;
import com.ixrilia.android.shared.ui.component.CustomHotspotEditorKt;
import com.ixrilia.android.shared.util.OemBrand;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.datetime.internal.format.parser.AssignableField;
import kotlinx.datetime.internal.format.parser.ParserOperationKt;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.connection.ConnectPlan;

public final class CaptureThunk implements Function0 {
    /**
     * Picks the branch in invoke; any value outside 0 to 21 falls to the default branch.
     */
    public final int selector;
    /**
     * The three captured values are typed Object so that one class can serve every case; only the
     * selector in use fixes their real types.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    // A MutableState passed second is stored in the third slot.
    public CaptureThunk(Object arg0, MutableState arg2, Object arg1, int selector) {
        this.selector = selector;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }

    /**
     * Stores the values slot for slot, in the order given; unlike the overload above, no slots are
     * swapped.
     */
    public CaptureThunk(Object arg0, Object arg1, Object arg2, int selector) {
        this.selector = selector;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke() {
        // Each case casts the slots right before its call, so only the selected case's casts can
        // fail; the type expectations of the other cases do not matter for a given instance.
        switch (selector) {
            case 0: return AddHistoricalSessionScreenKt.confirmDateSelection((DatePickerState) arg0, (Function1) arg1, (MutableState) arg2);
            case 1: return AwaiterQueue.a((AwaiterQueue.Awaiter) arg0, (AwaiterQueue) arg1, (IntValue) arg2);
            case 2: return BaseRoomConnectionManager.DriverWrapper.a((BaseRoomConnectionManager) arg0, (BaseRoomConnectionManager.DriverWrapper) arg1, (String) arg2);
            case 3: return BringIntoViewResponderNode.a((BringIntoViewResponderNode) arg0, (LayoutCoordinates) arg1, (Function0) arg2);
            case 4: return CertificatePinner.a((CertificatePinner) arg0, (List) arg1, (String) arg2);
            // Cases 5 and 6 pass arg2 before arg1. This fits the MutableState overload, which puts
            // the state in arg2 and the selection object in arg1.
            case 5: return CommonContextMenuAreaKt.c((CoroutineScope) arg0, (MutableState) arg2, (TextFieldSelectionManager) arg1);
            case 6: return CommonContextMenuAreaKt.i((CoroutineScope) arg0, (MutableState) arg2, (TextFieldSelectionState) arg1);
            case 7: return ConnectPlan.a((CertificatePinner) arg0, (Handshake) arg1, (Address) arg2);
            // Both slots hold a MutableState here, and the helper receives arg2 ahead of arg1.
            // Mixing them up at construction would silently swap the two states instead of failing
            // a cast.
            case 8: return CustomHotspotEditorKt.submitHotspotEdit((Function3) arg0, (MutableState) arg2, (MutableState) arg1);
            case 9: return DropUnlessLifecycleKt.a((LifecycleOwner) arg0, (Lifecycle.State) arg1, (Function0) arg2);
            case 10: return ExposedDropdownMenuKt.g((Function0) arg0, (String) arg1, (SoftwareKeyboardController) arg2);
            case 11: return HomeScreenKt.openOemBrandSettings((Context) arg0, (OemBrand) arg1, (HomeViewModel) arg2);
            case 12: return LazyLayoutPagerKt.e((State) arg0, (State) arg1, (Function0) arg2);
            case 13: return LazyListItemProviderKt.b((State) arg0, (LazyListState) arg1, (LazyItemScopeImpl) arg2);
            // Argument order differs from slot order here: the Function0 in arg2 is passed second
            // and the CoroutineScope in arg1 is passed last.
            case 14: return ModalBottomSheetKt.i((SheetState) arg0, (Function0) arg2, (CoroutineScope) arg1);
            case 15: return OperationKt.a((GapAnchor) arg0, (SlotWriter) arg1, (OperationErrorContext) arg2);
            // The first two slots go through uncast as plain Objects, so this case accepts any
            // values there; only arg2 must be an AssignableField.
            case 16: return ParserOperationKt.a(arg0, arg1, (AssignableField) arg2);
            // Both AnimationSpec values have the same type, so only their slot order decides which
            // parameter each one fills.
            case 17: return SearchBarKt.v((SearchBarValue) arg0, (AnimationSpec) arg1, (AnimationSpec) arg2);
            case 18: return SessionDetailScreenKt.onObservationClick((ObservationWithSpecies) arg0, (Function1) arg1, (Function1) arg2);
            case 19: return SessionDetailScreenKt.decrementObservationAndClear((SessionDetailViewModel) arg0, (ObservationWithSpecies) arg1, (MutableState) arg2);
            case 20: return SpeciesDetailWebScreenKt.shareSpeciesFromState((Context) arg0, (SpeciesDetailUiState) arg1, (String) arg2);
            case 21: return TextLinkScope.e((TextLinkScope) arg0, (AnnotatedString.Range) arg1, (UriHandler) arg2);
            // Reached for selector 22 and for any selector outside 0 to 21, including negative
            // ones.
            default: return TimePickerKt.d((AnalogTimePickerState) arg0, (Density) arg1, (MutableState) arg2);
        }
    }
}
