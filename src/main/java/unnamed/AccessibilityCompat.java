/*
 * Static forwarding helpers around Android accessibility and content-capture APIs. Each method
 * makes one framework call with its arguments unchanged and returns that call's result, adding no
 * checks or version guards of its own. Callers therefore decide when these members exist on the
 * running platform, and must pass non-null receivers.
 */
package unnamed;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.contentcapture.ContentCaptureSession;

import java.util.List;

public abstract class AccessibilityCompat {
    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    /**
     * The bounds are written into the caller's Rect rather than returned, so the buffer must be
     * non-null and its previous contents are overwritten.
     */
    public static void readBoundsInWindow(AccessibilityNodeInfo node, Rect buffer) {
        node.getBoundsInWindow(buffer);
    }

    public static CharSequence readContainerTitle(AccessibilityNodeInfo node) {
        return node.getContainerTitle();
    }

    public static boolean isDataSensitive(AccessibilityNodeInfo node) {
        return node.isAccessibilityDataSensitive();
    }

    public static boolean isFromAccessibilityTool(AccessibilityManager manager) {
        return manager.isRequestFromAccessibilityTool();
    }

    public static void notifyViewsAppeared(ContentCaptureSession session, List nodes) {
        session.notifyViewsAppeared(nodes);
    }

    public static void setEventDataSensitive(AccessibilityEvent event, boolean sensitive) {
        event.setAccessibilityDataSensitive(sensitive);
    }

    public static void setDataSensitive(AccessibilityNodeInfo node, boolean sensitive) {
        node.setAccessibilityDataSensitive(sensitive);
    }
}
