/*
 * Graph interface over nodes of type N, queried through Guava's ElementOrder and EndpointPair
 * types. It covers node and edge sets, neighbours split into predecessors and successors, in, out
 * and total degree, edge lookups, direction and self-loop flags, and the iteration order of nodes
 * and edges.
 */
package com.lanmelor;

import com.google.common.graph.ElementOrder;
import com.google.common.graph.EndpointPair;

import java.util.Set;

import javax.annotation.CheckForNull;

/**
 * Every member overrides a NodeGraph declaration; this interface adds no operations of its own.
 * Per DoNotInstantiate, instances come from GraphBuilder.
 */
@ApiMarker
@DoNotInstantiate("Use GraphBuilder to create a real instance")
@ImplementationMarker
public interface Graph<N> extends NodeGraph<N> {
    @Override
    Set<N> adjacentNodes(N node);

    @Override
    Set<EndpointPair<N>> incidentEdges(N node);

    @Override
    boolean hasEdgeConnecting(N first, N second);

    @Override
    ElementOrder<N> nodeOrder();

    @Override
    Set<N> predecessors(N node);

    @Override
    int degree(N node);

    @Override
    ElementOrder<N> edgeOrder();

    /**
     * equals and hashCode are redeclared here so that graph equality is part of this interface's
     * contract and not left to Object's identity.
     */
    @Override
    boolean equals(@CheckForNull Object other);

    @Override
    Set<N> successors(N node);

    @Override
    int hashCode();

    @Override
    Set<N> nodes();

    @Override
    int inDegree(N node);

    @Override
    Set<EndpointPair<N>> edges();

    @Override
    boolean isDirected();

    @Override
    int outDegree(N node);

    /**
     * An overload that takes a whole EndpointPair; the two-node form above takes its endpoints as
     * separate arguments.
     */
    @Override
    boolean hasEdgeConnecting(EndpointPair<N> edge);

    @Override
    boolean allowsSelfLoops();
}
