/*
 * Callback contract that receives a view with its current insets state and returns a
 * WindowInsetsState.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsStateListener {
    WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets);
}
