/*
 * Thread named fonts-androidx that sets its own Android priority to 10 inside run, because
 * setThreadPriority applies to the calling thread.
 */
package unnamed;

public final class FontThread extends Thread {
    public final int mPriority;

    public FontThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
        this.mPriority = 10;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        android.os.Process.setThreadPriority(this.mPriority);
        super.run();
    }
}
