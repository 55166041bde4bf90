/*
 * Static helpers that route window insets through listeners kept in view tags. One hands insets to
 * the callback stored under the animation-callback tag, if there is one. The other wraps a compat
 * listener in an InsetsApplyListener and installs it, unless the compat-dispatch tag is set.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.OnApplyWindowInsetsListener;

import com.ixrilia.android.R;

public abstract class ViewInsetsHelper {

    public static void dispatchApplyWindowInsets(WindowInsets insets, View v) {
        View.OnApplyWindowInsetsListener insetsAnimationCallback = (View.OnApplyWindowInsetsListener) v.getTag(R.id.tag_window_insets_animation_callback);
        if (insetsAnimationCallback != null) {
            insetsAnimationCallback.onApplyWindowInsets(v, insets);
        }
    }

    public static void setCompatInsetsListener(View v, OnApplyWindowInsetsListener listener) {
        InsetsApplyListener proxy = listener != null ? new InsetsApplyListener(v, listener) : null;
        if (Build.VERSION.SDK_INT < 30) {
            v.setTag(R.id.tag_on_apply_window_listener, proxy);
        }
        if (v.getTag(R.id.tag_compat_insets_dispatch) != null) {
            return;
        }
        if (proxy != null) {
            v.setOnApplyWindowInsetsListener(proxy);
        } else {
            // A null listener restores the listener stored under the animation-callback tag, which
            // may itself be null.
            v.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) v.getTag(R.id.tag_window_insets_animation_callback));
        }
    }
}
