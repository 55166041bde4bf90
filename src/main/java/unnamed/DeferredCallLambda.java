/*
 * Defers one of three calls as a no-argument Kotlin function, holding three Object slots and one
 * int and choosing the target by mode. Mode 0 forwards to ExposedDropdownMenuKt.d, mode 1 to
 * NumberSpanParserOperation.a, and any other mode to StringSetParserOperation.a. intArg goes
 * second for mode 0 and third otherwise.
 */
package unnamed;

import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.WindowBoundsCalculator;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlinx.datetime.internal.format.parser.NumberConsumptionError;
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation;
import kotlinx.datetime.internal.format.parser.StringSetParserOperation;

public final class DeferredCallLambda implements Function0 {
    public final int mode;
    public final Object arg0;
    public final Object arg1;
    public final Object arg3;
    public final int intArg;

    /**
     * Fixes mode 0; arg1 holds the MutableState and arg3 the MutableIntState.
     */
    public DeferredCallLambda(WindowBoundsCalculator calculator, int i, MutableState state, MutableIntState state2) {
        mode = 0;
        arg0 = calculator;
        this.intArg = i;
        arg1 = state;
        arg3 = state2;
    }

    /**
     * For mode 1, first must be a String, second a NumberSpanParserOperation and third a
     * NumberConsumptionError. For modes above 1, first is a StringSetParserOperation, second a
     * CharSequence and third an IntValue.
     */
    public DeferredCallLambda(int i, int mode, Object first, Object second, Object third) {
        this.mode = mode;
        arg0 = first;
        arg1 = second;
        intArg = i;
        arg3 = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        Object arg3 = this.arg3;
        Object arg1 = this.arg1;
        Object arg0 = this.arg0;
        int intArg = this.intArg;
        switch (mode) {
            case 0:
                return ExposedDropdownMenuKt.d((WindowBoundsCalculator) arg0, intArg, (MutableState) arg1, (MutableIntState) arg3);
            case 1:
                return NumberSpanParserOperation.a((String) arg0, (NumberSpanParserOperation) arg1, intArg, (NumberConsumptionError) arg3);
            default:
                return StringSetParserOperation.a((StringSetParserOperation) arg0, (CharSequence) arg1, intArg, (IntValue) arg3);
        }
    }
}
