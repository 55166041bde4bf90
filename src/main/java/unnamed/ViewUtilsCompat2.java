/*
 * Calls hidden View methods for positioning, view flags and matrix transforms. Each call is
 * guarded by a static flag that is set to false the first time the method throws
 * NoSuchMethodError, so later calls skip it without an error. The flags are static, so all
 * instances share them, and this class never sets them back to true. On API 28, setting view flags
 * goes through reflection on the mViewFlags field instead of the helper call.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class ViewUtilsCompat2
extends ViewUtilsBase {
    /**
     * Each flag starts true and is only ever written to false, when its method throws
     * NoSuchMethodError.
     */
    public static boolean canTransformToGlobal = true;
    public static boolean canTransformToLocal = true;
    public static boolean canSetLeftTopRightBottom = true;
    public static boolean canSetViewFlags = true;

    @Override
    public void setLeftTopRightBottomCompat(View view, int left, int top, int right, int bottom) {
        if (canSetLeftTopRightBottom) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            }
            catch (NoSuchMethodError noSuchMethodError) {
                canSetLeftTopRightBottom = false;
            }
        }
    }

    @Override
    public void setViewFlagsCompat(int flags, View view) {
        // Only API level 28 uses reflection; every other level goes through ViewHelper, guarded by
        // canSetViewFlags.
        if (Build.VERSION.SDK_INT == 28) {
            // The field is marked as fetched even when the lookup fails, so the reflective lookup
            // runs at most once.
            if (!viewFlagsFieldFetched) {
                try {
                    viewFlagsField = View.class.getDeclaredField("mViewFlags");
                    viewFlagsField.setAccessible(true);
                }
                catch (NoSuchFieldException noSuchFieldException) {
                    Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
                }
                viewFlagsFieldFetched = true;
            }
            Field field = viewFlagsField;
            if (field != null) {
                try {
                    // Example: current flags 0x1C with flags 0x4 give 0x10 | 0x4 = 0x14; bits of
                    // flags outside 0xC are ORed in unmasked.
                    int currentFlags = field.getInt(view);
                    // replace the visibility bits (0xC) with the given flags
                    viewFlagsField.setInt(view, currentFlags & 0xFFFFFFF3 | flags);
                }
                catch (IllegalAccessException illegalAccessException) {
                    // empty catch block
                }
            }
        } else if (canSetViewFlags) {
            try {
                ViewHelper.setViewFlags(flags, view);
            }
            catch (NoSuchMethodError noSuchMethodError) {
                canSetViewFlags = false;
            }
        }
    }

    @Override
    public void transformMatrixToGlobalCompat(View view, Matrix matrix) {
        if (canTransformToGlobal) {
            try {
                view.transformMatrixToGlobal(matrix);
            }
            catch (NoSuchMethodError noSuchMethodError) {
                canTransformToGlobal = false;
            }
        }
    }

    @Override
    public void transformMatrixToLocalCompat(ViewGroup viewGroup, Matrix matrix) {
        if (canTransformToLocal) {
            try {
                viewGroup.transformMatrixToLocal(matrix);
            }
            catch (NoSuchMethodError noSuchMethodError) {
                canTransformToLocal = false;
            }
        }
    }
}
