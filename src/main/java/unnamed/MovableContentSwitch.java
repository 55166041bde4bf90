/*
 * Adapts one captured four-argument content lambda to a three-argument call: invoke passes the
 * content first, then the caller's scope or pair, the Composer and the unboxed int, to a helper
 * picked by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContentKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class MovableContentSwitch implements Function3 {
    public final int kind;
    public final Function4 content;

    public MovableContentSwitch(Function4 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public Object invoke(Object param1, Object param2, Object param3) {
        // Kind 0 expects a LazyItemScope as first argument, kind 1 and every other kind a Pair;
        // the third argument must be a non-null Integer or unboxing throws.
        switch (kind) {
            case 0:
                return androidx.compose.foundation.lazy.LazyListScope.b(
                        content,
                        (androidx.compose.foundation.lazy.LazyItemScope) param1,
                        (Composer) param2,
                        (int) (Integer) param3
                );
            case 1:
                return MovableContentKt.k(
                        content,
                        (Pair) param1,
                        (Composer) param2,
                        (int) (Integer) param3
                );
            default:
                return MovableContentKt.a(
                        content,
                        (Pair) param1,
                        (Composer) param2,
                        (int) (Integer) param3
                );
        }
    }
}
