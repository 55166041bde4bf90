/*
 * Process-wide singleton for main-thread work. getInstance creates the one instance lazily, and
 * isMainThread asks the handler holder whether the caller is on the main looper. postToMainThread
 * queues a Runnable on a handler bound to the main looper, creating that handler on first use.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadExecutor extends TaskExecutor {
    public static volatile MainThreadExecutor instance;
    public static final ExecutorFactory defaultFactory = new ExecutorFactory(0);
    public final HandlerHolder handlerHolder = new HandlerHolder();

    public static MainThreadExecutor getInstance() {
        // The unlocked check serves the common case. The second check under the lock stops two
        // racing threads from each creating an instance, and the volatile field lets other threads
        // see the finished object.
        if (instance != null) {
            return instance;
        }
        synchronized (MainThreadExecutor.class) {
            if (instance == null) {
                instance = new MainThreadExecutor();
            }
        }
        return instance;
    }

    public final boolean isMainThread() {
        return handlerHolder.isOnMainLooper();
    }

    public final void postToMainThread(Runnable command) {
        HandlerHolder handlerHolder = this.handlerHolder;
        // Create the main-thread handler lazily with double-checked locking.
        if (handlerHolder.mainHandler == null) {
            synchronized (handlerHolder.lock) {
                if (handlerHolder.mainHandler == null) {
                    handlerHolder.mainHandler = HandlerHolder.create(Looper.getMainLooper());
                }
            }
        }
        handlerHolder.mainHandler.post(command);
    }
}
