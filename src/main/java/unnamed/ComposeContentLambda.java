/*
 * Stores every argument of one composable call so the call can be replayed later as a Function2
 * that takes a Composer and an Integer. The stored kind decides which of four targets receives the
 * call: 0 the home screen content, 1 NavHostKt.l, 2 the species picker content, and anything else
 * WideNavigationRailKt.g. The general constructor takes kind from its caller. The other two
 * constructors fix kind at 1 or 2 and place their parameters into the slots that invoke reads
 * back, so what each slot means depends on kind.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.ixrilia.android.feature.home.HomeScreenKt;
import com.ixrilia.android.feature.home.HomeViewModel;
import com.ixrilia.android.shared.ui.component.SpeciesPickerKt;

import java.util.List;
import java.util.Set;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition entry shared by several composables; kind selects which one is called.
public final class ComposeContentLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;

    /**
     * The type and meaning of each slot depend on kind. invoke casts each slot to the type its
     * target expects, so a value stored under the wrong kind fails there with a
     * ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;
    public final Object seventhArg;
    /**
     * changedBits and defaultBits are handed unchanged to every target, next to the Composer and
     * Integer that invoke receives.
     */
    public final int changedBits;
    public final int defaultBits;

    /**
     * Here kind comes from the caller. fourth is declared as Function, so kind 2, which keeps a
     * Set in that slot, has to use its own constructor.
     */
    public ComposeContentLambda(Modifier modifier, Object first, Object second, Object third, Function fourth, Object fifth, Object sixth, Object seventh, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
        this.fifthArg = fifth;
        this.sixthArg = sixth;
        this.seventhArg = seventh;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke( Object composer, Object changed) {
        Object composable;
        Object sixth = this.sixthArg;
        Object fourth = this.fourthArg;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        int kind = this.kind;
        Object first = this.firstArg;
        Object seventh = this.seventhArg;
        Object fifth = this.fifthArg;
        switch (kind) {
            case 0:
                composable = HomeScreenKt.homeScreenContent(this.modifier, (Function0) first, (Function0) second, (Function0) third, (Function0) fourth, (Function1) fifth, (Function1) sixth, (HomeViewModel) seventh, this.changedBits, this.defaultBits, (Composer) composer, (Integer) changed);
                return composable;
            case 1:
                // The transition functions are passed as fifth, sixth, fourth, seventh. With the
                // kind 1 constructor, that means transitionScopeFunction3, 4, 1 and 2, in that
                // order.
                composable = NavHostKt.l((NavHostController) first, (NavGraph) second, this.modifier, (Alignment) third, (Function1) fifth, (Function1) sixth, (Function1) fourth, (Function1) seventh, this.changedBits, this.defaultBits, (Composer) composer, (Integer) changed);
                return composable;
            case 2:
                // first holds the Function0 action but goes to the target after the two Function1
                // handlers and before the modifier. This matches how the kind 2 constructor fills
                // the slots.
                composable = SpeciesPickerKt.speciesPickerContent((String) second, (List) third, (Set) fourth, (Function1) fifth, (Function1) sixth, (Function0) first, this.modifier, (String) seventh, this.changedBits, this.defaultBits, (Composer) composer, (Integer) changed);
                return composable;
            default:
                // Every kind other than 0, 1 and 2 lands here, including any value passed to the
                // general constructor.
                composable = WideNavigationRailKt.g(this.modifier, (WideNavigationRailState) first, (Shape) second, (WideNavigationRailColors) third, (Function2) fourth, (WindowInsets) fifth, (Arrangement.Vertical) sixth, (Function2) seventh, this.changedBits, this.defaultBits, (Composer) composer, (Integer) changed);
                return composable;
        }
    }

    /**
     * Fixes kind at 1. The four transition functions are stored as fifth, sixth, fourth and
     * seventh, so invoke case 1 reads them back by those slots.
     */
    public ComposeContentLambda(NavHostController navHostController, NavGraph navGraph, Modifier modifier, Alignment alignment, Function1 transitionScopeFunction3, Function1 transitionScopeFunction4, Function1 transitionScopeFunction1, Function1 transitionScopeFunction2, int changedBits, int defaultBits) {
        super();
        this.kind = 1;
        this.firstArg = navHostController;
        this.secondArg = navGraph;
        this.modifier = modifier;
        this.thirdArg = alignment;
        this.fifthArg = transitionScopeFunction3;
        this.sixthArg = transitionScopeFunction4;
        this.fourthArg = transitionScopeFunction1;
        this.seventhArg = transitionScopeFunction2;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes kind at 2. action goes into first and firstText into second, the layout that invoke
     * case 2 expects.
     */
    public ComposeContentLambda(String firstText, List items, Set selection, Function1 firstHandler, Function1 secondHandler, Function0 action, Modifier modifier, String secondText, int changedBits, int defaultBits) {
        this.kind = 2;
        this.secondArg = firstText;
        this.thirdArg = items;
        this.fourthArg = selection;
        this.fifthArg = firstHandler;
        this.sixthArg = secondHandler;
        this.firstArg = action;
        this.modifier = modifier;
        this.seventhArg = secondText;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
}
