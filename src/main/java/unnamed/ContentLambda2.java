/*
 * Composable callback that captures five objects and an int, then, when called with a Composer and
 * a boxed int, unboxes the int and passes everything to one of five composable functions picked by
 * variant. The captured int goes in as changedFlags just before the Composer in every branch. Each
 * branch casts the Object fields to the types its target expects, so a variant must be paired with
 * values of matching types.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixrilia.android.feature.home.HomeScreenKt;
import com.ixrilia.android.feature.home.HomeUiState;
import com.ixrilia.android.shared.ui.component.SortSheetKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int changedFlags;

    /**
     * Always builds variant 4; the animation state is stored in fourth and the two plain objects
     * in second and third, which the default branch reads back in the Transition-first order it
     * needs.
     */
    public ContentLambda2(Transition transition, Transition.TransitionAnimationState transitionAnimationState, Object obj, Object obj2, FiniteAnimationSpec finiteAnimationSpec, int i) {
        this.variant = 4;
        this.first = transition;
        this.fourth = transitionAnimationState;
        this.second = obj;
        this.third = obj2;
        this.fifth = finiteAnimationSpec;
        this.changedFlags = i;
    }

    /**
     * General form: fields keep argument order and i2 selects the branch, so the values must match
     * that branch's casts.
     */
    public ContentLambda2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ComposableLambdaImpl.n((ComposableLambdaImpl) this.first, this.second, this.third, this.fourth, this.fifth, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return HomeScreenKt.renderHomeHeroSection((HomeUiState) this.first, (Function0) this.second, (Function1) this.third, (Function1) this.fourth, (Function1) this.fifth, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ListItemKt.b((Function2) this.first, (Function2) this.second, (Function2) this.third, (Function2) this.fourth, (Function2) this.fifth, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return SortSheetKt.recomposeSortSheet((List) this.first, this.second, (Function1) this.third, (Function1) this.fourth, (Function0) this.fifth, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Variant 4 and any other value outside 0 to 3 land here.
                return TransitionKt.a((Transition) this.first, (Transition.TransitionAnimationState) this.fourth, this.second, this.third, (FiniteAnimationSpec) this.fifth, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
