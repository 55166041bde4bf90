/*
 * Static entry points that send view layout and visibility changes to an implementation chosen
 * once when the class loads: ViewUtilsImplApi29 on API 29 and above, ViewUtilsCompat2 below that.
 * The static initializer also builds the translationAlpha property adapter.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtilsCompat {
    /**
     * impl is public and not final, so replacing it changes the behavior of every static call
     * below.
     */
    public static ViewUtilsCompat2 impl;
    public static final ViewPropertyAdapter TRANSLATION_ALPHA;

    static {
        if(Build.VERSION.SDK_INT >= 29) {
            ViewUtilsCompat.impl = new ViewUtilsImplApi29();
        } else {
            ViewUtilsCompat.impl = new ViewUtilsCompat2();
        }
        // The adapter is created with type Float, the name translationAlpha and the integer 5.
        TRANSLATION_ALPHA = new ViewPropertyAdapter(Float.class, "translationAlpha", 5);
        new ViewPropertyAdapter(Rect.class, "clipBounds", 6);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        ViewUtilsCompat.impl.setLeftTopRightBottomCompat(view, left, top, right, bottom);
    }

    /**
     * The argument order is visibility first, then view, which is the reverse of
     * setLeftTopRightBottom.
     */
    public static void setTransitionVisibility(int visibility, View view) {
        ViewUtilsCompat.impl.setViewFlagsCompat(visibility, view);
    }
}
