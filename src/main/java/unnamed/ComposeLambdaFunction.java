/*
 * Packs up to five captured values and a case number into one Function1, so several different
 * callbacks share a single class. The constructor stores the values in order. invoke uses the case
 * number to pick a target function, casts each stored value to that target's parameter types, and
 * passes the invocation argument last. Most cases also cast the argument to a scope or request
 * type, so a case number paired with the wrong kind of argument fails with ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.compose.ActivityResultLauncherHolder;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldCursorKt;
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter;
import androidx.compose.foundation.text.input.internal.CursorAnimationState;
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.internal.NavControllerImpl;

import com.ixrilia.android.core.data.model.Hotspot;
import com.ixrilia.android.feature.explore.HotspotDetailScreenKt;
import com.ixrilia.android.feature.explore.HotspotDetailUiState;
import com.ixrilia.android.feature.explore.MyHotspotsScreenKt;
import com.ixrilia.android.feature.explore.MyHotspotsUiState;
import com.ixrilia.android.feature.explore.MyHotspotsViewModel;
import com.ixrilia.android.shared.ui.component.SpeciesPickerKt;
import com.ixrilia.android.shared.ui.theme.BMRadiusValues;
import com.ixrilia.android.shared.ui.theme.BMSpacingValues;
import com.ixrilia.android.shared.ui.theme.BMTypography;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeLambdaFunction implements Function1 {
    /**
     * Selects the branch in invoke: 0 through 6 name specific targets, and any other value,
     * negatives included, falls to the TextFieldCursorKt default.
     */
    public final int d;
    /**
     * Captured values kept in constructor order. Their meaning changes with d, so each one is only
     * valid for the cast that its case applies.
     */
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;

    /**
     * The case number comes last although it is stored first, and callers must pass the other
     * values in the exact order the chosen case casts them.
     */
    public ComposeLambdaFunction(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.d = i;
        this.e = obj;
        this.f = obj2;
        this.g = obj3;
        this.h = obj4;
        this.i = obj5;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.d) {
            case 0:
                // Case 0 hands the stored holder, registry, string, contract and state to
                // ActivityResultRegistryKt, together with the DisposableEffectScope supplied as
                // the argument.
                return ActivityResultRegistryKt.b((ActivityResultLauncherHolder) this.e, (ActivityResultRegistry) this.f, (String) this.g, (ActivityResultContract) this.h, (State) this.i, (DisposableEffectScope) obj);
            case 1:
                return ((AnchoredDraggableState.Companion) null).h((Function1) this.e, (Function0) this.f, (AnimationSpec) this.g, (DecayAnimationSpec) this.h, (Function1) this.i, obj);
            case 2:
                return AndroidLegacyPlatformTextInputServiceAdapter.a((TextFieldValue) this.e, (AndroidLegacyPlatformTextInputServiceAdapter) this.f, (ImeOptions) this.g, (Function1) this.h, (Function1) this.i, (LegacyTextInputMethodRequest) obj);
            case 3:
                // Cases 3, 4 and 6 add lazy-list content. The receiving LazyListScope arrives as
                // the argument, while UI state, theme values and callbacks were captured when the
                // instance was built.
                return HotspotDetailScreenKt.populateHotspotDetailList((HotspotDetailUiState) this.e, (Hotspot) this.f, (BMSpacingValues) this.g, (Function1) this.h, (Function0) this.i, (LazyListScope) obj);
            case 4:
                return MyHotspotsScreenKt.buildHotspotList((MyHotspotsUiState) this.e, (BMRadiusValues) this.f, (BMSpacingValues) this.g, (MyHotspotsViewModel) this.h, (Function1) this.i, (LazyListScope) obj);
            case 5:
                // Case 5 receives a NavBackStackEntry on each call, while the callback, list, int
                // holder, controller and Bundle stay fixed across calls.
                return NavControllerImpl.i((MapCallback) this.e, (List) this.f, (IntValue) this.g, (NavControllerImpl) this.h, (Bundle) this.i, (NavBackStackEntry) obj);
            case 6:
                return SpeciesPickerKt.contentItems((List) this.e, (Set) this.f, (BMSpacingValues) this.g, (Function1) this.h, (BMTypography) this.i, (LazyListScope) obj);
            default:
                // Any d outside 0 to 6 reaches this branch, so an out-of-range case number takes
                // this path silently instead of failing.
                return TextFieldCursorKt.a((CursorAnimationState) this.e, (OffsetMapping) this.f, (TextFieldValue) this.g, (LegacyTextFieldState) this.h, (Brush) this.i, (ContentDrawScope) obj);
        }
    }
}
