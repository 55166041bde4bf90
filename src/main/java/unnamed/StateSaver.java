/*
 * Supplies a saved-state Bundle when the SavedStateRegistry asks for one. The owner is captured at
 * construction, and the kind says how to read it: 0 for a ComponentActivity, 1 for a
 * SaveableStateRegistry, any other value for a SavedStateHandleImpl.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.platform.DisposableSaveableStateRegistry_androidKt;
import androidx.lifecycle.internal.SavedStateHandleImpl;
import androidx.savedstate.SavedStateRegistry;

public final class StateSaver implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    /**
     * Typed Object so that one field can hold all three owner types. If the kind does not match
     * the owner's runtime type, saveState throws a ClassCastException.
     */
    public final Object owner;

    public StateSaver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                return ComponentActivity.e((ComponentActivity) this.owner);
            case 1:
                return DisposableSaveableStateRegistry_androidKt.a((SaveableStateRegistry) this.owner);
            default:
                return SavedStateHandleImpl.a((SavedStateHandleImpl) this.owner);
        }
    }
}
