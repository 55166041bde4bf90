/*
 * Executes runnables by posting them to an Android Handler: one on the main looper from the
 * no-argument constructor, or one the caller supplies. The two modes differ on a failed post.
 * Main-looper mode ignores it, while supplied-handler mode throws RejectedExecutionException.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MainThreadExecutor2 implements Executor {
    public final int kind;
    public final Handler handler;

    public MainThreadExecutor2() {
        this.kind = 0;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public MainThreadExecutor2(Handler handler) {
        this.kind = 1;
        // Calling getClass forces a NullPointerException for a null handler at construction rather
        // than on a later execute.
        handler.getClass();
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
            {
                // A false result from post is ignored here, so a rejected task is dropped without
                // notice.
                this.handler.post(runnable);
                break;
            }
            default:
            {
                // The same null check applies to the runnable, before anything is posted.
                runnable.getClass();
                // Handler.post returns false when the looper is quitting. Throwing here makes the
                // caller learn that the task will never run.
                if (!this.handler.post(runnable)) {
                    throw new RejectedExecutionException(this.handler + " is shutting down");
                }
                break;
            }
        }
    }
}
