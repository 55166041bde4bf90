/*
 * Supplies one ActivityComponent per manager. It reads the component from a CleanupViewModel
 * obtained through a ViewModelProvider scoped to the host activity, then caches it in the
 * component field for later calls.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

public final class ComponentManager implements GeneratedComponentProvider {
    public final HostActivity owner;
    public final HostActivity factoryOwner;

    public final Object componentLock;
    /**
     * volatile so that a component written inside the lock is seen fully by threads that take the
     * unlocked fast path.
     */
    public volatile ActivityComponent component;

    public ComponentManager(HostActivity hostActivity) {
        this.componentLock = new Object();
        this.owner = hostActivity;
        this.factoryOwner = hostActivity;
    }

    // Lazily creates the component once, guarded by double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    // The component comes from the owner's ViewModel store through this factory
                    // rather than being built here, so whatever that store holds is what gets
                    // cached.
                    ViewModelProvider viewModelProvider = new ViewModelProvider(this.owner, new ComponentViewModelFactory(this.factoryOwner));
                    this.component = viewModelProvider.get(CleanupViewModel.class).component;
                }
            }
        }
        return this.component;
    }
}
