/*
 * Holds a replaceable cancel listener guarded by the object's monitor; installing a different
 * non-null listener once started is true calls its onCancel right away.
 */
package unnamed;

public final class CancelableHolder {
    public CancelListener cancelListener;
    public boolean busy;
    public boolean started;

    public final void setCancelListener(CancelListener listener) {
        synchronized(this) {
            // Wait until a running notification has finished.
            while(this.busy) {
                try {
                    this.wait();
                } catch (InterruptedException ignored) {
                }
            }

            if (this.cancelListener == listener) {
                return;
            }

            this.cancelListener = listener;
            if (!this.started || listener == null) {
                return;
            }
        }

        // Called after the synchronized block ends, so the listener never runs while holding this
        // monitor.
        listener.onCancel();
    }
}
