/*
 * Adapts the platform AccessibilityNodeProvider callbacks to a CompatNodeProvider delegate. Nodes
 * coming from the framework are wrapped in a new NodeInfoWrapper before they reach the delegate.
 * Wrappers coming back are unwrapped through their info field, and action requests pass through
 * unchanged.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;
import java.util.List;

public final class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {
    public final CompatNodeProvider delegate;

    public AccessibilityNodeProviderAdapter(CompatNodeProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
        // A fresh wrapper is made around the framework's node on every call, and none is kept
        // between calls.
        this.delegate.addExtraDataToAccessibilityNodeInfo(i, new NodeInfoWrapper(accessibilityNodeInfo), str, bundle);
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        NodeInfoWrapper nodeInfoWrapper = this.delegate.createAccessibilityNodeInfo(i);
        // A null wrapper from the delegate becomes a null node rather than being dereferenced;
        // findFocus below handles null the same way.
        if (nodeInfoWrapper == null) {
            return null;
        }
        return nodeInfoWrapper.info;
    }

    @Override
    public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String str, int i) {
        List<NodeInfoWrapper> wrappers = this.delegate.findAccessibilityNodeInfosByText(str, i);
        if (wrappers == null) {
            return null;
        }
        // Builds a new list in the delegate's order, with one platform node per wrapper; an empty
        // result gives an empty list, while null stays null.
        ArrayList arrayList = new ArrayList();
        int size = wrappers.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(wrappers.get(i2).info);
        }
        return arrayList;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int i) {
        NodeInfoWrapper nodeInfoWrapper = this.delegate.findFocus(i);
        if (nodeInfoWrapper == null) {
            return null;
        }
        return nodeInfoWrapper.info;
    }

    @Override
    public final boolean performAction(int i, int i2, Bundle bundle) {
        return this.delegate.performAction(i, i2, bundle);
    }
}
