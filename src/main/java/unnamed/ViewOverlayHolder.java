package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Holds an overlay view placed inside a ViewGroup, together with the overlay list and the current
 * and target inset states.
 */
public final class ViewOverlayHolder {
    public final OverlayView overlay;
    public final ArrayList overlays;
    public InsetsValue targetState;
    public int backgroundColor;
    public InsetsValue currentState;

    public ViewOverlayHolder(ViewGroup viewGroup) {
        // Only a ColorDrawable supplies a color. Any other drawable, or no background at all,
        // leaves backgroundColor at 0.
        Drawable background = viewGroup.getBackground();
        if (background instanceof ColorDrawable) {
            backgroundColor = ((ColorDrawable) background).getColor();
        } else {
            backgroundColor = 0;
        }
        overlays = new ArrayList();
        // Both states start at EMPTY until the insets listener reports values.
        targetState = InsetsValue.EMPTY;
        currentState = InsetsValue.EMPTY;

        overlay = new OverlayView(this, viewGroup.getContext(), viewGroup);
        // GONE keeps it out of layout, and setWillNotDraw skips its drawing until it is shown.
        overlay.setVisibility(View.GONE);
        overlay.setWillNotDraw(true);
        RegistryAdapter insetsListener = new RegistryAdapter(this, 3);
        // Reading the field initializes the helper class first.
        Field field = ViewCompatHelper.cachedField;
        ViewInsetsHelper.setCompatInsetsListener(overlay, insetsListener);
        ViewCompatHelper.setInsetsAnimationCallback(overlay, new OverlayLayoutListener(this));

        // Look for the topmost child whose attach state differs from the group's.
        // Without one the overlay is added at the back right away, otherwise that
        // child's attach listener takes care of it.
        View parentMostSubview = null;
        // The loop runs from the last child, which is on top, so the first mismatch found is the
        // topmost one.
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i -= 1) {
            View child = viewGroup.getChildAt(i);
            if (child.isAttachedToWindow() != viewGroup.isAttachedToWindow()) {
                parentMostSubview = child;
                break;
            }
        }

        if (parentMostSubview == null) {
            // Index 0 places the overlay behind every existing child.
            viewGroup.addView(overlay, 0);
        } else {
            parentMostSubview.addOnAttachStateChangeListener(new OverlayAttachListener(viewGroup, overlay));
        }
    }
}
