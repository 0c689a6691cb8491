/*
 * Read-only view of a graph over nodes of type N: node and edge sets, per-node neighbours,
 * incident edges and degree counts, plus directedness, self-loop policy and element ordering.
 * successors and predecessors are redeclared from the two successor-function interfaces so that
 * they return Set.
 */
package com.lanmelor;

import com.google.common.graph.ElementOrder;
import com.google.common.graph.EndpointPair;

import java.util.Set;

@ApiMarker
public interface NodeGraph<N> extends SuccessorFunction2<N>, SuccessorFunction<N> {

    Set<N> nodes();


    Set<EndpointPair<N>> edges();


    @Override
    Set<N> successors(N node);


    Set<N> adjacentNodes(N node);


    Set<EndpointPair<N>> incidentEdges(N node);


    int degree(N node);


    int inDegree(N node);


    int outDegree(N node);

    @Override
    Set<N> predecessors(N node);

    boolean isDirected();


    boolean allowsSelfLoops();


    ElementOrder<N> nodeOrder();


    ElementOrder<N> edgeOrder();


    boolean hasEdgeConnecting(N nodeU, N nodeV);


    boolean hasEdgeConnecting(EndpointPair<N> endpoints);
}
