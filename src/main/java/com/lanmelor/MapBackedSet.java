/*
 * Presents a Map from elements to Boolean as a Set. add stores TRUE under the element and remove
 * deletes its entry, so membership is the map's key set. Reads, iteration, equality, hashing and
 * retainAll go through the keySet view cached at construction, while size, emptiness and clear use
 * the map directly. Changes made through either path show in both the map and this set.
 */
package com.lanmelor;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Convenience adapter exposing a Set view backed by a Map
 */
public class MapBackedSet<E> extends AbstractSet<E> {

    public final Map<E, Boolean> backingMap;
    public transient Set<E> keys;

    public MapBackedSet(Map<E, Boolean> backingMap) {
        this.backingMap = backingMap;
        this.keys = backingMap.keySet();
    }

    @Override
    public Object[] toArray() {
        return this.keys.toArray();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return keys.toArray(a);
    }

    @Override
    public boolean add(E e) {
        // put returns the previous value, so a null result means the element was newly added and
        // true is returned.
        return backingMap.put(e, Boolean.TRUE) == null;
    }

    @Override
    public void clear() {
        backingMap.clear();
    }

    @Override
    public boolean contains(Object o) {
        return keys.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return keys.containsAll(c);
    }

    @Override
    public boolean equals(Object o) {
        return keys.equals(o);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return backingMap.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        return keys.iterator();
    }

    @Override
    public boolean remove(Object o) {
        return backingMap.remove(o) != null;
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return keys.retainAll(c);
    }

    @Override
    public int size() {
        return backingMap.size();
    }

    @Override
    public String toString() {
        return keys.toString();
    }
}
