/*
 * Wraps one of four static calls on an AndroidComposeView as a Runnable, so the call can be posted
 * and run later.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ViewRunnable implements Runnable {
    public final int kind;
    public final AndroidComposeView view;

    public ViewRunnable(AndroidComposeView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 call AndroidComposeView.b and c, kind 2 calls Companion.b, and every other
        // value calls Companion.c.
        if (kind == 0) {
            AndroidComposeView.b(this.view);
        } else if (kind == 1) {
            AndroidComposeView.c(this.view);
        } else if (kind == 2) {
            AndroidComposeView.Companion.b(this.view);
        } else {
            AndroidComposeView.Companion.c(this.view);
        }
    }
}
