/*
 * Captures up to four arguments and a kind. When invoked with no arguments, it makes one of nine
 * calls chosen by kind, casting each slot to the type that call takes and returning its result.
 * The slots are untyped, so the object placed in each must match the cast of its branch, or invoke
 * throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.composer.gapbuffer.SlotReader;
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList;
import androidx.compose.ui.unit.Density;
import androidx.navigationevent.NavigationEventInfo;
import androidx.navigationevent.compose.NavigationEventState;
import androidx.navigationevent.compose.RememberNavigationEventStateKt;

import com.ixrilia.android.feature.explore.HotspotDetailScreenKt;
import com.ixrilia.android.feature.explore.HotspotDetailUiState;
import com.ixrilia.android.feature.home.HomeScreenKt;
import com.ixrilia.android.feature.home.HomeViewModel;
import com.ixrilia.android.shared.util.MapApp;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ComposableThunk implements Function0 {
    /**
     * Generic slots. arg0 holds a Function0 callback in kinds 0, 2 and 5, and for kind 4 arg0 and
     * arg2 are passed on without any cast.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int kind;
    /**
     * Keeps each argument in the slot of the same name.
     */
    public ComposableThunk(Object arg0, Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
    /**
     * Stores its fourth parameter in arg0, not arg3. Java picks this overload over the all-Object
     * one whenever the fourth argument's static type is Function0. So (context, launcher,
     * viewModel, callback, 2) yields arg1 context, arg2 launcher, arg3 viewModel and arg0
     * callback, exactly as case 2 reads them.
     */
    public ComposableThunk(Object arg1, Object arg2, Object arg3, Function0 arg0, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg0 = arg0;
    }
    /**
     * Each branch casts at call time, so a wrong type shows up only when the thunk runs, not when
     * it is built.
     */
    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> BasicTooltipKt.a((Function0) this.arg0, (TooltipState) this.arg1, (CoroutineScope) this.arg2, (MutableState) this.arg3);
            case 1 -> GapComposer.f((GapComposer) this.arg0, (ChangeList) this.arg1, (SlotReader) this.arg2, (MovableContentStateReference) this.arg3);
            case 2 -> HomeScreenKt.startSessionWithPermission((Context) this.arg1, (ManagedActivityResultLauncher) this.arg2, (HomeViewModel) this.arg3, (Function0) this.arg0);
            case 3 -> HotspotDetailScreenKt.openHotspotInMap((HotspotDetailUiState) this.arg0, (Context) this.arg1, (MapApp) this.arg2, (MutableState) this.arg3);
            case 4 -> InfiniteTransitionKt.a(this.arg0, (InfiniteTransition.TransitionAnimationState) this.arg1, this.arg2, (InfiniteRepeatableSpec) this.arg3);
            case 5 -> ModalBottomSheetKt.b((SheetState) this.arg1, (CoroutineScope) this.arg2, (Animatable) this.arg3, (Function0) this.arg0);
            case 6 -> NavigationDrawerKt.d((DrawerState) this.arg0, (Density) this.arg1, (FiniteAnimationSpec) this.arg2, (FiniteAnimationSpec) this.arg3);
            case 7 -> RememberNavigationEventStateKt.a((NavigationEventState) this.arg0, (NavigationEventInfo) this.arg1, (List) this.arg2, (List) this.arg3);
            // Any kind outside 0 to 7 lands here, with arg0 cast to SwipeToDismissBoxValue.
            default -> SwipeToDismissBoxKt.h((SwipeToDismissBoxValue) this.arg0, (Density) this.arg1, (Function1) this.arg2, (Function1) this.arg3);
        };
    }
}
