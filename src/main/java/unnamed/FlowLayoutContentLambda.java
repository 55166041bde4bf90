/*
 * Adapts a three-argument content lambda into a two-argument function taking a Composer and an
 * int. classId chooses which FlowLayoutKt helper receives them, with 0 going to b and any other id
 * to a.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowLayoutContentLambda implements Function2 {
    public final int classId;
    public final Function3 content;

    public FlowLayoutContentLambda(Function3 function3, int i) {
        this.classId = i;
        this.content = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        // The second argument is unboxed from Integer, so a null there throws
        // NullPointerException.
        int i2 = (Integer) obj2;
        Function3 function3 = this.content;
        switch (i) {
            case 0:
                return FlowLayoutKt.b(function3, composer, i2);
            default:
                return FlowLayoutKt.a(function3, composer, i2);
        }
    }
}
