package com.lanmelor;

import com.google.common.graph.ElementOrder;

import java.util.Set;

import javax.annotation.CheckForNull;

/**
 * Every member overrides a NodeGraph declaration; this interface adds no operations of its own.
 * Per MockGuard, instances come from GraphBuilder.
 */
@ApiMarker
@MockGuard("Use GraphBuilder to create a real instance")
@ImplementationMarker
public interface Graph<N> extends NodeGraph<N> {
    @Override
    Set<N> adjacentNodes(N node);

    @Override
    Set<GraphEdge<N>> edgesOf(N node);

    @Override
    boolean hasEdgeBetween(N first, N second);

    @Override
    ElementOrder<N> nodeOrder();

    @Override
    Set<N> neighborNodes(N node);

    @Override
    int degree(N node);

    @Override
    ElementOrder<N> edgeOrder();

    @Override
    boolean equals(@CheckForNull Object other);

    @Override
    Set<N> connectedNodes(N node);

    @Override
    int hashCode();

    @Override
    Set<N> nodes();

    @Override
    int edgeCount(N node);

    @Override
    Set<GraphEdge<N>> edges();

    @Override
    boolean isDirected();

    @Override
    int neighborCount(N node);

    @Override
    boolean containsEdge(GraphEdge<N> edge);

    @Override
    boolean allowsSelfLoops();
}
