/*
 * Adds membership queries to Graph: edge checks that take an EndpointPair or two nodes, a
 * node-presence check and isIsolated for a single node.
 */
package com.lanmelor;

import com.google.common.graph.EndpointPair;

@ApiMarker
@ImplementationMarker
public interface EdgeQueryGraph<N> extends Graph<N> {

    @MethodMarker
    boolean hasEdgeConnecting(EndpointPair<N> edge);

    @MethodMarker
    boolean hasEdgeBetween(N nodeV1, N nodeV2);

    @MethodMarker
    boolean hasUnorderedEdge(EndpointPair<N> edge);

    @MethodMarker
    boolean hasEdgeConnecting(N nodeV1, N nodeV2);

    @MethodMarker
    boolean containsNode(N node);

    @MethodMarker
    boolean isIsolated(N node);
}
