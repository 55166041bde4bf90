/*
 * Packs the arguments of one of six composable calls into a Kotlin Function2 so they can be
 * replayed later with a Composer and an Integer. Each constructor stores its arguments in six
 * shared Object slots and two ints. invoke switches on mode, casts the slots back and forwards
 * them, with the composer and the int, to the matching recompose function. A slot's meaning
 * depends on mode, so constructor and mode must agree; a mismatch surfaces as a ClassCastException
 * inside invoke.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.ixrilia.android.core.data.model.Hotspot;
import com.ixrilia.android.core.location.DeviceLocation;
import com.ixrilia.android.feature.explore.HotspotDetailScreenKt;
import com.ixrilia.android.feature.explore.HotspotDetailViewModel;
import com.ixrilia.android.feature.history.SessionDetailScreenKt;
import com.ixrilia.android.feature.history.SessionDetailViewModel;
import com.ixrilia.android.feature.session.EndSessionScreenKt;
import com.ixrilia.android.feature.session.EndSessionUiState;
import com.ixrilia.android.feature.session.SessionScreenKt;
import com.ixrilia.android.feature.session.SessionViewModel;
import com.ixrilia.android.shared.ui.component.CustomHotspotEditorKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeRouteLambda implements Function2 {
    public final int mode;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final int intArg1;
    public final int intArg2;

    /**
     * Used with an explicit mode: first, second and third land in arg1, arg3 and arg4, and
     * function in arg2. For mode 0 they must be a Hotspot, a String, a DeviceLocation and a
     * Function3; for mode 1, an EndSessionUiState and three Function1 values. Any other mode sends
     * these slots to a branch whose casts they may not fit.
     */
    public ComposeRouteLambda(Object first, Object second, Object third, Function function, Function0 action, Modifier modifier, int intArg1, int intArg2, int mode) {
        this.mode = mode;
        this.arg1 = first;
        this.arg3 = second;
        this.arg4 = third;
        this.arg2 = function;
        this.arg5 = action;
        this.arg6 = modifier;
        this.intArg1 = intArg1;
        this.intArg2 = intArg2;
    }

    /**
     * Fixes mode 3; the slot functions and window insets are forwarded to ScaffoldKt.a in
     * declaration order.
     */
    public ComposeRouteLambda(int intArg1, Function2 firstSlot, Function3 content, Function2 secondSlot, Function2 thirdSlot, WindowInsets windowInsets, Function2 fourthSlot, int intArg2) {
        this.mode = 3;
        this.intArg1 = intArg1;
        this.arg1 = firstSlot;
        this.arg2 = content;
        this.arg3 = secondSlot;
        this.arg4 = thirdSlot;
        this.arg5 = windowInsets;
        this.arg6 = fourthSlot;
        this.intArg2 = intArg2;
    }

    /**
     * Fixes mode 2; the string goes to arg3 and the view model to arg2, matching the casts in that
     * branch.
     */
    public ComposeRouteLambda(String str, Function0 onBack, Function1 onSelect, Modifier modifier, Function0 onAction, HotspotDetailViewModel hotspotDetailViewModel, int intArg1, int intArg2) {
        this.mode = 2;
        this.arg3 = str;
        this.arg5 = onBack;
        this.arg1 = onSelect;
        this.arg6 = modifier;
        this.arg4 = onAction;
        this.arg2 = hotspotDetailViewModel;
        this.intArg1 = intArg1;
        this.intArg2 = intArg2;
    }

    public ComposeRouteLambda(String str, Function0 onBack, Function1 onSelect, Function1 onAction, Modifier modifier, SessionDetailViewModel sessionDetailViewModel, int intArg1, int intArg2) {
        this.mode = 4;
        this.arg3 = str;
        this.arg5 = onBack;
        this.arg1 = onSelect;
        this.arg4 = onAction;
        this.arg6 = modifier;
        this.arg2 = sessionDetailViewModel;
        this.intArg1 = intArg1;
        this.intArg2 = intArg2;
    }

    /**
     * Fixes mode 5, which invoke reaches through its default branch, as it does any mode above 4
     * or below 0.
     */
    public ComposeRouteLambda(Function0 onBack, Function0 onFinish, Function1 onSelect, Function1 onAction, Modifier modifier, SessionViewModel sessionViewModel, int intArg1, int intArg2) {
        this.mode = 5;
        this.arg5 = onBack;
        this.arg1 = onFinish;
        this.arg3 = onSelect;
        this.arg4 = onAction;
        this.arg6 = modifier;
        this.arg2 = sessionViewModel;
        this.intArg1 = intArg1;
        this.intArg2 = intArg2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int mode = this.mode;
        Object arg6 = this.arg6;
        // The second argument must be an Integer; its value is forwarded unchanged as the last
        // argument of every branch.
        int intValue = ((Integer) changed).intValue();
        Object arg2 = this.arg2;
        Object arg4 = this.arg4;
        Object arg3 = this.arg3;
        Object arg1 = this.arg1;
        Object arg5 = this.arg5;
        // Every branch passes intArg1 and intArg2 through unchanged next to the composer; only in
        // mode 3 does intArg1 lead the argument list.
        switch (mode) {
            case 0:
                return CustomHotspotEditorKt.recomposeCustomHotspotEditor((Hotspot) arg1, (String) arg3, (DeviceLocation) arg4, (Function3) arg2, (Function0) arg5, (Modifier) arg6, this.intArg1, this.intArg2, (Composer) composer, intValue);
            case 1:
                return EndSessionScreenKt.recomposeEndSessionScreen((EndSessionUiState) arg1, (Function1) arg3, (Function1) arg4, (Function1) arg2, (Function0) arg5, (Modifier) arg6, this.intArg1, this.intArg2, (Composer) composer, intValue);
            case 2:
                return HotspotDetailScreenKt.recomposeHotspotDetailScreen((String) arg3, (Function0) arg5, (Function1) arg1, (Modifier) arg6, (Function0) arg4, (HotspotDetailViewModel) arg2, this.intArg1, this.intArg2, (Composer) composer, intValue);
            case 3:
                return ScaffoldKt.a(this.intArg1, (Function2) arg1, (Function3) arg2, (Function2) arg3, (Function2) arg4, (WindowInsets) arg5, (Function2) arg6, this.intArg2, (Composer) composer, intValue);
            case 4:
                return SessionDetailScreenKt.recomposeSessionDetailScreen((String) arg3, (Function0) arg5, (Function1) arg1, (Function1) arg4, (Modifier) arg6, (SessionDetailViewModel) arg2, this.intArg1, this.intArg2, (Composer) composer, intValue);
            default:
                return SessionScreenKt.recomposeSessionScreen((Function0) arg5, (Function0) arg1, (Function1) arg3, (Function1) arg4, (Modifier) arg6, (SessionViewModel) arg2, this.intArg1, this.intArg2, (Composer) composer, intValue);
        }
    }
}
