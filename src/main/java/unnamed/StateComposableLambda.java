/*
 * Binds one MutableState to a two-argument callback whose behaviour is chosen by kind. Kinds 1 and
 * 2 treat the arguments as two IntRect values and pass them with the state to
 * AndroidMenu_androidKt.e or ExposedDropdownMenuBoxScope.e. Every other kind treats them as a
 * Composer and an Integer and forwards them with the state to a screen-level function.
 */
package unnamed;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntRect;

import com.ixrilia.android.feature.history.AddHistoricalSessionScreenKt;
import com.ixrilia.android.feature.history.SessionDetailScreenKt;
import com.ixrilia.android.feature.session.SessionScreenKt;

import kotlin.jvm.functions.Function2;

public final class StateComposableLambda implements Function2 {
    /**
     * Values 0 to 5 each select their own case. Any other value, including a negative one, runs
     * SessionScreenKt.stateToggleContent.
     */
    public final int kind;
    public final MutableState state;

    public StateComposableLambda(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The Integer is unboxed here, so a null second argument throws
                // NullPointerException on every Composer branch.
                int intValue = ((Integer) obj2).intValue();
                return AddHistoricalSessionScreenKt.dialogStateContent(this.state, composer, intValue);
            case 1:
                IntRect intRect = (IntRect) obj;
                // Neither rectangle is checked here; both go straight to the call together with
                // the state.
                IntRect intRect2 = (IntRect) obj2;
                return AndroidMenu_androidKt.e(this.state, intRect, intRect2);
            case 2:
                IntRect intRect3 = (IntRect) obj;
                IntRect intRect4 = (IntRect) obj2;
                return ExposedDropdownMenuBoxScope.e(this.state, intRect3, intRect4);
            case 3:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return SessionDetailScreenKt.renderClearSelectionButton(this.state, composer2, intValue2);
            case 4:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return SessionDetailScreenKt.renderSortButton(this.state, composer3, intValue3);
            case 5:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return SessionDetailScreenKt.renderCancelDeleteButton(this.state, composer4, intValue4);
            default:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return SessionScreenKt.stateToggleContent(this.state, composer5, intValue5);
        }
    }
}
