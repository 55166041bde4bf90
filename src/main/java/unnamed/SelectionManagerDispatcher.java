/*
 * A one-argument callback that passes a captured Density and MutableState, together with its
 * argument, to one of four selection-manager functions chosen by kind. Kinds 0 and 1 go to
 * SelectionManager_androidKt; kind 2 and every other value go to
 * TextFieldSelectionManager_androidKt.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionManagerDispatcher implements Function1 {
    public final MutableState state;
    public final androidx.compose.ui.unit.Density density;
    public final int kind;

    public SelectionManagerDispatcher(androidx.compose.ui.unit.Density density, MutableState state, int kind) {
        this.kind = kind;
        this.density = density;
        this.state = state;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument has to match the kind: a DpSize for 0 and for any value other than 1 or 2,
        // and a Function0 for 1 and 2. A mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                return SelectionManager_androidKt.b(this.density, this.state, (androidx.compose.ui.unit.DpSize) obj);
            case 1:
                return SelectionManager_androidKt.j(this.density, this.state, (Function0) obj);
            case 2:
                return TextFieldSelectionManager_androidKt.j(this.density, this.state, (Function0) obj);
            default:
                return TextFieldSelectionManager_androidKt.f(this.density, this.state, (androidx.compose.ui.unit.DpSize) obj);
        }
    }
}
