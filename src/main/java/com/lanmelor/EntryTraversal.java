package com.lanmelor;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks a chain of linked {@link SimpleEntry} nodes rightwards from the first node to the last
 * node, both included; subclasses say which link is left and which is right.
 */
public abstract class EntryTraversal<K, V> implements Iterator<Map.Entry<K, V>> {
    public final SimpleEntry<K, V> last;
    public SimpleEntry<K, V> current;

    public EntryTraversal(SimpleEntry<K, V> first, SimpleEntry<K, V> last) {
        this.current = first;
        this.last = last;
    }

    /** The node one step left of node. */
    public abstract SimpleEntry<K, V> getLeft(SimpleEntry<K, V> node);

    public abstract SimpleEntry<K, V> getRight(SimpleEntry<K, V> node);

    @Override
    public boolean hasNext() {
        return current != null;
    }

    @Override
    public Map.Entry<K, V> next() {
        if (current == null) {
            throw new NoSuchElementException();
        }
        SimpleEntry<K, V> result = current;
        current = (result == last) ? null : getRight(result);
        return result;
    }
}
