/*
 * Iterates over an ArrayMapWrapper by index, yielding keys when kind is 0 and values otherwise,
 * and deletes through the map itself.
 */
package unnamed;

import androidx.collection.IndexBasedArrayIterator;

public final class MapEntryIterator extends IndexBasedArrayIterator {
    public final ArrayMapWrapper map;
    public final int kind;

    public MapEntryIterator(ArrayMapWrapper map, int kind) {
        super(map.size());
        this.kind = kind;
        this.map = map;
    }

    @Override
    public Object elementAt(int i) {
        switch (this.kind) {
            case 0:
                return this.map.keyAt(i);
            default:
                return this.map.valueAt(i);
        }
    }

    @Override
    public void removeAt(int i) {
        switch (this.kind) {
            case 0:
                // Both modes delete the whole entry at i, because a key can't be removed without
                // its value.
                this.map.removeAt(i);
                return;
            default:
                this.map.removeAt(i);
                return;
        }
    }
}
