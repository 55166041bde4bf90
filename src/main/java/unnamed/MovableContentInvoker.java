/*
 * Adapts a MovableContent to a five-argument Function5. invoke passes the content and the first
 * three arguments uncast, casts the fourth to the Composer and unboxes the fifth as an int. Kind 0
 * calls MovableContentKt.j, and any other kind calls MovableContentKt.l.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;

import kotlin.jvm.functions.Function5;

public final class MovableContentInvoker implements Function5 {
    public final int kind;
    public final MovableContent content;

    public MovableContentInvoker(MovableContent content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object value1, Object value2, Object value3, Object value4, Object value5) {
        final int kind = this.kind;
        final MovableContent content = this.content;
        //@formatter:off
        return switch (kind) {
            // The fifth argument must be a non-null Integer, or unboxing throws before the target
            // runs.
            case 0 -> MovableContentKt.j(content, value1, value2, value3, (Composer)value4, ((Integer)value5).intValue());
            default -> MovableContentKt.l(content, value1, value2, value3, (Composer)value4, ((Integer)value5).intValue());
        };
        //@formatter:on
    }
}
