/*
 * Groups thin static wrappers around Android text, input-method and back-gesture platform APIs,
 * each forwarding its arguments unchanged to one constructor or method.
 */
package unnamed;

import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;
import android.window.BackEvent;

/**
 * Declared abstract with only static members, so it is used through the class rather than through
 * instances.
 */
public abstract class TextApiCompat {
    public static BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    /**
     * Plain cast: a value that is not a SegmentFinder throws ClassCastException, and null comes
     * back as null.
     */
    public static SegmentFinder asSegmentFinder(Object value) {
        return (SegmentFinder) value;
    }

    public static GraphemeClusterSegmentFinder createGraphemeClusterSegmentFinder(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }

    public static void acceptStylusDelegation(InputMethodManager inputMethodManager, View delegateView) {
        inputMethodManager.acceptStylusHandwritingDelegation(delegateView);
    }

    public static void addLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }

    /**
     * Both no-op methods return immediately and have no side effects.
     */
    public static void noOpApi() {
    }

    public static void noOpLegacy() {
    }
}
