package unnamed;

import android.util.SparseArray;

public final class RouteTreeNode {
    public RouteKey key;
    public final SparseArray<RouteTreeNode> children;

    /**
     * The argument is only the initial capacity of the child array, not a limit.
     */
    public RouteTreeNode(int i) {
        this.children = new SparseArray(i);
    }

    // Descends one level per index from i to i2, creating nodes as needed, and stores the key in the last one.
    public final void insert(RouteKey routeKey, int i, int i2) {
        RouteTreeNode routeTreeNode;
        int code = routeKey.codeAt(i);
        SparseArray<RouteTreeNode> sparseArray = this.children;
        if (sparseArray == null) {
            routeTreeNode = null;
        } else {
            routeTreeNode = sparseArray.get(code);
        }
        if (routeTreeNode == null) {
            routeTreeNode = new RouteTreeNode(1);
            this.children.put(routeKey.codeAt(i), routeTreeNode);
        }
        // Expects i <= i2. For insert(k, 0, 2), children keyed by codeAt(0), codeAt(1) and
        // codeAt(2) are visited, and k lands three levels down. Inserting the same path again
        // overwrites that key.
        if (i2 > i) {
            routeTreeNode.insert(routeKey, i + 1, i2);
        } else {
            routeTreeNode.key = routeKey;
        }
    }
}
