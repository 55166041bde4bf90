/*
 * A DoubleFunction that calls one of two Rgb functions with a captured parameter and the input
 * value. Kind 0 selects Rgb.c and any other value selects Rgb.i.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class DispatchDoubleFunction implements DoubleFunction {

    // Selects which transfer function invoke runs
    public final int kind;

    /**
     * Passed as the first argument in both branches. The invoke input comes second.
     */
    public final double parameter;

    public DispatchDoubleFunction(double parameter, int kind) {
        this.kind = kind;
        this.parameter = parameter;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        switch (this.kind) {
            case 0:
                return Rgb.c(this.parameter, d);
            default:
                return Rgb.i(this.parameter, d);
        }
    }
}
