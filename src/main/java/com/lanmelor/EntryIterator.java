package com.lanmelor;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks a chain of linked {@link SimpleEntry} nodes from a start node to an end node, both
 * included; subclasses say which link leads to the next node.
 */
public abstract class EntryIterator<K, V> implements Iterator<Map.Entry<K, V>> {
    public final SimpleEntry<K, V> end;
    public SimpleEntry<K, V> current;

    public EntryIterator(SimpleEntry<K, V> end, SimpleEntry<K, V> start) {
        this.end = end;
        this.current = start;
    }

    public abstract SimpleEntry<K, V> getNext(SimpleEntry<K, V> node);

    /** The node one step back from node. */
    public abstract SimpleEntry<K, V> getPrevious(SimpleEntry<K, V> node);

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
        current = (result == end) ? null : getNext(result);
        return result;
    }
}
