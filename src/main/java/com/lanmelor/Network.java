package com.lanmelor;

import java.util.Set;

/**
 * One node's connections in a network: its incident edges and, for each, the node at the edge's
 * other end.
 */
public interface Network<T, U> {

    /**
     * The nodes adjacent to this one; by default those of {@link #nodes()}. An implementation
     * overrides one of the two (IncidentEdgeMap answers nodes() from nodeSet()).
     */
    default Set<T> nodeSet() {
        return nodes();
    }

    /** Adjacent nodes reached over incoming edges. */
    Set<T> adjacentNodes();

    /** Adjacent nodes reached over outgoing edges. */
    Set<T> nodes();

    /** Every incident edge. */
    Set<U> edges();

    Set<U> inEdges();

    Set<U> allEdges();

    /** The edges that connect this node with the given one. */
    Set<U> incidentEdgesOf(T node);

    /** The node at the other end of the edge. */
    T incidentNode(U edge);

    void addIncident(U edge, T node);

    T removeIncident(U edge);

    /** Removes the edge unless it is a self-loop; returns the node it led to, or null. */
    T removeEdgeUnlessSelfLoop(U edge, boolean selfLoop);

    void addEdgeUnlessSelfLoop(U edge, T node, boolean selfLoop);
}
