/*
 * Tracks a walk through a tree of nodes, starting from a fixed base node, along with the current
 * code point and offset. hasEmojiPresentation reads a flag from the current node's table and falls
 * back to a code point check.
 */
package unnamed;

public final class EmojiSequenceTracker {
    public int state = 1;
    public RouteTreeNode currentNode;
    public int codePoint;
    public final RouteTreeNode baseNode;
    public RouteTreeNode lastNode;
    public int offset;

    public EmojiSequenceTracker(RouteTreeNode node) {
        this.baseNode = node;
        this.currentNode = node;
    }

    /**
     * Restores the state, node and offset to their start values; lastNode and codePoint are left
     * unchanged.
     */
    public final void reset() {
        this.state = 1;
        this.currentNode = this.baseNode;
        this.offset = 0;
    }

    public final boolean hasEmojiPresentation() {
        ByteTableReader reader = this.currentNode.key.getTable();
        // flag stored at field slot 6 of the current node's table
        int tableOffset = reader.fieldOffset(6);
        // The byte is read only when the offset is non-zero; a zero offset skips it and goes on to
        // the code point check.
        if (tableOffset != 0 && reader.buffer.get(tableOffset + reader.position) != 0) {
            return true;
        }
        // U+FE0F variation selector requests emoji presentation
        return this.codePoint == 65039;
    }
}
