/*
 * Function1 that captures a two-argument callback and a Long and, given another Long, forwards all
 * three to DateRangeInputKt.c when variant is 0 or DateRangeInputKt.a otherwise.
 */
package unnamed;

import androidx.compose.material3.DateRangeInputKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DateRangeInputLambda implements Function1 {
    public final int variant;
    public final Function2 function;
    public final Long value;

    public DateRangeInputLambda(Function2 function2, Long l, int variant) {
        this.variant = variant;
        this.function = function2;
        this.value = l;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0:
                // The argument must be a Long or null; any other type fails the cast.
                Long l = (Long) p1;
                return DateRangeInputKt.c(this.function, this.value, l);
            default:
                Long l2 = (Long) p1;
                return DateRangeInputKt.a(this.function, this.value, l2);
        }
    }
}
