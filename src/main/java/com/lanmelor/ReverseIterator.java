/*
 * Walks the linked entries backwards by swapping links: getNext follows prev and getPrevious
 * follows next.
 */
package com.lanmelor;

public class ReverseIterator<K, V> extends EntryIterator<K, V> {
    public ReverseIterator(SimpleEntry<K, V> end, SimpleEntry<K, V> start) {
        super(end, start);
    }

    @Override
    public SimpleEntry<K, V> getPrevious(SimpleEntry<K, V> node) {
        return node.next;
    }

    @Override
    public SimpleEntry<K, V> getNext(SimpleEntry<K, V> node) {
        return node.prev;
    }
}
