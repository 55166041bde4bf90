/*
 * Adapts a captured SheetState into a one-argument function over a GraphicsLayerScope; invoke
 * returns whatever the chosen BottomSheetScaffoldKt function returns.
 */
package unnamed;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class BottomSheetLambda implements Function1 {
    public final int kind;
    public final SheetState sheetState;

    public BottomSheetLambda(SheetState sheetState, int kind) {
        this.kind = kind;
        this.sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        int kind = this.kind;
        SheetState sheetState = this.sheetState;
        GraphicsLayerScope scope = (GraphicsLayerScope) p1;
        // Kind 0 selects e and every other kind selects b, so an unexpected value falls through to
        // b rather than failing.
        switch (kind) {
            case 0:
                return BottomSheetScaffoldKt.e(sheetState, scope);
            default:
                return BottomSheetScaffoldKt.b(sheetState, scope);
        }
    }
}
