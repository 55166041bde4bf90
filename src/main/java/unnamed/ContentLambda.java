/*
 * A Function2 over a Composer and a boxed Integer that forwards the stored Function1 and flags to
 * one of three composable helpers, chosen by kind: 0 and 1 go to ReportDrawnKt, and any other
 * value goes to SingletonImageLoadersKt.a.
 */
package unnamed;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.runtime.Composer;

import coil3.compose.SingletonImageLoadersKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final Function1 function;
    public final int flags;

    /**
     * The last argument becomes kind and the middle one becomes flags, so new ContentLambda(f, 3,
     * 1) calls ReportDrawnKt.g(f, 3, composer, n).
     */
    public ContentLambda(Function1 function1, int i, int i2) {
        this.kind = i2;
        this.function = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int intValue = ((Integer) obj2).intValue();
        Function1 function1 = this.function;
        int i = this.flags;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                return ReportDrawnKt.c(function1, i, composer, intValue);
            case 1:
                return ReportDrawnKt.g(function1, i, composer, intValue);
            default:
                return SingletonImageLoadersKt.a(function1, i, composer, intValue);
        }
    }
}
