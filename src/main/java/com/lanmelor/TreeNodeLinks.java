/*
 * Traversal where an entry's left neighbour is its prev link and its right neighbour is its next
 * link; the constructor passes both given entries to EntryTraversal.
 */
package com.lanmelor;

public class TreeNodeLinks<K, V> extends EntryTraversal<K, V> {

    @Override
    public SimpleEntry<K, V> getLeft(SimpleEntry<K, V> node) {
        return node.prev;
    }

    @Override
    public SimpleEntry<K, V> getRight(SimpleEntry<K, V> node) {
        return node.next;
    }

    public TreeNodeLinks(SimpleEntry<K, V> previous, SimpleEntry<K, V> next) {
        super(previous, next);
    }
}
