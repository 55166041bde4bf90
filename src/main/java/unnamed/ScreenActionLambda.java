/*
 * Defers one of four menu or dialog handlers as a no-argument function, each given the stored
 * action and MutableState. Modes 0 and 1 call HistoryScreenKt's dismiss helpers. Mode 2 calls
 * SessionScreenKt.closeMenuAndRun, and any other mode calls closeDialogAndRun.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.ixrilia.android.feature.history.HistoryScreenKt;
import com.ixrilia.android.feature.session.SessionScreenKt;

import kotlin.jvm.functions.Function0;

public final class ScreenActionLambda implements Function0 {
    public final int mode;
    public final Function0 action;
    public final MutableState state;

    public ScreenActionLambda(int mode, Function0 action, MutableState mutableState) {
        this.mode = mode;
        this.action = action;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return HistoryScreenKt.dismissMenuAndRun(this.action, this.state);
            case 1:
                return HistoryScreenKt.dismissMenuAndRunItem(this.action, this.state);
            case 2:
                return SessionScreenKt.closeMenuAndRun(this.action, this.state);
            default:
                return SessionScreenKt.closeDialogAndRun(this.action, this.state);
        }
    }
}
