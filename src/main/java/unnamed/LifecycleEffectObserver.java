/*
 * A lifecycle observer with three roles chosen by kind. Kinds 0 and 1 forward each event, with the
 * stored scope, ValueHolder and Function1, to the start-stop or resume-pause effect handlers.
 * Other kinds treat scope as a ProviderRegistry and state as a target Lifecycle.State, keeping the
 * stored entry in the registry's provider list only while the owner is at or above that state.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

public final class LifecycleEffectObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object scope;
    public final Serializable state;
    public final Object observer;

    /**
     * Constructor order differs from field order: the third argument becomes scope and the fourth
     * becomes observer.
     */
    public LifecycleEffectObserver(int i, Serializable serializable, Object obj, Object obj2) {
        this.kind = i;
        this.scope = obj;
        this.state = serializable;
        this.observer = obj2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int kind = this.kind;
        Object obj = this.observer;
        Serializable serializable = this.state;
        Object obj2 = this.scope;
        switch (kind) {
            case 0:
                LifecycleEffectKt.j((LifecycleStartStopEffectScope) obj2, (ValueHolder) serializable, (Function1) obj, lifecycleOwner, event);
                return;
            case 1:
                LifecycleEffectKt.r((LifecycleResumePauseEffectScope) obj2, (ValueHolder) serializable, (Function1) obj, lifecycleOwner, event);
                return;
            default:
                ProviderRegistry providerRegistry = (ProviderRegistry) obj2;
                Lifecycle.State state2 = (Lifecycle.State) serializable;
                LifecycleObserverEntry lifecycleObserverEntry = (LifecycleObserverEntry) obj;
                // getClass() here only forces a NullPointerException when the registry is null,
                // before any of its fields are read.
                providerRegistry.getClass();
                InvalidationTracker invalidationTracker = providerRegistry.invalidator;
                CopyOnWriteArrayList copyOnWriteArrayList = providerRegistry.providers;
                // Add the entry when reaching the target state, drop it when leaving it or on destroy.
                if (event == Lifecycle.Event.upTo(state2)) {
                    copyOnWriteArrayList.add(lifecycleObserverEntry);
                    invalidationTracker.run();
                    return;
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    providerRegistry.removeProvider(lifecycleObserverEntry);
                    return;
                } else if (event == Lifecycle.Event.downFrom(state2)) {
                    copyOnWriteArrayList.remove(lifecycleObserverEntry);
                    invalidationTracker.run();
                    return;
                } else {
                    return;
                }
        }
    }
}
