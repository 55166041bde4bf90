/*
 * Static helper that turns stylus handwriting on or off for an EditorInfo.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoUtils {
    public static void setStylusHandwriting(EditorInfo info, boolean enabled) {
        info.setStylusHandwritingEnabled(enabled);
    }
}
