/*
 * An abstract graph that answers every query by passing it unchanged to the NetworkGraph returned
 * by delegate(). A subclass supplies only delegate(). Nothing is cached, so delegate() runs again
 * on each query, and a subclass may return a different graph between calls. Node and edge sets,
 * degrees, element orders and the directed, self-loop and parallel-edge flags all come from that
 * graph. Each result is returned directly, with no copy made here.
 */
package com.lanmelor;

import com.google.common.graph.EndpointPair;

import com.google.common.graph.ElementOrder;

import java.util.Set;

import javax.annotation.CheckForNull;

@ApiMarker
public abstract class DelegatingGraph<N, E> extends AbstractGraph<N, E> {
    /**
     * Must not return null, because every other method here calls a method on the result.
     */
    public abstract NetworkGraph<N, E> delegate();

    @Override
    public Set<N> adjacentNodes(N node) {
        return delegate().adjacentNodes(node);
    }

    @Override
    public Set<N> predecessors(N node) {
        return delegate().predecessors(node);
    }

    @Override
    public Set<E> incidentEdges(N node) {
        return delegate().incidentEdges(node);
    }

    @Override
    public EndpointPair<N> incidentNodes(E edge) {
        return delegate().incidentNodes(edge);
    }

    @Override
    public boolean hasEdgeConnecting(N nodeU, N nodeV) {
        return delegate().hasEdgeConnecting(nodeU, nodeV);
    }

    @Override
    public ElementOrder<N> nodeOrder() {
        return delegate().nodeOrder();
    }

    @Override
    public Set<N> successors(N node) {
        return delegate().successors(node);
    }

    @Override
    public int degree(N node) {
        return delegate().degree(node);
    }

    @Override
    public Set<E> edgesConnecting(N nodeU, N nodeV) {
        return delegate().edgesConnecting(nodeU, nodeV);
    }

    @Override
    @CheckForNull
    public E edgeOf(EndpointPair<N> endpoints) {
        // May return null, as the annotation allows, when the delegate finds no edge for these
        // endpoints.
        return delegate().edgeOf(endpoints);
    }

    @Override
    public Set<E> outEdges(N node) {
        return delegate().outEdges(node);
    }

    @Override
    public boolean isDirected() {
        return delegate().isDirected();
    }

    @Override
    public Set<E> adjacentEdges(EndpointPair<N> endpoints) {
        return delegate().adjacentEdges(endpoints);
    }

    @Override
    public Set<E> inEdges(N node) {
        return delegate().inEdges(node);
    }

    @Override
    @CheckForNull
    public E edgeBetween(N nodeU, N nodeV) {
        // May return null, as the annotation allows, when the delegate finds no edge between the
        // two nodes.
        return delegate().edgeBetween(nodeU, nodeV);
    }

    @Override
    public Set<N> nodes() {
        return delegate().nodes();
    }

    @Override
    public Set<E> adjacentEdgesOf(E edge) {
        return delegate().adjacentEdgesOf(edge);
    }

    @Override
    public int outDegree(N node) {
        return delegate().outDegree(node);
    }

    @Override
    public Set<E> edges() {
        return delegate().edges();
    }

    @Override
    public ElementOrder<E> edgeOrder() {
        return delegate().edgeOrder();
    }

    @Override
    public boolean allowsSelfLoops() {
        return delegate().allowsSelfLoops();
    }

    @Override
    public int inDegree(N node) {
        return delegate().inDegree(node);
    }

    @Override
    public boolean containsEdge(EndpointPair<N> endpoints) {
        return delegate().containsEdge(endpoints);
    }

    @Override
    public boolean allowsParallelEdges() {
        return delegate().allowsParallelEdges();
    }
}
