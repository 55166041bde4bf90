/*
 * Delivers a stored error code to a font callback when run, and does nothing if no callback is
 * set.
 */
package unnamed;

public final class FontRetrievalFailureTask implements Runnable {
    public final TaskState holder;
    public final int errorCode;
    public FontRetrievalFailureTask(TaskState holder, int errorCode) {
        this.holder = holder;
        this.errorCode = errorCode;
    }
    @Override
    public final void run() {
        // Read at run time, so a callback set or cleared after construction is what counts.
        FontCallback callback = this.holder.state;
        if (callback != null) {
            callback.onFontRetrievalFailed(this.errorCode);
        }
    }
}
