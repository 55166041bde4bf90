/*
 * Presents an ArrayMapWrapper as a read-through Set. Each iterator() call builds a new
 * ArrayMapEntryIterator over the map, and size() asks the map, so the view keeps no entries of its
 * own.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class EntrySetView extends AbstractSet {
    public final ArrayMapWrapper map;

    public EntrySetView(ArrayMapWrapper arrayMapWrapper) {
        this.map = arrayMapWrapper;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new ArrayMapEntryIterator(this.map);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return this.map.size();
    }
}
