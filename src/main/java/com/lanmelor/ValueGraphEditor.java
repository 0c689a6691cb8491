package com.lanmelor;

import com.google.common.graph.EndpointPair;

import javax.annotation.CheckForNull;

/**
 * A subinterface of {@link ValueGraph} which adds mutation methods.
 *
 * @param <N> Node parameter type
 * @param <V> Value parameter type
 */
@Beta
@ElementTypesAreNonnullByDefault
public interface ValueGraphEditor<N, V> extends ValueGraph<N, V> {
  /**
   * Results may be ignored. Each edge operation has two forms, one taking two nodes and one taking
   * an EndpointPair.
   */
  @CanIgnoreReturnValue
  boolean addNode(N node);

  /**
   * May return null, as marked.
   */
  @CanIgnoreReturnValue
  @CheckForNull
  V putEdgeValue(N node1, N node2, V value);

  @CanIgnoreReturnValue
  @CheckForNull
  V putEdgeValue(EndpointPair<N> endpoints, V value);

  @CanIgnoreReturnValue
  boolean removeNode(N node);

  @CanIgnoreReturnValue
  @CheckForNull
  V removeEdge(N node1, N node2);

  @CanIgnoreReturnValue
  @CheckForNull
  V removeEdge(EndpointPair<N> endpoints);
}
