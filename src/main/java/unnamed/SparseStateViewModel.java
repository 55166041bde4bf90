/*
 * Keeps a sparse int-keyed table in a ViewModel and checks it when the ViewModel is cleared. An
 * empty table is simply cleared, while any stored entry makes onCleared throw before clear is
 * reached.
 */
package unnamed;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.ViewModel;

public class SparseStateViewModel extends ViewModel {
    /**
     * A single factory instance shared by the class.
     */
    public static final SparseStateViewModelFactory sentinel = new SparseStateViewModelFactory();
    public final SparseArrayCompat entries = new SparseArrayCompat();

    @Override
    public final void onCleared() {
        super.onCleared();
        SparseArrayCompat sparseArrayCompat = this.entries;
        if (sparseArrayCompat.size() > 0) {
            // A stored entry can never be cast to the expected type.
            sparseArrayCompat.valueAt(0).getClass();
            throw new ClassCastException();
        }
        sparseArrayCompat.clear();
    }
}
