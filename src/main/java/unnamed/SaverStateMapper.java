/*
 * Wraps a Saver as a one-argument callback that takes a MutableState. With kind 0 it passes both
 * to RememberSaveableKt.a; any other kind, negative or positive, passes them to
 * SavedStateHandleSaverKt.e. invoke returns that call's result.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;

import kotlin.jvm.functions.Function1;

public final class SaverStateMapper implements Function1 {
    public final int kind;
    public final Saver saver;

    public SaverStateMapper(Saver saver, int kind) {
        this.kind = kind;
        this.saver = saver;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Saver saver = this.saver;
        // The cast runs before the switch, so an argument that is not a MutableState fails for
        // every kind.
        MutableState mutableState = (MutableState) obj;
        switch (kind) {
            case 0:
                return RememberSaveableKt.a(saver, mutableState);
            default:
                return SavedStateHandleSaverKt.e(saver, mutableState);
        }
    }
}
