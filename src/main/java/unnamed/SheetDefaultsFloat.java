/*
 * Captures a Density and a float and, on invoke, computes a float with SheetDefaultsKt.a for
 * selector 0 or SheetDefaultsKt.e otherwise. The result is boxed with Float.valueOf because
 * Function0 returns an Object.
 */
package unnamed;

import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class SheetDefaultsFloat implements Function0 {
    public final int selector;
    public final Density arg0;
    public final float arg1;

    public SheetDefaultsFloat(Density arg0, float arg1, int selector) {
        this.selector = selector;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return Float.valueOf(SheetDefaultsKt.a(arg0, arg1));
            default: return Float.valueOf(SheetDefaultsKt.e(arg0, arg1));
        }
    }
}
