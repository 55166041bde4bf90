/*
 * Animatable property over views or a corner-tracking state, with behavior chosen by variant.
 * Variants 0 to 4 set bounds from a PointF and read back null, 5 reads and writes transition alpha
 * through ViewUtilsCompat.impl, and any other value maps to the view's clip bounds.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public final class ViewPropertyAdapter extends Property {
    public final int variant;

    public ViewPropertyAdapter(Class cls, String str, int i) {
        super(cls, str);
        this.variant = i;
    }

    @Override // android.util.Property
    public final Object get(Object obj) {
        switch (this.variant) {
            case 0:
                // The corner and move variants are write-only; reading them returns null.
                return null;
            case 1:
                return null;
            case 2:
                return null;
            case 3:
                return null;
            case 4:
                return null;
            case 5:
                return Float.valueOf(ViewUtilsCompat.impl.getTransitionAlpha((View) obj));
            default:
                return ((View) obj).getClipBounds();
        }
    }

    @Override // android.util.Property
    public final void set(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Top-left half of a paired update: the corner is rounded and stored, and bounds
                // are applied only once the bottom-right side has been set as many times; e.g.
                // after one top-left and one bottom-right set, both counts are 1, so the view gets
                // all four edges and both counters reset to 0.
                PointFState pointFState = (PointFState) obj;
                PointF pointF = (PointF) obj2;
                pointFState.getClass();
                pointFState.left = Math.round(pointF.x);
                pointFState.top = Math.round(pointF.y);
                int i = pointFState.topLeftCalls + 1;
                pointFState.topLeftCalls = i;
                if (pointFState.bottomRightCalls == i) {
                    ViewUtilsCompat.setLeftTopRightBottom(pointFState.view, pointFState.left, pointFState.top, pointFState.right, pointFState.bottom);
                    pointFState.topLeftCalls = 0;
                    pointFState.bottomRightCalls = 0;
                    return;
                }
                return;
            case 1:
                // Mirror of case 0 for the bottom-right corner, so whichever side arrives second
                // applies the bounds.
                PointFState pointFState2 = (PointFState) obj;
                PointF pointF2 = (PointF) obj2;
                pointFState2.getClass();
                pointFState2.right = Math.round(pointF2.x);
                pointFState2.bottom = Math.round(pointF2.y);
                int i2 = pointFState2.bottomRightCalls + 1;
                pointFState2.bottomRightCalls = i2;
                if (pointFState2.topLeftCalls == i2) {
                    ViewUtilsCompat.setLeftTopRightBottom(pointFState2.view, pointFState2.left, pointFState2.top, pointFState2.right, pointFState2.bottom);
                    pointFState2.topLeftCalls = 0;
                    pointFState2.bottomRightCalls = 0;
                    return;
                }
                return;
            case 2:
                View view = (View) obj;
                PointF pointF3 = (PointF) obj2;
                // Moves only the bottom-right corner, keeping the current left and top.
                ViewUtilsCompat.setLeftTopRightBottom(view, view.getLeft(), view.getTop(), Math.round(pointF3.x), Math.round(pointF3.y));
                return;
            case 3:
                View view2 = (View) obj;
                PointF pointF4 = (PointF) obj2;
                // Moves only the top-left corner, keeping the current right and bottom.
                ViewUtilsCompat.setLeftTopRightBottom(view2, Math.round(pointF4.x), Math.round(pointF4.y), view2.getRight(), view2.getBottom());
                return;
            case 4:
                View view3 = (View) obj;
                PointF pointF5 = (PointF) obj2;
                int round = Math.round(pointF5.x);
                int round2 = Math.round(pointF5.y);
                // Translates the view keeping its size: a point of (10.4, 20.6) on a 100 by 50
                // view gives bounds 10, 21, 110, 71.
                ViewUtilsCompat.setLeftTopRightBottom(view3, round, round2, view3.getWidth() + round, view3.getHeight() + round2);
                return;
            case 5:
                View view4 = (View) obj;
                ViewUtilsCompat.impl.setTransitionAlpha(view4, ((Float) obj2).floatValue());
                return;
            default:
                ((View) obj).setClipBounds((Rect) obj2);
                return;
        }
    }
}
