package com.lanmelor;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * The edges of edgeToNode that lead to one node, when several edges may connect the same two
 * nodes; a live view. Subclasses give the size (the count of those edges).
 */
public abstract class ConnectingEdgeSet<E> extends AbstractSet<E> {
    public final Map<E, ?> edgeToNode;
    public final Object node;

    public ConnectingEdgeSet(Map<E, ?> edgeToNode, Object node) {
        this.edgeToNode = Preconditions.checkNotNull(edgeToNode);
        this.node = Preconditions.checkNotNull(node);
    }

    @Override
    public Iterator<E> iterator() {
        final Iterator<? extends Map.Entry<E, ?>> entries = edgeToNode.entrySet().iterator();
        return new Iterator<E>() {
            private E next;

            @Override
            public boolean hasNext() {
                while (next == null && entries.hasNext()) {
                    Map.Entry<E, ?> entry = entries.next();
                    if (node.equals(entry.getValue())) {
                        next = entry.getKey();
                    }
                }
                return next != null;
            }

            @Override
            public E next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                E edge = next;
                next = null;
                return edge;
            }
        };
    }

    @Override
    public boolean contains(Object edge) {
        return node.equals(edgeToNode.get(edge));
    }
}
