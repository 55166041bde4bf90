/*
 * Stores eleven top app bar arguments and replays them into one of two AppBarKt functions when
 * invoked with a Composer and an int. The eleven captured values are fixed at construction, and
 * only the Composer and the int change between calls. The selector picks the target: 0 goes to
 * AppBarKt.j, and any other value goes to AppBarKt.z.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarComposable implements Function2 {
    /**
     * Set once in the constructor; invoke branches on it on every call.
     */
    public final int selector;
    public final Function2 arg0;
    public final Modifier arg1;
    public final Function2 arg2;
    public final Function3 arg3;
    public final float arg4;
    public final float arg5;
    public final WindowInsets arg6;
    public final TopAppBarColors arg7;
    public final TopAppBarScrollBehavior arg8;
    public final int arg9;
    public final int arg10;

    public AppBarComposable(Function2 arg0, Modifier arg1, Function2 arg2, Function3 arg3, float arg4, float arg5, WindowInsets arg6, TopAppBarColors arg7, TopAppBarScrollBehavior arg8, int arg9, int arg10, int selector) {
        this.selector = selector;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.arg9 = arg9;
        this.arg10 = arg10;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (selector) {
            case 0:
                // The second argument is unboxed from Integer, so a null or non-Integer value
                // throws before AppBarKt is reached.
                return AppBarKt.j(this.arg0, this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, this.arg9, this.arg10, (Composer) arg0, (int) (Integer) arg1);
            default:
                return AppBarKt.z(this.arg0, this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, this.arg9, this.arg10, (Composer) arg0, (int) (Integer) arg1);
        }
    }
}
