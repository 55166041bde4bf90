/*
 * Zero-argument callback that holds a sheet state and three animation specs and, when invoked,
 * forwards all four in constructor order to one of two top-level functions chosen by variant. The
 * result of that call is returned unchanged.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;

public final class BottomSheetLambda2 implements Function0 {
    public final int variant;
    public final SheetState sheetState;
    public final FiniteAnimationSpec firstSpec;
    public final FiniteAnimationSpec secondSpec;
    public final FiniteAnimationSpec thirdSpec;

    public BottomSheetLambda2(SheetState sheetState, FiniteAnimationSpec finiteAnimationSpec, FiniteAnimationSpec finiteAnimationSpec2, FiniteAnimationSpec finiteAnimationSpec3, int i) {
        this.variant = i;
        this.sheetState = sheetState;
        this.firstSpec = finiteAnimationSpec;
        this.secondSpec = finiteAnimationSpec2;
        this.thirdSpec = finiteAnimationSpec3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 goes to BottomSheetScaffoldKt.c; any other value, not only 1, falls through to
        // ModalBottomSheetKt.d with the same arguments.
        switch (this.variant) {
            case 0:
                return BottomSheetScaffoldKt.c(this.sheetState, this.firstSpec, this.secondSpec, this.thirdSpec);
            default:
                return ModalBottomSheetKt.d(this.sheetState, this.firstSpec, this.secondSpec, this.thirdSpec);
        }
    }
}
