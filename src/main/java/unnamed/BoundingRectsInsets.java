/*
 * Insets variant built on InsetsImpl30 that answers bounding-rectangle queries straight from the
 * platform WindowInsets, converting the compat type mask with InsetsTypes.toPlatformType first.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class BoundingRectsInsets extends InsetsImpl30 {

    public BoundingRectsInsets(WindowInsetsCompat compat, WindowInsets windowInsets) {
        super(compat, windowInsets);
    }

    public BoundingRectsInsets(WindowInsetsCompat compat, BoundingRectsInsets insets) {
        super(compat, insets);
    }

    @Override
    public List<Rect> getBoundingRects(int typeMask) {
        return windowInsets.getBoundingRects(InsetsTypes.toPlatformType(typeMask));
    }

    @Override
    public List<Rect> getBoundingRectsIgnoringVisibility(int typeMask) {
        return windowInsets.getBoundingRectsIgnoringVisibility(InsetsTypes.toPlatformType(typeMask));
    }

    /**
     * The body is empty, so calling this never changes these insets, whatever the superclass
     * version would do.
     */
    @Override
    public void consumeDisplayCutout() {
        // Do nothing
    }
}
