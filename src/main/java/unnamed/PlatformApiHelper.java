/*
 * Provides static wrappers that each make one Android framework call: async handler creation,
 * display-cutout bounds and safe insets, icon resource ids, token-tagged delayed posts, picture
 * rendering and required view lookup. Each method only forwards its arguments and returns the
 * framework result, so API-level requirements and failures are those of the wrapped call.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.drawable.Icon;
import android.os.Handler;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.View;

import androidx.core.os.HandlerKt$postDelayed$runnable$1;

import java.util.List;

public abstract class PlatformApiHelper {
    /**
     * Both handler factories call Handler.createAsync, whose messages are not held back by
     * synchronization barriers. The two methods behave identically.
     */
    public static Handler createAsyncHandlerCompat(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    /**
     * The returned list holds one bounding rectangle per cutout, and is empty when there is none.
     * The four inset getters below return pixel distances from each edge.
     */
    public static List getCutoutBoundingRects(DisplayCutout displayCutout) {
        return displayCutout.getBoundingRects();
    }

    public static int getCutoutSafeInsetBottom(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    public static int getCutoutSafeInsetTop(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }

    public static int getCutoutSafeInsetRight(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static int getCutoutSafeInsetLeft(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    /**
     * The argument is cast to Icon, so a non-Icon throws ClassCastException. getResId itself
     * throws for an icon that was not built from a resource.
     */
    public static int getIconResId(Object obj) {
        return ((Icon) obj).getResId();
    }

    public static boolean postDelayedWithToken(Handler handler, HandlerKt$postDelayed$runnable$1 handlerKt$postDelayed$runnable$1, Object obj, long j) {
        // The token object lets a later removeCallbacksAndMessages(token) cancel this post, and j
        // is the delay in milliseconds. The result is false if the looper is exiting.
        return handler.postDelayed(handlerKt$postDelayed$runnable$1, obj, j);
    }

    public static Bitmap pictureToBitmap(Picture picture) {
        return Bitmap.createBitmap(picture);
    }

    public static View findViewByIdRequired(Activity activity, int i) {
        // requireViewById throws IllegalArgumentException when no view has the id, instead of
        // returning null.
        return activity.requireViewById(i);
    }
}
