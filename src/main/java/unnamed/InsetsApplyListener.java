/*
 * Adapts a framework window-insets callback to an AndroidX OnApplyWindowInsetsListener, converting
 * platform insets to WindowInsetsCompat and back. Below API 30 it first dispatches the raw insets
 * through a helper for the stored view and remembers the last insets seen. It then requests
 * another insets pass whenever they change. From API 30 on it only forwards the insets and returns
 * the listener's result.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.lang.reflect.Field;

public final class InsetsApplyListener implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final OnApplyWindowInsetsListener listener;
    /**
     * Insets from the previous call. It starts as null, so the first call always counts as a
     * change.
     */
    public WindowInsetsCompat lastInsets;

    public InsetsApplyListener(View view, OnApplyWindowInsetsListener onApplyWindowInsetsListener) {
        this.view = view;
        this.listener = onApplyWindowInsetsListener;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsetsCompat compatInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view);
        int sdkInt = Build.VERSION.SDK_INT;
        OnApplyWindowInsetsListener onApplyWindowInsetsListener = this.listener;
        if (sdkInt < 30) {
            ViewInsetsHelper.dispatchApplyWindowInsets(windowInsets, this.view);
            // Unchanged insets are passed to the listener without requesting a new pass.
            if (compatInsets.equals(this.lastInsets)) {
                return onApplyWindowInsetsListener.onApplyWindowInsets(view, compatInsets).toWindowInsets();
            }
        }
        this.lastInsets = compatInsets;
        WindowInsetsCompat result = onApplyWindowInsetsListener.onApplyWindowInsets(view, compatInsets);
        if (sdkInt >= 30) {
            return result.toWindowInsets();
        }
        // Below API 30, changed insets trigger requestApplyInsets on the view the callback
        // received. The next call with equal insets takes the early return above, which ends the
        // repeat.
        view.requestApplyInsets();
        return result.toWindowInsets();
    }
}
