/*
 * Pairs a Lifecycle with an observer and registers that observer while the object is being built.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class LifecycleObserverRegistration {
    public final Lifecycle lifecycle;
    public LifecycleEventObserver observer;

    public LifecycleObserverRegistration(Lifecycle lifecycle, LifecycleEventObserver observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
        // Because registration happens here, the lifecycle already holds the observer when
        // construction returns. Reassigning the observer field later does not change what is
        // registered.
        lifecycle.addObserver(observer);
    }
}
