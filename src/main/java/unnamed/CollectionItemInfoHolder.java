/*
 * Holds an accessibility collection-item info object in a final field that is typed as plain
 * Object.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemInfoHolder {
    public final Object info;

    public CollectionItemInfoHolder(AccessibilityNodeInfo.CollectionItemInfo info) {
        this.info = info;
    }
}
