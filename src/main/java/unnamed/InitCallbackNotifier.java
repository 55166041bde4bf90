/*
 * Runnable that reports one initialization outcome to a fixed set of callbacks. resultCode 1 calls
 * onInitialized on each callback; any other code calls onFailed with the stored error.
 */
package unnamed;

import androidx.core.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class InitCallbackNotifier implements Runnable {
    public final ArrayList callbacks;
    public final int resultCode;
    public final Throwable error;

    public InitCallbackNotifier(List callbacks, int resultCode, Throwable error) {
        Preconditions.checkNotNull(callbacks, "initCallbacks cannot be null");
        // A null list throws at construction. The copy keeps later changes to the caller's list
        // from affecting run.
        this.callbacks = new ArrayList(callbacks);
        this.resultCode = resultCode;
        this.error = error;
    }

    @Override
    public void run() {
        int initCallbacksSize = callbacks.size();
        if (resultCode != 1) {
            for (int i = 0; i < initCallbacksSize; ++i) {
                ((InitCallback) callbacks.get(i)).onFailed(error);
            }
        } else {
            for (int i = 0; i < initCallbacksSize; ++i) {
                ((InitCallback) callbacks.get(i)).onInitialized();
            }
        }
    }
}
