/*
 * Exposes the values of an ArrayMapWrapper, which the code uses as a SimpleArrayMap, as a live
 * Collection with no storage of its own. Reads and removals go straight to the map by index, so
 * clear, remove, removeAll and retainAll change the map itself. add and addAll always throw
 * UnsupportedOperationException.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ArrayMapValuesCollection implements Collection {
    public final ArrayMapWrapper map;
    public ArrayMapValuesCollection(ArrayMapWrapper map) { this.map = map; }
    @Override
    public final boolean add(Object value) { throw new UnsupportedOperationException(); }
    @Override
    public final boolean addAll(Collection elements) { throw new UnsupportedOperationException(); }
    @Override
    public final void clear() { this.map.clear(); }
    @Override
    public final boolean contains(Object value) { return this.map.__restricted$indexOfValue(value) >= 0; }
    @Override
    public final boolean containsAll(Collection elements) {
        Iterator iterator = elements.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (!this.contains(element)) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final boolean isEmpty() { return this.map.isEmpty(); }
    @Override
    public final Iterator iterator() { return new ArrayMapIterator(this.map, 1); }
    @Override
    public final boolean remove(Object value) {
        SimpleArrayMap target = this.map;
        // Only the one entry at the index found is removed, key included; other entries holding an
        // equal value remain.
        int index = target.__restricted$indexOfValue(value);
        if (index < 0) {
            return false;
        }
        target.removeAt(index);
        return true;
    }
    @Override
    public final boolean removeAll(Collection elements) {
        SimpleArrayMap target = this.map;
        int size = target.size();
        boolean changed = false;
        int index = 0;
        while (index < size) {
            Object value = target.valueAt(index);
            if (elements.contains(value)) {
                // removeAt shifts later entries down by one, so index and size both step back and
                // the same slot is checked again. Example: values [a, b, c] with a and b in the
                // argument: a is removed at 0 and index returns to 0; b now sits there and is
                // removed; c at 0 is kept and the loop ends with size 1.
                target.removeAt(index);
                index--;
                size--;
                changed = true;
            }
            index++;
        }
        return changed;
    }
    @Override
    public final boolean retainAll(Collection elements) {
        SimpleArrayMap target = this.map;
        int size = target.size();
        boolean changed = false;
        int index = 0;
        while (index < size) {
            Object value = target.valueAt(index);
            if (!elements.contains(value)) {
                // Same step-back as removeAll, but here the entries whose value the argument does
                // not contain are the ones removed.
                target.removeAt(index);
                index--;
                size--;
                changed = true;
            }
            index++;
        }
        return changed;
    }
    @Override
    public final int size() { return this.map.size(); }
    @Override
    public final Object[] toArray(Object[] array) {
        SimpleArrayMap target = this.map;
        int size = target.size();
        Object[] result = array;
        // A too-short array is replaced by a new one of the same component type. A longer array
        // keeps its extra slots and only the slot right after the last value is set to null: with
        // length 5 and size 3, slot 3 becomes null and slot 4 is left alone.
        if (result.length < size) {
            result = (Object[]) Array.newInstance(result.getClass().getComponentType(), size);
        }
        int index = 0;
        while (index < size) {
            result[index] = target.valueAt(index);
            index++;
        }
        if (result.length > size) {
            result[size] = null;
        }
        return result;
    }
    @Override
    public final Object[] toArray() {
        SimpleArrayMap target = this.map;
        int size = target.size();
        Object[] result = new Object[size];
        int index = 0;
        while (index < size) {
            result[index] = target.valueAt(index);
            index++;
        }
        return result;
    }
}
