package com.lanmelor;

import java.util.Map;
import java.util.Set;

/**
 * One node's edges in a directed network: incoming edges mapped to the node they come from and
 * outgoing edges mapped to the node they lead to. A self-loop is in both maps and counted in
 * selfLoopCount.
 */
public abstract class AbstractEdgeConnections<N, E> {
    public final Map<E, N> inEdges;
    public final Map<E, N> outEdges;
    public int selfLoopCount;

    public AbstractEdgeConnections(Map<E, N> inEdges, Map<E, N> outEdges, int selfLoopCount) {
        this.inEdges = Preconditions.checkNotNull(inEdges);
        this.outEdges = Preconditions.checkNotNull(outEdges);
        Preconditions.checkArgument(selfLoopCount >= 0 && selfLoopCount <= inEdges.size()
                && selfLoopCount <= outEdges.size());
        this.selfLoopCount = selfLoopCount;
    }

    /** The nodes with an edge into this node. */
    public abstract Set<N> predecessors();

    /** The nodes this node has an edge to. */
    public abstract Set<N> successors();

    /** The edges from node into this node. */
    public abstract Set<E> edgesConnecting(N node);

    /** Adds an incoming edge; the edge must be new. */
    public void putInEdge(E edge, N node) {
        N previous = inEdges.put(edge, node);
        Preconditions.checkState(previous == null);
    }

    /** Adds an outgoing edge; the edge must be new. A self-loop is counted once, here. */
    public void putOutEdge(E edge, N node, boolean isSelfLoop) {
        if (isSelfLoop) {
            selfLoopCount++;
        }
        N previous = outEdges.put(edge, node);
        Preconditions.checkState(previous == null);
    }

    /** Removes an incoming edge and returns the node it came from; the edge must be present. */
    public N removeInEdge(E edge) {
        return Preconditions.checkNotNull(inEdges.remove(edge));
    }

    /** Removes an outgoing edge and returns the node it led to; the edge must be present. */
    public N removeOutEdge(E edge, boolean isSelfLoop) {
        if (isSelfLoop) {
            Preconditions.checkState(--selfLoopCount >= 0);
        }
        return Preconditions.checkNotNull(outEdges.remove(edge));
    }
}
