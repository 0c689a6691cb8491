/*
 * Provides a Set view of the keys of an index-based map store that subclasses supply through
 * getSize, valueAt(index, column), indexOfKey, removeAt, clearEntries and getMap. KeySet answers
 * size, lookup, removal and iteration by calling those abstract methods with column 0. Bulk
 * operations go through the Map returned by getMap and the static helpers. ColumnIterator walks
 * indexes 0 to size-1 and removes through removeAt, while toArrayInternal and toObjectArray copy
 * one column into an array. Adding keys throws UnsupportedOperationException.
 */
package com.lanmelor;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public abstract class MapCollection<K, V> {
    /**
     * Created lazily by getKeySet and reused, so repeated calls return the same view.
     */
    public KeySet keySet;

    /**
     * Utility for equals() and equals() for the Set interface.
     */
    public static <T> boolean setEquals(Set<T> set, Object object) {
        if (set == object) {
            return true;
        }
        if (object instanceof Set) {
            Set<?> s = (Set<?>) object;

            // containsAll may throw for null or incompatible elements; either case counts as not
            // equal instead of propagating.
            try {
                return set.size() == s.size() && set.containsAll(s);
            } catch (NullPointerException ignored) {
                return false;
            } catch (ClassCastException ignored) {
                return false;
            }
        }
        return false;
    }

    public static <K, V> boolean removeAllInMap(Map<K, V> map, Collection<?> collection) {
        int oldSize = map.size();
        Iterator<?> it = collection.iterator();
        while (it.hasNext()) {
            map.remove(it.next());
        }
        // A change is detected only by comparing sizes, so keys missing from the map or repeated
        // in the collection just leave the size unchanged.
        return oldSize != map.size();
    }

    public static <K, V> boolean retainAllInMap(Map<K, V> map, Collection<?> collection) {
        int oldSize = map.size();
        // Removing through the key-set iterator lets the loop delete entries while it walks the
        // map.
        Iterator<K> it = map.keySet().iterator();
        while (it.hasNext()) {
            if (!collection.contains(it.next())) {
                it.remove();
            }
        }
        return oldSize != map.size();
    }

    public static <K, V> boolean containsAllInMap(Map<K, V> map, Collection<?> collection) {
        Iterator<?> it = collection.iterator();
        while (it.hasNext()) {
            if (!map.containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    public Set<K> getKeySet() {
        if (keySet == null) {
            keySet = new KeySet();
        }
        return keySet;
    }

    public abstract Map<K, V> getMap();

    public abstract void clearEntries();

    public abstract int indexOfKey(Object key);

    public abstract void removeAt(int index);

    public abstract Object valueAt(int index, int column);

    public abstract int getSize();

    public final class ColumnIterator<T> implements Iterator<T> {
        public final int column;
        public int size;
        public int offset;
        public boolean canRemove = false;

        public ColumnIterator(int column) {
            this.column = column;
            // The bound is captured once here and adjusted only by this iterator's remove, so
            // entries removed by other means are not reflected in it.
            size = getSize();
        }

        @Override
        @SuppressWarnings("unchecked")
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            T ret = (T) valueAt(offset, column);
            offset++;
            canRemove = true;
            return ret;
        }

        @Override
        public void remove() {
            // remove is allowed once per next; a second call without another next throws.
            if (!canRemove) {
                throw new IllegalStateException();
            }
            // Example: with size 3, after one next the offset is 1; remove sets offset to 0 and
            // size to 2 and removes index 0, so the following next reads index 0 again.
            offset--;
            size--;
            canRemove = false;
            removeAt(offset);
        }

        public boolean hasNext() {
            return offset < size;
        }
    }

    public final class KeySet implements Set<K> {

        public boolean add(K object) {
            throw new UnsupportedOperationException();
        }

        public boolean addAll(Collection<? extends K> collection) {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            clearEntries();
        }

        public boolean contains(Object object) {
            return indexOfKey(object) >= 0;
        }

        public boolean containsAll(Collection<?> collection) {
            return containsAllInMap(getMap(), collection);
        }

        @Override
        public boolean equals(Object object) {
            return setEquals(this, object);
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Sums key hash codes with null counting as 0, the rule Set.hashCode uses, so equal
            // sets of other implementations hash alike.
            for (int i = getSize() - 1; i >= 0; i--) {
                Object obj = valueAt(i, 0);
                result += (obj == null ? 0 : obj.hashCode());
            }
            return result;
        }

        public boolean isEmpty() {
            return getSize() == 0;
        }

        public Iterator<K> iterator() {
            return new ColumnIterator<K>(0);
        }

        public boolean remove(Object object) {
            int index = indexOfKey(object);
            if (index >= 0) {
                removeAt(index);
                return true;
            }
            return false;
        }

        public boolean removeAll(Collection<?> collection) {
            return removeAllInMap(getMap(), collection);
        }

        public boolean retainAll(Collection<?> collection) {
            return retainAllInMap(getMap(), collection);
        }

        public int size() {
            return getSize();
        }

        public Object[] toArray() {
            return toObjectArray(0);
        }

        public <T> T[] toArray(T[] array) {
            return toArrayInternal(array, 0);
        }
    }


    /**
     * The offset argument is passed to valueAt as the column, not used as a starting index.
     */
    public <T> T[] toArrayInternal(T[] array, int offset) {
        int count = getSize();
        // A too-small array is replaced by a new one of the same component type and exactly count
        // long; one large enough is filled in place.
        if (array.length < count) {
            @SuppressWarnings("unchecked") T[] newArray
                    = (T[]) Array.newInstance(array.getClass().getComponentType(), count);
            array = newArray;
        }
        for (int i = 0; i < count; i++) {
            @SuppressWarnings("unchecked") T v = (T) valueAt(i, offset);
            array[i] = v;
        }
        // When the array is longer than count, only the slot at count is set to null; later slots
        // keep their contents.
        if (array.length > count) {
            array[count] = null;
        }
        return array;
    }

    public Object[] toObjectArray(int offset) {
        int count = getSize();
        Object[] ret = new Object[count];
        for (int i = 0; i < count; i++) {
            ret[i] = valueAt(i, offset);
        }
        return ret;
    }
}
