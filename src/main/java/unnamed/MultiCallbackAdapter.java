/*
 * Adapts one Function1 to three callback interfaces: activity results, alignment-line position and
 * double-to-double functions. Each interface method switches on mode to pick a static target and
 * passes the function along. The three switches use separate mode ranges, each with its own
 * default, so a given mode is meaningful only for the interface the object is actually used
 * through.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;
import androidx.compose.foundation.layout.AlignmentLineProviderBlock;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.ResolvedFlexBoxConfig;
import androidx.compose.foundation.layout.ResolvedFlexItemInfo;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.layout.Measured;

import kotlin.jvm.functions.Function1;

public final class MultiCallbackAdapter implements ActivityResultCallback, AlignmentLineProviderBlock, DoubleFunction {
    public final int mode;
    public final Function1 function;

    public MultiCallbackAdapter(Function1 function1, int mode) {
        this.mode = mode;
        this.function = function1;
    }

    @Override
    public int calculateAlignmentLinePosition(Measured measured) {
        // Modes 2, 3 and 4 have their own targets. Every other mode, including those meant for the
        // other interfaces, falls to RowScopeInstance.a.
        switch (this.mode) {
            case 2:
                return ColumnScopeInstance.a(this.function, measured);
            case 3:
                return ResolvedFlexBoxConfig.a(this.function, measured);

            case 4:
                return ResolvedFlexItemInfo.a(this.function, measured);

            default:
                return RowScopeInstance.a(this.function, measured);

        }
    }

    @Override
    public double invoke(double d) {
        // Modes 5 to 7 choose distinct Rgb methods and any other mode uses Rgb.g. The input double
        // is passed straight through.
        switch (this.mode) {
            case 5:
                return Rgb.h(this.function, d);

            case 6:
                return Rgb.e(this.function, d);

            case 7:
                return Rgb.b(this.function, d);

            default:
                return Rgb.g(this.function, d);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // Only mode 0 uses ActivityResultCallerKt.a. For example, an adapter built with mode 1 or
        // mode 5 reaches ActivityResultCallerKt.b.
        switch (this.mode) {
            case 0:
                ActivityResultCallerKt.a(this.function, obj);
                return;

            default:
                ActivityResultCallerKt.b(this.function, obj);
                return;
        }
    }
}
