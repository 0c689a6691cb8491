/*
 * Provides a Guava graph view that answers every query by forwarding it to the graph returned by
 * delegate(), which a subclass supplies. Each query calls delegate() afresh, so the graph
 * consulted is whichever one it returns at that moment.
 */
package com.lanmelor;

import com.google.common.graph.AbstractGraph;
import com.google.common.graph.EndpointPair;

import com.google.common.graph.ElementOrder;

import java.util.Set;

@ApiMarker
public abstract class DelegatingGraph3<N> extends AbstractGraph<N> {
  @Override
  public Set<N> adjacentNodes(N node) {
    return delegate().adjacentNodes(node);
  }

  @Override
  public Set<N> predecessors(N node) {
    return delegate().predecessors(node);
  }

  @Override
  public Set<EndpointPair<N>> incidentEdges(N node) {
    return delegate().incidentEdges(node);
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
  public ElementOrder<N> incidentEdgeOrder() {
    return delegate().edgeOrder();
  }

  /**
   * Must not return null, because each forwarding method calls a method on the result and would
   * throw NullPointerException.
   */
  public abstract NodeGraph<N> delegate();

  @Override
  public long edgeCount() {
    // Counts the delegate's edge set and widens the int size to long, so the cost is that of the
    // delegate's edges().size().
    return delegate().edges().size();
  }

  @Override
  public Set<N> nodes() {
    return delegate().nodes();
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
  public boolean isDirected() {
    return delegate().isDirected();
  }

  @Override
  public boolean hasEdgeConnecting(EndpointPair<N> endpoints) {
    return delegate().hasEdgeConnecting(endpoints);
  }

  @Override
  public boolean allowsSelfLoops() {
    return delegate().allowsSelfLoops();
  }
}
