/*
 * Exposes a saved-state handle plus sixteen LazyDelegate properties through the
 * LifecycleOwnerHolder and StateSource interfaces. Each delegate is built from the same provider
 * and a reference back to this holder, and differs only by its index from 0 to 15.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;

public final class SavedStateViewModelHolder implements LifecycleOwnerHolder, StateSource {
    public final LazyDelegate stateProperty0;
    public final LazyDelegate stateProperty1;
    public final LazyDelegate stateProperty2;
    public final LazyDelegate stateProperty3;
    public final LazyDelegate stateProperty4;
    public final LazyDelegate stateProperty5;
    public final LazyDelegate stateProperty6;
    public final LazyDelegate stateProperty7;
    public final LazyDelegate stateProperty8;
    public final LazyDelegate stateProperty9;
    public final LazyDelegate stateProperty10;
    public final LazyDelegate stateProperty11;
    public final LazyDelegate stateProperty12;
    public final LazyDelegate stateProperty13;
    public final LazyDelegate stateProperty14;
    public final LazyDelegate stateProperty15;
    /**
     * Assigned before any delegate is constructed, so a delegate that reads it back through the
     * holder during construction sees the handle rather than null.
     */
    public final SavedStateHandle savedState;

    public SavedStateViewModelHolder(ComponentBundle stateProvider, StateOwner owner, SavedStateHandle savedStateHandle) {
        this.savedState = savedStateHandle;
        // The index matches the field's number and is the sole thing telling these otherwise
        // identical delegates apart, so each field must keep its own index.
        this.stateProperty0 = new LazyDelegate(stateProvider, this, 0);
        this.stateProperty1 = new LazyDelegate(stateProvider, this, 1);
        this.stateProperty2 = new LazyDelegate(stateProvider, this, 2);
        this.stateProperty3 = new LazyDelegate(stateProvider, this, 3);
        this.stateProperty4 = new LazyDelegate(stateProvider, this, 4);
        this.stateProperty5 = new LazyDelegate(stateProvider, this, 5);
        this.stateProperty6 = new LazyDelegate(stateProvider, this, 6);
        this.stateProperty7 = new LazyDelegate(stateProvider, this, 7);
        this.stateProperty8 = new LazyDelegate(stateProvider, this, 8);
        this.stateProperty9 = new LazyDelegate(stateProvider, this, 9);
        this.stateProperty10 = new LazyDelegate(stateProvider, this, 10);
        this.stateProperty11 = new LazyDelegate(stateProvider, this, 11);
        this.stateProperty12 = new LazyDelegate(stateProvider, this, 12);
        this.stateProperty13 = new LazyDelegate(stateProvider, this, 13);
        this.stateProperty14 = new LazyDelegate(stateProvider, this, 14);
        this.stateProperty15 = new LazyDelegate(stateProvider, this, 15);
    }
}
