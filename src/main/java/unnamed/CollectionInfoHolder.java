/*
 * Holds an accessibility CollectionInfo in a field typed Object, so readers must cast it back
 * before use.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionInfoHolder {
    public final Object info;

    public CollectionInfoHolder(AccessibilityNodeInfo.CollectionInfo collectionInfo) {
        this.info = collectionInfo;
    }
}
