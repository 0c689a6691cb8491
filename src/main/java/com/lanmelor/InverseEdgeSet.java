package com.lanmelor;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * The edges that connect to one node when each adjacent node is reached by at most one edge: a
 * view of nodeToEdge's entry for the node, so it holds zero or one edge.
 */
public class InverseEdgeSet<E> extends AbstractSet<E> {
    public final Map<?, E> nodeToEdge;
    public final Object node;

    public InverseEdgeSet(Map<?, E> nodeToEdge, Object node) {
        this.nodeToEdge = Preconditions.checkNotNull(nodeToEdge);
        this.node = Preconditions.checkNotNull(node);
    }

    @Override
    public Iterator<E> iterator() {
        E edge = nodeToEdge.get(node);
        return edge == null ? Collections.<E>emptyIterator() : Collections.singleton(edge).iterator();
    }

    @Override
    public int size() {
        return nodeToEdge.get(node) == null ? 0 : 1;
    }

    @Override
    public boolean contains(Object edge) {
        E connecting = nodeToEdge.get(node);
        return connecting != null && connecting.equals(edge);
    }
}
