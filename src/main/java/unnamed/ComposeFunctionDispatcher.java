/*
 * A single Function1 class whose kind is fixed at construction and selects which of thirty static
 * helpers receives the argument: cases 0 to 28 plus a default. The helpers cover text fields, the
 * app's tab navigation, borders, sheets, buttons, carousels, chips, semantics and the input method
 * manager. Instances capture no state beyond kind, so two instances with the same kind behave
 * alike.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback;
import androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt;
import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.BasicSecureTextField_androidKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager_androidKt;
import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.material3.internal.ChildParentSemanticsKt;
import androidx.compose.material3.internal.ChildSemanticsNode;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import com.ixrilia.android.core.data.model.Species;
import com.ixrilia.android.feature.catalog.CatalogScreenKt;
import com.ixrilia.android.shared.ui.navigation.IxriLiaAppKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ComposeFunctionDispatcher implements Function1 {
    /**
     * Any value outside 0 to 28, including negatives, falls through to the default View case.
     */
    public final int kind;

    public ComposeFunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each case casts arg to its helper's parameter type. A kind paired with the wrong
        // argument type fails with ClassCastException before the helper runs.
        switch(this.kind) {
            // Cases 0, 16, 18, 19, 24, 26 and 27 all take a SemanticsPropertyReceiver, so the cast
            // cannot catch a wrong kind within that group.
            case 0: return BasicSecureTextFieldKt.b((SemanticsPropertyReceiver) arg);
            case 1: return BasicSecureTextField_androidKt.b((Context) arg);
            // Cases 2 to 5 and 28 all take a TextLayoutResult and differ only in which helper
            // runs.
            case 2: return BasicTextFieldKt.t((TextLayoutResult) arg);
            case 3: return BasicTextFieldKt.y((TextLayoutResult) arg);
            case 4: return BasicTextFieldKt.o((TextLayoutResult) arg);
            case 5: return BasicTextFieldKt.c((TextLayoutResult) arg);
            case 6: return BasicTextKt.d((Long) arg);
            // Cases 7 to 11 call the app's navigation helpers. Cases 7 and 10 take a
            // NavOptionsBuilder, while 8, 9 and 11 take a PopUpToBuilder, so the argument type
            // changes inside this range.
            case 7: return IxriLiaAppKt.tabNavOptions((NavOptionsBuilder) arg);
            case 8: return IxriLiaAppKt.tabPopUpTo((PopUpToBuilder) arg);
            case 9: return IxriLiaAppKt.startPopUpTo((PopUpToBuilder) arg);
            case 10: return IxriLiaAppKt.resetNavOptions((NavOptionsBuilder) arg);
            case 11: return IxriLiaAppKt.resetPopUpTo((PopUpToBuilder) arg);
            case 12: return BorderKt.b((ContentDrawScope) arg);
            // Cases 13, 21 and 22 all accept a raw List, so swapping one of these kinds for
            // another passes the cast unnoticed.
            case 13: return BottomAppBarState.Companion.b((List) arg);
            case 14: return BottomSheetScaffoldKt.g((SheetValue) arg);
            case 15: return BringIntoViewSpec_androidKt.a((CompositionLocalAccessorScope) arg);
            case 16: return ButtonKt.f((SemanticsPropertyReceiver) arg);
            case 17: return CacheDrawScopeDragShadowCallback.a((ContentDrawScope) arg);
            case 18: return CarouselKt.h((SemanticsPropertyReceiver) arg);
            case 19: return CarouselKt.k((SemanticsPropertyReceiver) arg);
            case 20: return CarouselKt.f((Placeable.PlacementScope) arg);
            case 21: return CarouselPagerState.h((List) arg);
            case 22: return CarouselState.a((List) arg);
            // Case 23 returns whatever CatalogScreenKt.speciesKey produces for the given Species.
            case 23: return CatalogScreenKt.speciesKey((Species) arg);
            case 24: return ChildParentSemanticsKt.a((SemanticsPropertyReceiver) arg);
            case 25: return ChildSemanticsNode.b((TraversableNode) arg);
            case 26: return ChipKt.f((SemanticsPropertyReceiver) arg);
            case 27: return ChipKt.p((SemanticsPropertyReceiver) arg);
            case 28: return ClickableTextKt.a((TextLayoutResult) arg);
            // Reached by every kind not matched above, so a typo in kind ends up here and fails
            // unless the argument is a View.
            default: return ComposeInputMethodManager_androidKt.a((View) arg);
        }
    }
}
