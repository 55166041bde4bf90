/*
 * Packs the arguments of one of thirteen composable calls into a single Function2 so Compose can
 * rerun that call on recomposition, supplying the Composer and an Integer. Each constructor fixes
 * the selector and spreads its arguments over the four untyped slots first to fourth, plus
 * modifier and two flag ints; invoke then switches on the selector, casts each slot back and
 * forwards them in the target's parameter order. The slot a value lands in often differs from its
 * position in the target's signature, so a constructor and its case in invoke must agree on slot
 * use.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.DragHandleColors;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.DragHandleShapes;
import androidx.compose.material3.DragHandleSizes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.ixrilia.android.core.data.model.CityHotspotProgress;
import com.ixrilia.android.core.data.model.VisitedHotspotStats;
import com.ixrilia.android.feature.explore.ExploreScreenKt;
import com.ixrilia.android.feature.explore.ExploreUiState;
import com.ixrilia.android.feature.explore.ExploreViewModel;
import com.ixrilia.android.feature.explore.HotspotListScreenKt;
import com.ixrilia.android.feature.explore.HotspotListSpec;
import com.ixrilia.android.feature.explore.HotspotListViewModel;
import com.ixrilia.android.feature.history.AddHistoricalSessionScreenKt;
import com.ixrilia.android.feature.history.AddHistoricalSessionViewModel;
import com.ixrilia.android.feature.history.EditSessionScreenKt;
import com.ixrilia.android.feature.history.EditSessionViewModel;
import com.ixrilia.android.feature.session.SessionScreenKt;
import com.ixrilia.android.feature.session.VoiceConfirmationUiState;
import com.ixrilia.android.feature.speciesdetail.SpeciesDetailViewModel;
import com.ixrilia.android.feature.speciesdetail.SpeciesDetailWebScreenKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenComposable implements Function2 {
    /**
     * Chooses the branch in invoke; values 0 to 11 each have their own case and every other value,
     * such as 12, reaches the species detail web screen.
     */
    public final int selector;
    /**
     * The meaning of first to fourth depends on selector; with selector 9 first holds the
     * NavHostController and fourth the builder, while with selector 2 first holds the dismiss
     * callback.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Modifier modifier;
    /**
     * Both flag fields are passed unchanged as the last two captured arguments of every target
     * call.
     */
    public final int changedFlags;
    public final int changedFlags2;

    // Case 9: NavHost
    public ScreenComposable(NavHostController navController, String startDestination, Modifier modifier, String route, Function1 builder, int changedFlags, int changedFlags2) {
        // The start destination goes into third and the route into second; case 9 reads third
        // before second so the call receives them in its own order.
        this.selector = 9;
        this.first = navController;
        this.third = startDestination;
        this.modifier = modifier;
        this.second = route;
        this.fourth = builder;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    // Case 2: ContextMenuUi
    public ScreenComposable(PopupPositionProvider popupPositionProvider, Function0 onDismissRequest, Modifier modifier, ContextMenuColors colors, Function1 onFocusablePopupDismissRequest, int changedFlags, int changedFlags2) {
        // The position provider is kept in second and the dismiss callback in first; case 2 swaps
        // them back so the provider is passed first.
        this.selector = 2;
        this.second = popupPositionProvider;
        this.first = onDismissRequest;
        this.modifier = modifier;
        this.third = colors;
        this.fourth = onFocusablePopupDismissRequest;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    // Cases 1 and 3: Card and DragHandle
    public ScreenComposable(Modifier modifier, Object first, Object second, Object third, Object fourth, int changedFlags, int changedFlags2, int selector) {
        // Only selectors 1 and 3 read the slots in this plain order straight after modifier; any
        // other selector given here would cast these slots to that case's types and throw
        // ClassCastException on a mismatch.
        this.selector = selector;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    // Case 5: HotspotProgressSection
    public ScreenComposable(VisitedHotspotStats visitedStats, CityHotspotProgress cityProgress, String selectedCity, Function0 onNearestCheckTargetClick, Modifier modifier, int changedFlags, int changedFlags2) {
        // Case 5 forwards second (stats), fourth (city progress), third (selected city) and then
        // first (click callback), undoing this slot layout.
        this.selector = 5;
        this.second = visitedStats;
        this.fourth = cityProgress;
        this.third = selectedCity;
        this.first = onNearestCheckTargetClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    // Case 6: ExploreContent
    public ScreenComposable(ExploreUiState uiState, Function1 onHotspotClick, Function1 onViewAllClick, Function0 onRefresh, Modifier modifier, int changedFlags, int changedFlags2) {
        // The refresh callback sits in first and uiState in second; case 6 reorders them so
        // uiState is passed first and onRefresh last before the modifier.
        this.selector = 6;
        this.second = uiState;
        this.third = onHotspotClick;
        this.fourth = onViewAllClick;
        this.first = onRefresh;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    // Case 8: HotspotListScreen
    public ScreenComposable(HotspotListSpec spec, Function0 onBack, Function1 onHotspotClick, Modifier modifier, HotspotListViewModel viewModel, int changedFlags, int changedFlags2) {
        // Case 8 reads second, first, third, modifier, fourth, which restores spec, onBack,
        // onHotspotClick, modifier and viewModel.
        this.selector = 8;
        this.second = spec;
        this.first = onBack;
        this.third = onHotspotClick;
        this.modifier = modifier;
        this.fourth = viewModel;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    // Cases 10 and 11: VoiceConfirmationCard and the species web view
    public ScreenComposable(Object state, Function onPrimary, Function onSecondary, Function1 onResult, Modifier modifier, int changedFlags, int changedFlags2, int selector) {
        // Serves selectors 10 and 11; the callbacks are typed as Function because case 10 casts
        // first and second to Function0 while case 11 casts them to Function1, and state becomes a
        // VoiceConfirmationUiState in case 10 but a String in case 11.
        this.selector = selector;
        this.third = state;
        this.first = onPrimary;
        this.second = onSecondary;
        this.fourth = onResult;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    // Cases 4 and 12: EditSessionScreen and SpeciesDetailWebScreen
    public ScreenComposable(String text, Function0 onBack, Function onAction, Modifier modifier, ViewModel viewModel, int changedFlags, int changedFlags2, int selector) {
        // Serves selectors 4 and 12; case 4 casts onAction to Function0 and the view model to
        // EditSessionViewModel, while the default branch casts onAction to Function1 and the view
        // model to SpeciesDetailViewModel.
        this.selector = selector;
        this.third = text;
        this.first = onBack;
        this.second = onAction;
        this.modifier = modifier;
        this.fourth = viewModel;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    // Case 0: AddHistoricalSessionScreen
    public ScreenComposable(Function0 onBack, Function0 onSave, Modifier modifier, String initialSpeciesName, AddHistoricalSessionViewModel viewModel, int changedFlags, int changedFlags2) {
        // Here the slots follow the same order as the call in case 0, so that branch needs no
        // reordering.
        this.selector = 0;
        this.first = onBack;
        this.second = onSave;
        this.modifier = modifier;
        this.third = initialSpeciesName;
        this.fourth = viewModel;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    // Case 7: ExploreScreen
    public ScreenComposable(Function1 onHotspotClick, Function1 onViewAllClick, Function0 onOpenCityPicker, Modifier modifier, ExploreViewModel viewModel, int changedFlags, int changedFlags2) {
        // The city picker callback goes in first but is passed third in case 7, after the two
        // Function1 callbacks.
        this.selector = 7;
        this.second = onHotspotClick;
        this.third = onViewAllClick;
        this.first = onOpenCityPicker;
        this.modifier = modifier;
        this.fourth = viewModel;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // In every branch arg1 is cast to Composer and arg2 to Integer, and the seven captured
        // values are forwarded before them.
        switch (selector) {
            case 0:
                return AddHistoricalSessionScreenKt.recomposeAddHistoricalSessionScreen((Function0)first, (Function0)second, modifier, (String)third, (AddHistoricalSessionViewModel)fourth, changedFlags, changedFlags2, (Composer)arg1, (Integer)arg2);
            case 1:
                return CardKt.e(modifier, (Shape)first, (CardColors)second, (CardElevation)third, (Function3)fourth, changedFlags, changedFlags2, (Composer)arg1, (Integer)arg2);
            case 2:
                return ContextMenuUiKt.g((PopupPositionProvider)second, (Function0)first, modifier, (ContextMenuColors)third, (Function1)fourth, changedFlags, changedFlags2, (Composer)arg1, (Integer)arg2);
            case 3:
                return DragHandleKt.g(modifier, (DragHandleSizes)first, (DragHandleColors)second, (DragHandleShapes)third, (MutableInteractionSource)fourth, changedFlags, changedFlags2, (Composer)arg1, (Integer)arg2);
            case 4:
                return EditSessionScreenKt.recomposeEditSessionScreen((String)third, (Function0)first, (Function0)second, modifier, (EditSessionViewModel)fourth, changedFlags, changedFlags2, (Composer)arg1, (Integer)arg2);
            case 5:
                return ExploreScreenKt.recomposeHotspotProgress((VisitedHotspotStats)second, (CityHotspotProgress)fourth, (String)third, (Function0)first, modifier, changedFlags, changedFlags2, (Composer)arg1, (Integer)arg2);
            case 6:
                return ExploreScreenKt.recomposeExploreContent((ExploreUiState)second, (Function1)third, (Function1)fourth, (Function0)first, modifier, changedFlags, changedFlags2, (Composer)arg1, (Integer)arg2);
            case 7:
                return ExploreScreenKt.recomposeExploreScreen((Function1)second, (Function1)third, (Function0)first, modifier, (ExploreViewModel)fourth, changedFlags, changedFlags2, (Composer)arg1, (Integer)arg2);
            case 8:
                return HotspotListScreenKt.recomposeHotspotListScreen((HotspotListSpec)second, (Function0)first, (Function1)third, modifier, (HotspotListViewModel)fourth, changedFlags, changedFlags2, (Composer)arg1, (Integer)arg2);
            case 9:
                return NavHostKt.m((NavHostController)first, (String)third, modifier, (String)second, (Function1)fourth, changedFlags, changedFlags2, (Composer)arg1, (Integer)arg2);
            case 10:
                return SessionScreenKt.recomposeVoiceConfirmation((VoiceConfirmationUiState)third, (Function0)first, (Function0)second, (Function1)fourth, modifier, changedFlags, changedFlags2, (Composer)arg1, (Integer)arg2);
            case 11:
                return SpeciesDetailWebScreenKt.recomposeSpeciesWebView((String)third, (Function1)first, (Function1)second, (Function1)fourth, modifier, changedFlags, changedFlags2, (Composer)arg1, (Integer)arg2);
            default:
                return SpeciesDetailWebScreenKt.recomposeSpeciesDetailWebScreen((String)third, (Function0)first, (Function1)second, modifier, (SpeciesDetailViewModel)fourth, changedFlags, changedFlags2, (Composer)arg1, (Integer)arg2);
        }
    }
}
