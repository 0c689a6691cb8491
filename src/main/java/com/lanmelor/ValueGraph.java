/*
 * Graph interface whose edges can carry a value of type V. It redeclares the inherited node, edge,
 * degree, ordering, equals and hashCode methods. It adds two putEdgeValue forms, one taking an
 * endpoint pair and one taking two nodes, plus asOrderedNodes.
 */
package com.lanmelor;

import com.google.common.graph.ElementOrder;
import com.google.common.graph.EndpointPair;

import java.util.Set;

import javax.annotation.CheckForNull;

@ApiMarker
@ImplementationMarker
public interface ValueGraph<N, V> extends NodeGraph<N> {
    @Override
    boolean allowsSelfLoops();

    @Override
    boolean equals(@CheckForNull Object obj);

    @Override
    Set<EndpointPair<N>> edges();

    @Override
    ElementOrder<N> edgeOrder();

    @Override
    boolean hasEdgeConnecting(EndpointPair<N> endpointPair);

    @Override
    int hashCode();

    @Override
    Set<EndpointPair<N>> incidentEdges(N node);

    @Override
    boolean isDirected();

    @Override
    Set<N> nodes();

    @Override
    ElementOrder<N> nodeOrder();

    /**
     * Both put forms accept a null value and may return null, as their CheckForNull marks state.
     */
    @CheckForNull
    V putEdgeValue(EndpointPair<N> endpointPair, @CheckForNull V value);

    Graph<N> asOrderedNodes();

    @Override
    int degree(N node);

    @Override
    boolean hasEdgeConnecting(N nodeU, N nodeV);

    @Override
    Set<N> predecessors(N node);

    @Override
    Set<N> successors(N node);

    @CheckForNull
    V putEdgeValue(N nodeU, N nodeV, @CheckForNull V value);

    @Override
    Set<N> adjacentNodes(N node);

    @Override
    int inDegree(N node);

    @Override
    int outDegree(N node);
}
