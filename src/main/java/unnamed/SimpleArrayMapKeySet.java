/*
 * Presents the keys of an ArrayMapWrapper as a live java.util.Set. Reads, removals and bulk
 * operations go straight to the map, so a change made through either one shows in the other.
 * Adding is not supported, since a key cannot enter the map without a value. Iteration is handed
 * to a MapEntryIterator over the same map. hashCode and equals follow the Set contract, so this
 * view compares equal to any other set holding the same keys.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class SimpleArrayMapKeySet implements Set {
    /**
     * The map is held by reference, not copied. Its SimpleArrayMap index order decides the order
     * of toArray and hashCode.
     */
    public final ArrayMapWrapper backingMap;

    public SimpleArrayMapKeySet(ArrayMapWrapper backingMap) {
        this.backingMap = backingMap;
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }

    @Override
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public final boolean contains(Object e) {
        return this.backingMap.containsKey(e);
    }

    @Override
    public final Object[] toArray() {
        // Keys are copied in keyAt index order. An empty map yields a zero-length array.
        ArrayMapWrapper map = this.backingMap;
        int N = map.size();
        Object[] result = new Object[N];

        for (int i = 0; i < N; i = i + 1) {
            result[i] = map.keyAt(i);
        }

        return result;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        int i;
        ArrayMapWrapper map = this.backingMap;
        int N = map.size();
        // A too-short array is replaced by a new one of the same runtime component type, sized
        // exactly N. For example, passing new String[0] for a 3-key map returns a fresh String[3].
        if (array.length < N) {
            Class<?> klass = array.getClass();
            Class<?> componentType = klass.getComponentType();
            array = (Object[]) Array.newInstance(componentType, N);
        }

        for (i = 0; i < N; i = i + 1) {
            array[i] = map.keyAt(i);
        }

        // When the given array is longer, the slot right after the last key is set to null so
        // callers can find the end, and later slots are left untouched. For example, a String[5]
        // with 3 keys gets slots 0 to 2 filled and slot 3 nulled.
        if (array.length > N) {
            array[N] = null;
        }

        return array;
    }

    @Override
    public final boolean add(Object e) {
        // A key set has no value to pair with a new key, so add always throws. addAll below does
        // the same.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object e) {
        SimpleArrayMapKeySet overlappingField = this;
        ArrayMapWrapper map = overlappingField.backingMap;
        // indexOfKey returns a negative number when the key is absent. In that case nothing is
        // removed and false is returned.
        int index = map.indexOfKey(e);
        boolean wasRemoved = index >= 0;
        if (wasRemoved) {
            map.removeAt(index);
        }

        return wasRemoved;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // The bulk operations delegate to the wrapper's methods of the same name, which decide how
        // the given keys are matched and removed.
        return this.backingMap.containsAll(collection);
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        return this.backingMap.retainAll(collection);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.backingMap.removeAll(collection);
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean equals(Object object) {
        SimpleArrayMapKeySet overlappingField = this;
        Object obj = object;
        ArrayMapWrapper map = overlappingField.backingMap;
        // The identity check comes first, which skips the size and containment scan when the view
        // is compared with itself.
        if (overlappingField == obj) {
            return true;
        }

        if (obj instanceof Set) {
            Set set = (Set) obj;

            try {
                // Equal sizes plus containment of every element of the other set mean both hold
                // the same keys. For example, keys {a, b} against {a, b} pass, while against {a,
                // c} the containsAll check fails.
                if ((map.size() != set.size()) || !map.containsAll(set)) {
                    return false;
                }
                return true;
            } catch (NullPointerException unused) {
                return false;
            } catch (ClassCastException unused2) {
                return false;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        SimpleArrayMap map = this.backingMap;
        int result = 0;

        // Sums the key hash codes, counting a null key as 0. Because addition is order-free, this
        // matches any other Set holding these keys, and integer overflow simply wraps.
        for (int i = map.size() - 1; i >= 0; i--) {
            Object key = map.keyAt(i);
            result = result + (key != null ? key.hashCode() : 0);
        }

        return result;
    }

    @Override
    public final Iterator iterator() {
        return new MapEntryIterator(this.backingMap, 0);
    }
}
