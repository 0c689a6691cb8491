/*
 * Presents another ValueGraph, obtained from delegate(), as this graph by forwarding the node,
 * adjacency, degree, edge-lookup and ordering queries to it. The class keeps no state of its own,
 * so its contents and behaviour are exactly those of whatever the subclass returns. The edge count
 * is the one value computed here, from the delegate's edge set, rather than forwarded.
 */
package com.lanmelor;

import com.google.common.graph.AbstractValueGraph;
import com.google.common.graph.ElementOrder;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.ValueGraph;

import java.util.Set;

import javax.annotation.CheckForNull;

@ApiMarker
public abstract class DelegatingGraph2<N, V> extends AbstractValueGraph<N, V> {

    /**
     * Called again on every query with nothing cached, so a subclass that returns a different
     * graph later is seen by the next call.
     */
    public abstract ValueGraph<N, V> delegate();

    @Override
    public Set<N> nodes() {
        return delegate().nodes();
    }

    @Override
    public boolean isDirected() {
        return delegate().isDirected();
    }

    @Override
    public boolean allowsSelfLoops() {
        return delegate().allowsSelfLoops();
    }

    @Override
    public ElementOrder<N> nodeOrder() {
        return delegate().nodeOrder();
    }

    @Override
    public ElementOrder<N> incidentEdgeOrder() {
        return delegate().incidentEdgeOrder();
    }

    @Override
    public Set<N> adjacentNodes(N node) {
        return delegate().adjacentNodes(node);
    }

    @Override
    public Set<N> predecessors(N node) {
        return delegate().predecessors(node);
    }

    @Override
    public Set<N> successors(N node) {
        return delegate().successors(node);
    }

    /**
     * When no edge joins the nodes the given default is returned, and that default may be null.
     */
    @Override
    @CheckForNull
    public V edgeValueOrDefault(N nodeU, N nodeV, @CheckForNull V defaultValue) {
        return delegate().edgeValueOrDefault(nodeU, nodeV, defaultValue);
    }

    @Override
    public int degree(N node) {
        return delegate().degree(node);
    }

    @Override
    public int inDegree(N node) {
        return delegate().inDegree(node);
    }

    @Override
    public int outDegree(N node) {
        return delegate().outDegree(node);
    }

    @Override
    public boolean hasEdgeConnecting(N nodeU, N nodeV) {
        return delegate().hasEdgeConnecting(nodeU, nodeV);
    }

    @Override
    @CheckForNull
    public V edgeValueOrDefault(EndpointPair<N> endpoints, @CheckForNull V defaultValue) {
        return delegate().edgeValueOrDefault(endpoints, defaultValue);
    }

    @Override
    public boolean hasEdgeConnecting(EndpointPair<N> endpoints) {
        return delegate().hasEdgeConnecting(endpoints);
    }

    @Override
    public long edgeCount() {
        // Counts the delegate's edge set instead of forwarding edgeCount(), widening the int size
        // to long, so a count above Integer.MAX_VALUE is capped there.
        return delegate().edges().size();
    }
}
