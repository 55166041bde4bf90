/*
 * Function1 that takes a SemanticsPropertyReceiver and passes it, with the captured label and
 * action, to the ModalBottomSheet helper when caseIndex is 0 and to the NavigationDrawer helper
 * for any other value.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SemanticsDispatcher implements Function1 {
    public final int caseIndex;
    public final String label;
    /**
     * Passed through unchanged and never called here.
     */
    public final Function0 action;

    public SemanticsDispatcher(String label, Function0 action, int caseIndex) {
        this.caseIndex = caseIndex;
        this.label = label;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.caseIndex) {
            case 0:
                return ModalBottomSheetKt.m(this.label, this.action, (SemanticsPropertyReceiver) argument);
            default:
                return NavigationDrawerKt.m(this.label, this.action, (SemanticsPropertyReceiver) argument);
        }
    }
}
