/*
 * A no-argument function that passes one captured MutableState to one of thirty functions chosen
 * by kind and returns that function's result. Many app branches come in show and hide, or open and
 * close, pairs on adjacent kinds. Library text and picker functions sit between those pairs.
 * Nothing here checks that the state matches what the chosen function expects.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.MutableState;

import com.ixrilia.android.feature.catalog.CatalogScreenKt;
import com.ixrilia.android.feature.explore.HotspotDetailScreenKt;
import com.ixrilia.android.feature.history.AddHistoricalSessionScreenKt;
import com.ixrilia.android.feature.history.HistoryScreenKt;
import com.ixrilia.android.feature.history.LifeListScreenKt;
import com.ixrilia.android.feature.history.SessionDetailScreenKt;
import com.ixrilia.android.feature.home.HomeScreenKt;
import com.ixrilia.android.shared.ui.navigation.IxriLiaAppKt;

import kotlin.jvm.functions.Function0;

public final class DispatchStateFunction0 implements Function0 {

    // Selects which lambda body invoke runs
    public final int kind;

    /**
     * The only argument given to every branch, so the caller must supply the state the selected
     * function reads or writes.
     */
    public final MutableState state;

    public DispatchStateFunction0(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 7 form four show and hide pairs for the date, start-time, end-time
                // and location pickers. Each pair acts on one state.
                return AddHistoricalSessionScreenKt.showDatePicker(this.state);
            case 1:
                return AddHistoricalSessionScreenKt.hideDatePicker(this.state);
            case 2:
                return AddHistoricalSessionScreenKt.showStartTimePicker(this.state);
            case 3:
                return AddHistoricalSessionScreenKt.hideStartTimePicker(this.state);
            case 4:
                return AddHistoricalSessionScreenKt.showEndTimePicker(this.state);
            case 5:
                return AddHistoricalSessionScreenKt.hideEndTimePicker(this.state);
            case 6:
                return AddHistoricalSessionScreenKt.showLocationPicker(this.state);
            case 7:
                return AddHistoricalSessionScreenKt.hideLocationPicker(this.state);
            case 8:
                // Kinds 8 to 10 call library text functions with the same state.
                return AndroidTextContextMenuToolbarProvider_androidKt.a(this.state);
            case 9:
                return BasicTextContextMenuProviderKt.d(this.state);
            case 10:
                return BasicTextKt.p(this.state);
            case 11:
                // Kind 11 has no paired opening call in this switch.
                return IxriLiaAppKt.dismissDialog(this.state);
            case 12:
                // Kinds 12 and 13 open and close the catalog filter menu.
                return CatalogScreenKt.openFilterMenu(this.state);
            case 13:
                return CatalogScreenKt.closeFilterMenu(this.state);
            case 14:
                // Kinds 14 to 17 call library functions from the date picker, drag handle and
                // dropdown menu.
                return DatePickerKt.x(this.state);
            case 15:
                return DragHandleKt.e(this.state);
            case 16:
                return DragHandleKt.d(this.state);
            case 17:
                return ExposedDropdownMenuBoxScope.c(this.state);
            case 18:
                // Kinds 18 and 19 open and close the history menu.
                return HistoryScreenKt.openMenu(this.state);
            case 19:
                return HistoryScreenKt.closeMenu(this.state);
            case 20:
                // Kinds 20 and 21 show and hide the full-screen map.
                return HomeScreenKt.showFullScreenMap(this.state);
            case 21:
                return HomeScreenKt.hideFullScreenMap(this.state);
            case 22:
                // Kinds 22 to 25 are two pairs on the hotspot detail screen, one for the menu and
                // one for ranking info.
                return HotspotDetailScreenKt.openMenu(this.state);
            case 23:
                return HotspotDetailScreenKt.hideMenu(this.state);
            case 24:
                return HotspotDetailScreenKt.showRankingInfo(this.state);
            case 25:
                return HotspotDetailScreenKt.hideRankingInfo(this.state);
            case 26:
                // Kinds 26 and 27 show and hide the life-list sort sheet.
                return LifeListScreenKt.showSortSheet(this.state);
            case 27:
                return LifeListScreenKt.hideSortSheet(this.state);
            case 28:
                // Kind 28 calls a library text context-menu function.
                return PlatformDefaultTextContextMenuProviders_androidKt.c(this.state);
            default:
                // Reached for kind 29 and for any value outside 0 to 28.
                return SessionDetailScreenKt.clearObservationSelection(this.state);
        }
    }
}
