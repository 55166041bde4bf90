/*
 * Bundles four captured values with a kind code and, when called with one argument, casts the
 * captured values and that argument to the types one target expects, then returns the target's
 * result. Because the slots are typed Object, type mistakes surface only at invoke time, as
 * ClassCastException. Each case reads the slots in its own order, so which slot a constructor
 * fills matters as much as the value. Two constructors fix kind themselves (5 and 0); the other
 * two take it from the caller.
 */
package unnamed;

import android.os.Bundle;

import androidx.collection.MutableIntIntMap;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic;
import androidx.compose.foundation.gestures.NestedScrollScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.JvmAnnotatedString_jvmAndAndroidKt;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextInputService;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.internal.NavControllerImpl;

import com.ixrilia.android.feature.history.LifeListScreenKt;
import com.ixrilia.android.feature.history.LifeListUiState;
import com.ixrilia.android.shared.ui.theme.BMSpacingValues;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Forwards its argument, together with four captured values, to one of
 * several calls chosen by {@link #kind}.
 */
public final class DispatchFunction implements Function1 {

    /** Selects which call {@link #invoke} forwards to. */
    public final int kind;

    /**
     * Generic slot whose meaning depends on kind: for example, a callback for kinds 0, 4 and 5 and
     * a LegacyTextFieldState for kind 1.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    /**
     * Fixes kind 5. The Function1 comes last in the parameter list but lands in first, which case
     * 5 passes as the fourth argument, after the other three slots.
     */
    public DispatchFunction(AnimationScopeHolder second, MouseWheelScrollingLogic third, NestedScrollScope fourth, Function1 first) {
        this.kind = 5;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
    }

    /**
     * General form: the values go to first through fourth in parameter order, and kind is taken as
     * given.
     */
    public DispatchFunction(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Takes the captured values in another order; the flag only tells this
     * constructor apart from the one above.
     */
    public DispatchFunction(Object third, Object fourth, Object first, Object second, int kind, boolean reordered) {
        // Parameters arrive in the order third, fourth, first, second, and each lands in the slot
        // of its own name; the boolean is never read.
        this.kind = kind;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 0 and fills the slots in the order case 0 reads them: first, third, fourth,
     * second.
     */
    public DispatchFunction(Function0 third, Function1 first, Function1 second, Function0 fourth) {
        this.kind = 0;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1) {
        // Kinds outside 0 to 7, negative ones included, fall through to the default branch.
        switch (this.kind) {
            case 0:
                return ((AnchoredDraggableState.Companion) null).b((Function1) first, (Function0) third, (Function0) fourth, (Function1) second, p1);
            case 1:
                // Passes the slots in field order, with the argument cast to
                // DisposableEffectScope; kind 3 follows the same pattern.
                return CoreTextFieldKt.j((LegacyTextFieldState) first, (TextInputService) second, (TextFieldValue) third, (ImeOptions) fourth, (DisposableEffectScope) p1);
            case 2:
                return JvmAnnotatedString_jvmAndAndroidKt.a((ValueHolder) first, (Function3) second, (AnnotatedString) third, (MutableIntIntMap) fourth, (List) p1);
            case 3:
                return LazyLayoutKt.e((LazyLayoutPrefetchState) first, (LazyLayoutItemContentFactory) second, (SubcomposeLayoutState) third, (PrefetchScheduler) fourth, (DisposableEffectScope) p1);
            case 4:
                // Reads third and fourth ahead of first and second. Callers must therefore put the
                // UI state and spacing in slots third and fourth and the two callbacks in first
                // and second; the reordering constructor accepts them in exactly that order.
                return LifeListScreenKt.buildLifeList((LifeListUiState) third, (BMSpacingValues) fourth, (Function1) first, (Function1) second, (LazyListScope) p1);
            case 5:
                return MouseWheelScrollingLogic.a((AnimationScopeHolder) second, (MouseWheelScrollingLogic) third, (NestedScrollScope) fourth, (Function1) first, (AnimationScope) p1);
            case 6:
                return NavControllerImpl.b((MapCallback) first, (NavControllerImpl) second, (NavDestination) third, (Bundle) fourth, (NavBackStackEntry) p1);
            case 7:
                return TextFieldSelectionStateKt.b((State) first, (ContextMenuState) second, (Function2) third, (TextFieldSelectionState) fourth, (ContextMenuScope) p1);
            default:
                // The default branch also reorders: the two Function0 slots, third and fourth, go
                // first, then the selection state and toolbar state from first and second.
                return TextFieldSelectionState_androidKt.g((Function0) third, (Function0) fourth, (TextFieldSelectionState) first, (TextToolbarState) second, (TextContextMenuSession) p1);
        }
    }
}
