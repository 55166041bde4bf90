/*
 * Loads a drawable for a Context by resource id, first from a per-Context cache of weakly held
 * constant states and otherwise from the Context itself. Before the first load it checks once that
 * vector drawables come back as the platform VectorDrawable class, and it fails fast if they do
 * not. On API 29 and 30 it nudges the state of a ColorStateListDrawable so the drawable refreshes.
 * Lookups take the instance lock, and one TypedValue is reused across them.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import androidx.collection.LongSparseArray;

import com.ixrilia.android.R;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ResourceDrawableCache {
    public static ResourceDrawableCache instance;
    public boolean checkedVectorSupport;
    /**
     * Maps each Context weakly to a LongSparseArray that goes from the combined resource key to a
     * WeakReference of a ConstantState, so both the Context and its cached states can be
     * collected.
     */
    public final WeakHashMap cache;
    public TypedValue tempValue;

    static {
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        new SizedLruCache(6);
    }

    public ResourceDrawableCache() {
        this.cache = new WeakHashMap(0);
    }

    public final Drawable getCachedDrawable(Context context, int i) {
        if (this.tempValue == null) {
            this.tempValue = new TypedValue();
        }
        TypedValue typedValue = this.tempValue;
        // Resolving references fills tempValue with the final resource's cookie and data, so
        // aliases of the same drawable share one key.
        context.getResources().getValue(i, typedValue, true);
        // Key combines the asset cookie (high 32 bits) with the resource data.
        long key = ((long) typedValue.assetCookie << 32) | typedValue.data;
        // For cookie 1 and data 5 the key is 4294967296 + 5 = 4294967301.
        synchronized (this) {
            LongSparseArray entries = (LongSparseArray) this.cache.get(context);
            if (entries != null) {
                WeakReference weakReference = (WeakReference) entries.get(key);
                if (weakReference != null) {
                    Drawable.ConstantState constantState = (Drawable.ConstantState) weakReference.get();
                    if (constantState != null) {
                        return constantState.newDrawable(context.getResources());
                    }
                    // The state was collected, so the stale entry is dropped and null is returned,
                    // which lets the caller load the drawable afresh.
                    entries.remove(key);
                }
            }
        }
        return null;
    }

    public final synchronized Drawable getDrawable(Context context, int i) {
        return loadDrawableCompat(context, i);
    }

    public final Drawable loadDrawableCompat(Context context, int i) {
        Drawable drawable;
        synchronized (this) {
            if (!this.checkedVectorSupport) {
                // The flag is set before the test load so that the nested getDrawable call skips
                // this check instead of recursing. It is reset to false on failure so the next
                // call checks again.
                this.checkedVectorSupport = true;
                Drawable vectorTest = getDrawable(context, R.drawable.abc_vector_test);
                if (vectorTest == null || !"android.graphics.drawable.VectorDrawable".equals(vectorTest.getClass().getName())) {
                    this.checkedVectorSupport = false;
                    throw new IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
                }
            }
            Drawable cachedDrawable = getCachedDrawable(context, i);
            if (cachedDrawable == null) {
                cachedDrawable = context.getDrawable(i);
            }
            if (cachedDrawable != null) {
                synchronized (this) {
                }
            }
            Drawable resolved = cachedDrawable;
            if (resolved != null) {
                int[] checkedStateSet = DrawableStateSets.CHECKED_STATE_SET;
                String name = resolved.getClass().getName();
                int sdkInt = Build.VERSION.SDK_INT;
                // Toggle the state once so ColorStateListDrawable refreshes its color on API 29-30.
                if (sdkInt >= 29 && sdkInt < 31 && "android.graphics.drawable.ColorStateListDrawable".equals(name)) {
                    int[] state = resolved.getState();
                    // With no current state the drawable is switched to checked, otherwise to
                    // empty, and then restored. Its state therefore always changes twice, and it
                    // re-evaluates its color.
                    if (state == null || state.length == 0) {
                        resolved.setState(DrawableStateSets.CHECKED_STATE_SET);
                    } else {
                        resolved.setState(DrawableStateSets.EMPTY_STATE_SET);
                    }
                    resolved.setState(state);
                }
            }
            drawable = resolved;
        }
        return drawable;
    }
}
