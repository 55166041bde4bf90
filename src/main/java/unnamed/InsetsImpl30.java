/*
 * Answers insets queries by passing them to the wrapped platform WindowInsets. It translates the
 * compat type mask on the way in and converts the platform result to compat Insets on the way out.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class InsetsImpl30 extends PlatformInsetsImpl {
    /**
     * Compat wrapper around the platform's consumed insets, built once in the static block with no
     * view attached.
     */
    public static final WindowInsetsCompat CONSUMED_INSETS;
    static {
        CONSUMED_INSETS = WindowInsetsCompat.toWindowInsetsCompat(WindowInsets.CONSUMED, null);
    }

    public InsetsImpl30(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    public InsetsImpl30(WindowInsetsCompat windowInsetsCompat, InsetsImpl30 insetsImpl30) {
        super(windowInsetsCompat, insetsImpl30);
    }

    @Override
    public Insets getInsets(int typeMask) {
        return Insets.toCompatInsets(platformInsets.getInsets(InsetsTypeMapper.toPlatformType(typeMask)));
    }

    @Override
    public Insets getInsetsIgnoringVisibility(int typeMask) {
        return Insets.toCompatInsets(platformInsets.getInsetsIgnoringVisibility(InsetsTypeMapper.toPlatformType(typeMask)));
    }

    @Override
    public boolean isVisible(int typeMask) {
        return platformInsets.isVisible(InsetsTypeMapper.toPlatformType(typeMask));
    }

    /**
     * Left empty, so passing a root view has no effect here.
     */
    @Override
    public void updateRootView(View view) {
    }
}
