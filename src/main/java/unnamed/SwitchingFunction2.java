/*
 * Holds two stored operands behind a Function2 and routes each invoke to one of twenty-five static
 * helpers chosen by switching_field. What invoke's two arguments mean changes with the selector.
 * Most branches take a Composer and an Integer. Others take two Floats, a measure scope and
 * Constraints, a Density and Constraints, a Unit and a coroutine context element, an Integer and
 * an untyped value, a SaverScope and a value, or a menu builder scope and a Context. Operands are
 * cast only inside invoke, so a type mismatch shows up as ClassCastException when the function is
 * called.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.gestures.AnchoredDragScope;
import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.composer.gapbuffer.SlotWriter;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.savedstate.serialization.SavedStateConfiguration;

import com.ixrilia.android.MainActivity;
import com.ixrilia.android.feature.catalog.CatalogScreenKt;
import com.ixrilia.android.feature.explore.HotspotListScreenKt;
import com.ixrilia.android.feature.explore.HotspotListSpec;
import com.ixrilia.android.feature.explore.HotspotListUiState;
import com.ixrilia.android.feature.history.AddHistoricalSessionScreenKt;
import com.ixrilia.android.feature.history.AddHistoricalSessionUiState;
import com.ixrilia.android.feature.history.CbrImportPreviewScreenKt;
import com.ixrilia.android.feature.history.CbrImportPreviewUiState;
import com.ixrilia.android.feature.history.FavoritesListScreenKt;
import com.ixrilia.android.feature.history.FavoritesListUiState;
import com.ixrilia.android.feature.history.LifeListScreenKt;
import com.ixrilia.android.feature.history.LifeListUiState;
import com.ixrilia.android.feature.history.SessionDetailScreenKt;
import com.ixrilia.android.feature.history.SessionDetailViewModel;
import com.ixrilia.android.feature.session.FullScreenTrackMapKt;
import com.ixrilia.android.feature.session.SessionScreenKt;
import com.ixrilia.android.feature.speciesdetail.SpeciesDetailWebScreenKt;
import com.ixrilia.android.shared.ui.theme.BMSpacingValues;
import com.ixrilia.android.shared.ui.theme.BMTypography;

import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;

public final class SwitchingFunction2 implements Function2 {
    /**
     * Selector set once at construction. Values 0 to 23 have their own branch, and any other value
     * runs the default TextFieldSelectionState_androidKt.b call.
     */
    public final int switching_field;
    /**
     * First operand for every branch except case 1, despite its name. It may hold a UI state, a
     * String, a MeasurePolicy, a CoroutineContext array or a MainActivity, depending on the
     * selector.
     */
    public final Object wrappedCallback;
    /**
     * Second operand. It holds a function, a MutableState, a SavedStateConfiguration, an
     * Arrangement or a CoroutineScope, depending on the selector.
     */
    public final Object wrappedSecondCallback;

    /**
     * Fixes the selector to 1. callback lands in wrappedSecondCallback and timePickerState in
     * wrappedCallback, and case 1 passes the Function1 before the TimePickerState.
     */
    public SwitchingFunction2(Function1 callback, TimePickerState timePickerState) {
        this.switching_field = 1;
        this.wrappedSecondCallback = callback;
        this.wrappedCallback = timePickerState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int i = this.switching_field;
        Object secondCallback = this.wrappedSecondCallback;
        Object callback = this.wrappedCallback;
        switch (i) {
            case 0:
                // Composer branches such as this one forward both operands first, then the
                // composer and the unboxed Integer, with no extra int stored on the instance.
                AddHistoricalSessionUiState sessionUiState = (AddHistoricalSessionUiState) callback;
                Function1 onValueChange = (Function1) secondCallback;
                return AddHistoricalSessionScreenKt.recomposeUiStateContent(sessionUiState, onValueChange, (Composer) first, ((Integer) second).intValue());
            case 1:
                // The only branch that passes wrappedSecondCallback before wrappedCallback.
                return AddHistoricalSessionScreenKt.recomposeTimePickerContent((Function1) secondCallback, (TimePickerState) callback, (Composer) first, ((Integer) second).intValue());
            case 2:
                // Both arguments are cast to Float without unboxing, so a null passes through to
                // the helper unchanged.
                return AnchoredDraggableKt.f((AnchoredDragScope) callback, (AnimationScopeHolder) secondCallback, (Float) first, (Float) second);
            case 3:
                return BasicTooltipKt.h((String) callback, (Function2) secondCallback, (Composer) first, ((Integer) second).intValue());
            case 4:
                // Layout branch: first is the SubcomposeMeasureScope and second the Constraints,
                // with the MeasurePolicy and the Function3 content as operands.
                return BoxWithConstraintsKt.c((MeasurePolicy) callback, (Function3) secondCallback, (SubcomposeMeasureScope) first, (Constraints) second);
            case 5:
                return CatalogScreenKt.recomposeQueryContent((String) callback, (Function1) secondCallback, (Composer) first, ((Integer) second).intValue());
            case 6:
                CbrImportPreviewUiState cbrImportPreviewUiState = (CbrImportPreviewUiState) callback;
                Function1 importCallback = (Function1) secondCallback;
                return CbrImportPreviewScreenKt.recomposeImportPreviewContent(cbrImportPreviewUiState, importCallback, (Composer) first, ((Integer) second).intValue());
            case 7:
                CoroutineContext[] contexts = (CoroutineContext[]) callback;
                IntValue intValue = (IntValue) secondCallback;
                Unit unit = (Unit) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // Passes four values: the context array, the stored IntValue, then the Unit and
                // the element from invoke, in that order.
                return CombinedContext.a(contexts, intValue, unit, element);
            case 8:
                TextContextMenuDataProvider textContextMenuDataProvider = (TextContextMenuDataProvider) callback;
                TextContextMenuSession textContextMenuSession = (TextContextMenuSession) secondCallback;
                return DefaultTextContextMenuDropdownProvider_androidKt.f(textContextMenuDataProvider, textContextMenuSession, (Composer) first, ((Integer) second).intValue());
            case 9:
                FavoritesListUiState favoritesListUiState = (FavoritesListUiState) callback;
                Function0 favoritesCallback = (Function0) secondCallback;
                return FavoritesListScreenKt.recomposeFavoritesContent(favoritesListUiState, favoritesCallback, (Composer) first, ((Integer) second).intValue());
            case 10:
                return FullScreenTrackMapKt.recomposeTrackMapLabel((String) callback, (BMTypography) secondCallback, (Composer) first, ((Integer) second).intValue());
            case 11:
                // first is cast to Integer, while second goes on as a plain Object, so any value
                // is accepted for it.
                return GapComposerKt.b((RememberManager) callback, (SlotWriter) secondCallback, (Integer) first, second);
            case 12:
                return HotspotListScreenKt.recomposeHotspotList((HotspotListUiState) callback, (HotspotListSpec) secondCallback, (Composer) first, ((Integer) second).intValue());
            case 13:
                // Cases 13 and 14 share the shape of GridCells plus Density and Constraints. They
                // differ only in taking a horizontal arrangement for f and a vertical one for e.
                return LazyGridDslKt.f((GridCells) callback, (Arrangement.Horizontal) secondCallback, (Density) first, (Constraints) second);
            case 14:
                return LazyGridDslKt.e((GridCells) callback, (Arrangement.Vertical) secondCallback, (Density) first, (Constraints) second);
            case 15:
                // Same scope-and-Constraints calling pattern as case 4, here with the item content
                // factory and the measure policy.
                return LazyLayoutKt.f((LazyLayoutItemContentFactory) callback, (LazyLayoutMeasurePolicy) secondCallback, (SubcomposeMeasureScope) first, (Constraints) second);
            case 16:
                return LifeListScreenKt.recomposeLifeListContent((LifeListUiState) callback, (Function0) secondCallback, (Composer) first, ((Integer) second).intValue());
            case 17:
                // Here wrappedCallback is the activity itself and wrappedSecondCallback a
                // MutableState passed along with it.
                return MainActivity.recomposeContent((MainActivity) callback, (MutableState) secondCallback, (Composer) first, ((Integer) second).intValue());
            case 18:
                return SelectionContainerKt.g((Function2) callback, (SelectionManager) secondCallback, (Composer) first, ((Integer) second).intValue());
            case 19:
                // Saver branch: first is the SaverScope and second the value, passed uncast after
                // the serializer and its configuration.
                return SerializableSaverKt.b((KSerializer) callback, (SavedStateConfiguration) secondCallback, (SaverScope) first, second);
            case 20:
                return SessionDetailScreenKt.recomposeSessionDetail((SessionDetailViewModel) callback, (MutableState) secondCallback, (Composer) first, ((Integer) second).intValue());
            case 21:
                return SessionScreenKt.recomposeSessionContent((Function0) callback, (MutableState) secondCallback, (Composer) first, ((Integer) second).intValue());
            case 22:
                return SpeciesDetailWebScreenKt.recomposeSpeciesDetailContent((BMSpacingValues) callback, (String) secondCallback, (Composer) first, ((Integer) second).intValue());
            case 23:
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) callback;
                CoroutineScope coroutineScope = (CoroutineScope) secondCallback;
                TextContextMenuBuilderScope textContextMenuBuilderScope = (TextContextMenuBuilderScope) first;
                // Arguments are reordered: the Context from second is passed third, and the
                // builder scope from first goes last.
                return TextFieldSelectionManager_androidKt.l(textFieldSelectionManager, coroutineScope, (Context) second, textContextMenuBuilderScope);
            // Default for every selector outside 0 to 23. It uses the same reordering as case 23,
            // but for a TextFieldSelectionState.
            default:
                TextFieldSelectionState textFieldSelectionState = (TextFieldSelectionState) callback;
                CoroutineScope stateScope = (CoroutineScope) secondCallback;
                TextContextMenuBuilderScope stateMenuBuilderScope = (TextContextMenuBuilderScope) first;
                return TextFieldSelectionState_androidKt.b(textFieldSelectionState, stateScope, (Context) second, stateMenuBuilderScope);
        }
    }

    /**
     * General constructor: the selector comes first and the operands keep their order, unlike the
     * selector-1 constructor, which swaps them into the fields.
     */
    public SwitchingFunction2(int i, Object callback, Object secondCallback) {
        this.switching_field = i;
        this.wrappedCallback = callback;
        this.wrappedSecondCallback = secondCallback;
    }
}
