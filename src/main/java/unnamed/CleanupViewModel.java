/*
 * ViewModel that, after the base onCleared, passes ComponentKey.class and the stored holder to
 * ds.p, reads c from the result and calls dispatchCleared on the ClearableLifecycle held there.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class CleanupViewModel extends ViewModel {
    public final pf holder;
    public final ResourceHandle handle;

    public CleanupViewModel(pf provider, ResourceHandle handle) {
        this.holder = provider;
        this.handle = handle;
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        super.onCleared();
        ((ClearableLifecycle) ((pf) (ComponentKey) ds.p(ComponentKey.class, holder)).c.get()).dispatchCleared();
    }
}
