/*
 * Holds a string and, when applied to a semantics receiver, passes both to one of six functions
 * chosen by caseIndex. Index 0 goes to the text field implementation, indexes 1 to 4 go to four
 * different TimePicker functions, and any other index goes to the wide navigation rail.
 */
package unnamed;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class SemanticsLambda implements Function1 {
    public final int caseIndex;
    public final String text;

    public SemanticsLambda(String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = text;
    }

    @Override
    public final Object invoke(Object arg) {
        int caseIndex = this.caseIndex;
        String text = this.text;
        // The cast runs before the switch, so an argument of the wrong type fails for every index.
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver)arg;
        switch (caseIndex) {
            case 0: {
                return TextFieldImplKt.g(text, semanticsPropertyReceiver);
            }
            case 1: {
                return TimePickerKt.s(text, semanticsPropertyReceiver);
            }
            case 2: {
                return TimePickerKt.B(text, semanticsPropertyReceiver);
            }
            case 3: {
                return TimePickerKt.c(text, semanticsPropertyReceiver);
            }
            case 4: {
                return TimePickerKt.A(text, semanticsPropertyReceiver);
            }
        }
        return WideNavigationRailKt.h(text, semanticsPropertyReceiver);
    }
}
