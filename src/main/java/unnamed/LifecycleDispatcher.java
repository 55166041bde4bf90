/*
 * Adapts five different lifecycle callbacks to the LifecycleEventObserver interface. caseIndex
 * picks the callee, and target is the object it acts on, cast to that callee's type on every
 * event. Each event and its owner are forwarded unchanged, and nothing is returned or stored.
 */
package unnamed;

import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.internal.NavControllerImpl;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LifecycleDispatcher implements LifecycleEventObserver {
    public final int caseIndex;
    /**
     * Must be a Function1, MutableStateFlow, NavControllerImpl, SavedStateRegistryImpl or
     * AbstractComposeView for caseIndex 0 to 4 respectively; a non-null mismatch throws
     * ClassCastException on the first event.
     */
    public final Object target;

    public LifecycleDispatcher(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.caseIndex) {
            case 0:
                AccessibilityServiceStateProvider_androidKt.f((Function1) this.target, lifecycleOwner, event);
                break;
            case 1:
                Lifecycle.a((MutableStateFlow) this.target, lifecycleOwner, event);
                break;
            case 2:
                NavControllerImpl.g((NavControllerImpl) this.target, lifecycleOwner, event);
                break;
            case 3:
                SavedStateRegistryImpl.a((SavedStateRegistryImpl) this.target, lifecycleOwner, event);
                break;
            // Every caseIndex other than 0 to 3 reaches this branch.
            default:
                ViewCompositionStrategy_androidKt.a((AbstractComposeView) this.target, lifecycleOwner, event);
                break;
        }
    }
}
