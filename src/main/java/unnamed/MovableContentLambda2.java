/*
 * A Function4 that takes two values, a Composer and a boxed Integer, and forwards them with the
 * stored MovableContent to MovableContentKt.m when kind is 0, or to MovableContentKt.e for any
 * other kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;

import kotlin.jvm.functions.Function4;

public final class MovableContentLambda2 implements Function4 {
    public final int kind;
    public final MovableContent content;

    public MovableContentLambda2(MovableContent movableContent, int i) {
        this.kind = i;
        this.content = movableContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int kind = this.kind;
        MovableContent movableContent = this.content;
        switch (kind) {
            case 0:
                // The first two arguments are passed on as plain Objects with no cast, so their
                // types are checked only by the target.
                return MovableContentKt.m(movableContent, obj, obj2, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return MovableContentKt.e(movableContent, obj, obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
