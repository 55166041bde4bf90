/*
 * Keeps the registered providers and, for each provider, its lifecycle observer entry; removing a
 * provider detaches its observer and then triggers the dispatcher.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProviderRegistry {
    public final Dispatcher invalidator;
    public final CopyOnWriteArrayList providers = new CopyOnWriteArrayList();
    public final HashMap observers = new HashMap();

    public ProviderRegistry(Dispatcher dispatcher) {
        this.invalidator = dispatcher;
    }

    /**
     * Entries that are missing are skipped quietly. The dispatcher still runs on every call, even
     * when the provider was never registered.
     */
    public final void removeProvider(RegisteredProvider provider) {
        this.providers.remove(provider);
        LifecycleObserverEntry entry = (LifecycleObserverEntry)this.observers.remove(provider);
        if (entry != null) {
            entry.lifecycle.removeObserver(entry.observer);
            // Clearing the field drops the entry's hold on the observer once it is detached from
            // the lifecycle.
            entry.observer = null;
        }
        this.invalidator.run();
    }
}
