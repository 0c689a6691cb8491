package com.lanmelor;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.ImmutableBiMap;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * A concrete subtype of {@link AbstractEdgeConnections} holding the incoming and outgoing edges of
 * a node, backed by bimaps so that each adjacent node is reached by at most one edge.
 */
@ApiMarker
public final class DirectedEdgeIndex<N, E> extends AbstractEdgeConnections<N, E> {

    /**
     * Both bimaps start sized for two entries.
     */
    public static <N, E> DirectedEdgeIndex<N, E> create() {
        return new DirectedEdgeIndex<N, E>(HashBiMap.<E, N>create(2),
                HashBiMap.<E, N>create(2), 0);
    }

    /**
     * Takes immutable copies. ImmutableBiMap.copyOf rejects a map in which two edges lead to the
     * same node.
     */
    public static <N, E> DirectedEdgeIndex<N, E> copyOf(Map<E, N> source,
                                                        Map<E, N> sink,
                                                        int selfLoopEdgeCount) {
        return new DirectedEdgeIndex<N, E>(ImmutableBiMap.copyOf(source),
                ImmutableBiMap.copyOf(sink), selfLoopEdgeCount);
    }

    public DirectedEdgeIndex(Map<E, N> inEdges, Map<E, N> outEdges, int selfLoopEdgeCount) {
        super(inEdges, outEdges, selfLoopEdgeCount);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Set<N> predecessors() {
        // The values of the incoming bimap are the predecessor nodes, one per incoming edge.
        return Collections.unmodifiableSet(((BiMap<E, N>) inEdges).values());
    }

    @SuppressWarnings("unchecked")
    @Override
    public Set<E> edgesConnecting(N node) {
        // Looks up the node in the inverse map, from node to edge, so the set holds at most one
        // edge.
        return new InverseEdgeSet<>(((BiMap<E, N>) inEdges).inverse(), node);
    }

    /**
     * @return an unmodifiable view of the nodes at the other end of this node's outgoing edges
     */
    @SuppressWarnings("unchecked")
    @Override
    public Set<N> successors() {
        return Collections.unmodifiableSet(((BiMap<E, N>) outEdges).values());
    }
}
