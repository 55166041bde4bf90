/*
 * Wraps a LooperDispatchWatcher call for a given Looper and listener in a Runnable, so it can be
 * posted and run later. Variant 0 selects one watcher call, and every other value selects the
 * other.
 */
package unnamed;

import android.os.Looper;

import com.tencent.bugly.common.looper.ILooperDispatchListener;
import com.tencent.bugly.common.looper.LooperDispatchWatcher;

public final class LooperDispatchTask implements Runnable {
    // Selects which watcher call run() makes.
    public final int variant;
    public final Looper looper;
    public final ILooperDispatchListener listener;

    public LooperDispatchTask(Looper looper, ILooperDispatchListener listener, int variant) {
        this.variant = variant;
        this.looper = looper;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int variant = this.variant;
        ILooperDispatchListener listener = this.listener;
        Looper looper = this.looper;
        // Only 0 takes the c call. Any other variant takes the a call.
        switch (variant) {
            case 0:
                ((LooperDispatchWatcher.Companion) null).c(looper, listener);
                return;
            default:
                ((LooperDispatchWatcher.Companion) null).a(looper, listener);
                return;
        }
    }
}
