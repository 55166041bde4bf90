/*
 * Runs a conditional initialization step inside a named trace section; the finally block closes
 * the section even if the step throws.
 */
package unnamed;

import android.os.Trace;

public final class EmojiInitializerRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        try {
            int i = EmojiCompatConstants.level;
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (aj.d()) {
                aj.a().e();
            }
        } finally {
            Trace.endSection();
        }
    }
}
