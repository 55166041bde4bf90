/*
 * Packs many different one-argument callbacks into a single Function1. A constructor stores up to
 * three captured values and a variant number. invoke() then casts those captures and its argument
 * to the types the chosen target expects, forwards the call and returns its result. The targets
 * include Compose text fields, tooltips, borders, app bars, lifecycle effects, navigation, Room
 * and the app's history and explore screens. All fields are final, so an instance always calls the
 * same target with the same captured references, and only the invoke argument varies.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.foundation.border.BorderLogic;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldDelegate;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.selection.MouseSelectionObserver;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionGesturesKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.DragHandleColors;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.DragHandleShapes;
import androidx.compose.material3.EnterAlwaysSearchBarScrollBehavior;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ixrilia.android.feature.explore.HotspotListScreenKt;
import com.ixrilia.android.feature.explore.HotspotListUiState;
import com.ixrilia.android.feature.history.ExportFormat;
import com.ixrilia.android.feature.history.FavoritesListScreenKt;
import com.ixrilia.android.feature.history.LifeListScreenKt;
import com.ixrilia.android.feature.history.SessionDetailScreenKt;
import com.ixrilia.android.feature.history.SessionDetailViewModel;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeLambdaDispatcher implements Function1 {
    // Selects which wrapped call invoke() forwards to.
    public final int variant;
    /**
     * first, second and third hold the captures, and their types depend on variant. A mismatch
     * between what was stored and what the case casts to shows up only as a ClassCastException
     * when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes variant 4, the BasicTextFieldKt.u case. It puts the Function1 in second and the two
     * MutableState values in first and third, which is the order that case reads them back in.
     */
    public ComposeLambdaDispatcher(Function1 second, MutableState first, MutableState third) {
        this.variant = 4;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Values outside 0 to 28, negatives included, fall through to default and call
        // TextFieldImplKt.i. For example, a variant of 29 or -1 casts its argument to Size.
        switch (variant) {
            case 0:
                // Variant 0 captures a LifecycleOwner, a Function1 and a Function0, and receives
                // the DisposableEffectScope as its argument.
                return AccessibilityServiceStateProvider_androidKt.b((LifecycleOwner) first, (Function1) second,
                        (Function0) third, (DisposableEffectScope) obj);
            case 1:
                // Variants 1 and 2 have the same shape for top and bottom app bars: two
                // AnimationValueHolder captures surround the bar state, and the argument is an
                // AnimationScope.
                return AppBarKt.x((AnimationValueHolder) first, (TopAppBarState) second, (AnimationValueHolder) third,
                        (AnimationScope) obj);
            case 2:
                return AppBarKt.e((AnimationValueHolder) first, (BottomAppBarState) second,
                        (AnimationValueHolder) third, (AnimationScope) obj);
            case 3:
                // Variant 3 captures two strings and an Object array, and receives the
                // SupportSQLiteDatabase as the call's last argument.
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.e((String) first, (String) second,
                        (Object[]) third, (SupportSQLiteDatabase) obj);
            case 4:
                return BasicTextFieldKt.u((Function1) second, (MutableState) first, (MutableState) third,
                        (TextFieldValue) obj);
            case 5:
                // Variants 5 and 6 call tooltip semantics functions in the foundation and
                // material3 packages. In both, the captured String and CoroutineScope come first
                // and the SemanticsPropertyReceiver comes last.
                return BasicTooltipKt.c((String) first, (CoroutineScope) second, (BasicTooltipState) third,
                        (SemanticsPropertyReceiver) obj);
            case 6:
                return androidx.compose.material3.internal.BasicTooltipKt.d((String) first, (CoroutineScope) second,
                        (TooltipState) third, (SemanticsPropertyReceiver) obj);
            case 7:
                // Variants 7 and 8 both capture a BorderLogic and a Brush. Variant 7 passes a
                // RoundRect and variant 8 a plain Rect, each with the DrawScope argument.
                return BorderLogic.e((BorderLogic) first, (RoundRect) second, (Brush) third, (DrawScope) obj);
            case 8:
                return BorderLogic.b((BorderLogic) first, (Rect) second, (Brush) third, (DrawScope) obj);
            case 9:
                return CoreTextFieldKt.b((LegacyTextFieldState) first, (TextFieldValue) second, (OffsetMapping) third,
                        (DrawScope) obj);
            case 10:
                return DefaultTextContextMenuDropdownProvider_androidKt.j((TextContextMenuData) first,
                        (Context) second, (TextContextMenuSession) third, (ContextMenuScope) obj);
            case 11:
                return DragHandleKt.b((DragHandleShapes) first, (State) second, (MutableState) third,
                        (GraphicsLayerScope) obj);
            case 12:
                return DragHandleKt.a((DragHandleColors) first, (State) second, (MutableState) third,
                        (DrawScope) obj);
            case 13:
                return ((EnterAlwaysSearchBarScrollBehavior.Companion) null)
                        .a((Function0) third, (AnimationSpec) first, (DecayAnimationSpec) second, (List) obj);
            case 14:
                // Variant 14 reads its list from first and its two callbacks from second and
                // third.
                return FavoritesListScreenKt.favoritesListContent((List) first, (Function1) second,
                        (Function1) third, (LazyListScope) obj);
            case 15:
                // Variant 15 passes third before second, so the caller must store the List in
                // third and the Function1 in second.
                return HotspotListScreenKt.hotspotListContent((HotspotListUiState) first, (List) third,
                        (Function1) second, (LazyListScope) obj);
            case 16:
                // Variant 16 receives a String as its argument, while the RowScope, the callback
                // and the state are all captured.
                return LifeListScreenKt.onLifeListOptionSelected((RowScope) first, (Function1) second,
                        (MutableState) third, (String) obj);
            case 17:
                return LifecycleEffectKt.o((LifecycleOwner) first, (Lifecycle.Event) second, (State) third,
                        (DisposableEffectScope) obj);
            case 18:
                // Variants 18 and 19 read the effect scope from third and the callback from
                // second, the reverse of the order in which they are passed on.
                return LifecycleEffectKt.p((LifecycleOwner) first, (LifecycleStartStopEffectScope) third,
                        (Function1) second, (DisposableEffectScope) obj);
            case 19:
                return LifecycleEffectKt.l((LifecycleOwner) first, (LifecycleResumePauseEffectScope) third,
                        (Function1) second, (DisposableEffectScope) obj);
            case 20:
                // The Float argument is passed on still boxed and is not unboxed here.
                return ModalBottomSheetKt.h((CoroutineScope) first, (SheetState) second, (Function0) third,
                        (Float) obj);
            case 21:
                return Navigator.b((Navigator) first, (NavOptions) second, (Navigator.Extras) third,
                        (NavBackStackEntry) obj);
            case 22:
                // Variant 22 passes third first: the Function0 capture, which the Function0
                // constructor stores in that slot.
                return OutlinedTextFieldKt.d((Function0) third, (PaddingValues) first, (Alignment.Horizontal) second,
                        (ContentDrawScope) obj);
            case 23:
                return SearchBarDefaults.h((String) first, (SearchBarState) second, (String) third,
                        (SemanticsPropertyReceiver) obj);
            case 24:
                return SelectionGesturesKt.c((MouseSelectionObserver) first, (SelectionAdjustment) second,
                        (PointerStateHolder) third, (PointerInputChange) obj);
            case 25:
                // Variants 25 and 26 both capture a Context and a MutableState. Variant 25
                // receives a File as its argument and variant 26 receives an ExportFormat.
                return SessionDetailScreenKt.onExportFileReady((ExportFormat) first, (Context) second,
                        (MutableState) third, (File) obj);
            case 26:
                return SessionDetailScreenKt.onExportFormatSelected((SessionDetailViewModel) first,
                        (Context) second, (MutableState) third, (ExportFormat) obj);
            case 27:
                {
                    Density density = (Density) first;
                    Function1 function = (Function1) second;
                    Function1 function1 = (Function1) third;
                    return ((SwipeToDismissBoxState.Companion) null)
                            .a((SwipeToDismissBoxValue) obj, density, function, function1);
                }
            case 28:
                return ((TextFieldDelegate.Companion) null).a((EditProcessor) first, (Function1) second,
                        (EditStateHolder) third, (List) obj);
            default:
                // The default branch serves variant 29 as well as any other number that has no
                // case.
                return TextFieldImplKt.i((TextFieldLabelPosition) first, (State) second, (MutableState) third,
                        (Size) obj);
        }
    }

    /**
     * The Function1 is still stored in second, which is where cases 14, 15, 18 and 19 read their
     * callback.
     */
    public ComposeLambdaDispatcher(Object first, Object third, Function1 second, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * The Function0 is stored in third, which is the slot that cases 0, 13, 20 and 22 read as a
     * Function0.
     */
    public ComposeLambdaDispatcher(Function0 third, Object first, Object second, int variant) {
        this.variant = variant;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Stores the three captures in the order given. The caller must choose the variant whose casts
     * match what it passes.
     */
    public ComposeLambdaDispatcher(Object obj, Object obj2, Object obj3, int variant) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
