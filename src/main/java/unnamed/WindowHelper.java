/*
 * Static helpers for window layout params and text classification; the class is abstract and holds
 * no state.
 */
package unnamed;

import android.view.WindowManager;
import android.view.textclassifier.TextClassification;

public abstract class WindowHelper {
    public static void setAlwaysCutout(WindowManager.LayoutParams layoutParams) {
        // Lets content lay out into the cutout area on every edge. The params object is changed in
        // place and takes effect only once it is applied to a window.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    public static void doNothing() {

    }

    public static void shortEdgesCutout(WindowManager.LayoutParams layoutParams) {
        // Makes the same in-place change, but limits layout into the cutout to the screen's short
        // edges.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static TextClassification.Request.Builder newClassificationRequestBuilder(
            CharSequence text, int startIndex, int endIndex) {
        // Returns a builder rather than a request, so the caller can set further options before
        // calling build.
        return new TextClassification.Request.Builder(text, startIndex, endIndex);
    }
}
