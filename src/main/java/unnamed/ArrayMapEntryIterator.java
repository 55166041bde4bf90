/*
 * Walks an ArrayMapWrapper by position and returns itself from next, so the iterator also serves
 * as the current Map.Entry instead of allocating one per element. next moves index forward and
 * sets valid. getKey, getValue, setValue, equals and hashCode then read or write the map at index,
 * and they only work while valid is true; otherwise they call InsetsStrategy.throwIllegalState.
 * remove deletes the current slot and pulls index and lastIndex back by one, so iteration
 * continues over the elements that shifted down. An entry kept past the next call to next shows
 * the new position, not the old one.
 */
package unnamed;

import androidx.collection.internal.ContainerHelpersKt;

import java.util.Iterator;
import java.util.Map;

public final class ArrayMapEntryIterator implements Iterator, Map.Entry {
    public final ArrayMapWrapper map;
    /**
     * True only between a successful next and the following remove; it guards every entry accessor
     * and remove itself.
     */
    public boolean valid;
    /**
     * Position of the last element, taken as size - 1 at construction; an empty map gives -1, so
     * hasNext is false from the start.
     */
    public int lastIndex;
    /**
     * Starts at -1 so that the first next lands on position 0.
     */
    public int index = -1;

    public ArrayMapEntryIterator(ArrayMapWrapper map) {
        this.map = map;
        this.lastIndex = map.size() - 1;
    }

    @Override
    public final java.lang.Object getKey() {
        if (this.valid) {
            return this.map.keyAt(this.index);
        } else {
            InsetsStrategy.throwIllegalState("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    @Override
    public final java.lang.Object getValue() {
        if (this.valid) {
            return this.map.valueAt(this.index);
        } else {
            InsetsStrategy.throwIllegalState("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    @Override
    public final java.lang.Object setValue(java.lang.Object value) {
        if (this.valid) {
            return this.map.setValueAt(this.index, value);
        } else {
            InsetsStrategy.throwIllegalState("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this.valid) {
            if (other instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) other;
                Object key = entry.getKey();
                if (ContainerHelpersKt.equal(key, this.map.keyAt(this.index))) {
                    Object value = entry.getValue();
                    if (ContainerHelpersKt.equal(value, this.map.valueAt(this.index))) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            InsetsStrategy.throwIllegalState("This container does not support retaining Map.Entry objects");
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int keyHash;
        if (this.valid) {
            Object key = this.map.keyAt(this.index);
            if (key != null) {
                keyHash = key.hashCode();
            } else {
                keyHash = 0;
            }
            Object value = this.map.valueAt(this.index);
            if (value != null) {
                // Follows the Map.Entry hash rule: key hash XOR value hash, where a null key or
                // value counts as 0.
                return keyHash ^ value.hashCode();
            }
            return keyHash;
        } else {
            InsetsStrategy.throwIllegalState("This container does not support retaining Map.Entry objects");
            return 0;
        }
    }

    @Override
    public final boolean hasNext() {
        // Example: size 3 gives lastIndex 2, so next yields positions 0, 1 and 2, and hasNext
        // turns false once index reaches 2.
        return this.index < this.lastIndex;
    }

    @Override
    public final java.lang.Object next() {
        if (!this.hasNext()) {
            InsetsStrategy.throwNoSuchElement();
            return null;
        }
        this.index = this.index + 1;
        this.valid = true;
        return this;
    }

    @Override
    public final void remove() {
        if (this.valid) {
            this.map.removeAt(this.index);
            // Example: removing at index 1 sets index back to 0, so the next call returns position
            // 1 again, which now holds the former element 2.
            this.index = this.index - 1;
            this.lastIndex = this.lastIndex - 1;
            this.valid = false;
            return;
        }
        // A second remove without an intervening next lands here because valid was cleared.
        throw new IllegalStateException();
    }

    @Override
    public final java.lang.String toString() {
        return this.getKey() + "=" + this.getValue();
    }
}
