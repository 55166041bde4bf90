/*
 * Runs a result task, then hands its value, or null if the task throws, to a callback on the
 * handler's thread by posting a DeferredActionRunnable.
 */
package unnamed;

import android.os.Handler;

public final class CallableResultRunnable implements Runnable {
    /**
     * All three fields are public and not final, and run uses each without a null check, so each
     * must be set before run is called.
     */
    public ResultTask callable;
    public Handler handler;
    public CallbackDispatcher resultCallback;

    @Override
    public final void run() {
        Object result;
        try {
            result = this.callable.call();
        } catch (Exception e) {
            result = null;
        }

        this.handler.post(new DeferredActionRunnable(3, this.resultCallback, result));
    }
}
