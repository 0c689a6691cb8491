/*
 * Builds a read-only network by snapshotting a source network: for each node it builds a
 * connection view from its incident edges, and for each edge it records one endpoint, then hands
 * both maps and the source's builder settings to ConfigurableGraph. The static functions map an
 * edge to its source, target or opposite node and feed the per-node views. Builder collects nodes
 * and edges in a mutable view and calls copyOf on build.
 */
package com.lanmelor;

import com.google.common.graph.EndpointPair;

import com.google.common.collect.ImmutableMap;

import java.util.Iterator;
import java.util.Map;

@ApiMarker
@ImmutableMarker(containerOf = {"N", "E"})
@ImplementationMarker
public final class ImmutableNetwork<N, E> extends ConfigurableGraph<N, E> {

   // An existing ImmutableNetwork is returned as is rather than copied.
   public static <N, E> ImmutableNetwork<N, E> copyOf(NetworkSource<N, E> network) {
      return network instanceof ImmutableNetwork ? (ImmutableNetwork)network : new ImmutableNetwork<>(network);
   }

   // Both maps are computed from the source before the superclass constructor runs, so the source
   // must not change during construction.
   public ImmutableNetwork(NetworkSource<N, E> network) {
      super(GraphBuilder.from(network), nodeConnectionsMap(network), edgeIncidentNodes(network));
   }

   // Directed networks pair out-edges with targetFunction and in-edges with sourceFunction, plus a
   // self-loop count; a node with one edge to itself has edgesConnecting(node, node) of size 1, so
   // the count is 1. Undirected networks pair incident edges with the node at their other end.
   // Whether parallel edges are allowed decides which view type is built.
   public static <N, E> NetworkView<N, E> nodeConnections(NetworkSource<N, E> network, N node) {
      if (network.isDirected()) {
         Map<E, N> succEdgeToNode = com.google.common.collect.h0.tt2oĐtt2oࣵĐ(network.outEdges(node), targetFunction(network));
         Map<E, N> predEdgeToNode = com.google.common.collect.h0.tt2oĐtt2oࣵĐ(network.inEdges(node), sourceFunction(network));
         int selfLoopCount = network.edgesConnecting(node, node).size();
         return network.allowsParallelEdges() ? DirectedEdgeConnections.of(succEdgeToNode, predEdgeToNode, selfLoopCount) : DirectedEdgeIndex.copyOf(succEdgeToNode, predEdgeToNode, selfLoopCount);
      } else {
         Map<E, N> incidentEdgeToNode = com.google.common.collect.h0.tt2oĐtt2oࣵĐ(network.incidentEdges(node), adjacentNodeFunction(network, node));
         return network.allowsParallelEdges() ? UndirectedEdgeConnections.of(incidentEdgeToNode) : BiMapEdgeGraph.ofImmutable(incidentEdgeToNode);
      }
   }

   // One entry per node, in the order network.nodes() iterates them.
   public static <N, E> Map<N, NetworkView<N, E>> nodeConnectionsMap(NetworkSource<N, E> network) {
      ImmutableMap.Builder nodeConnections = ImmutableMap.builder();
      Iterator iterator = network.nodes().iterator();

      while(iterator.hasNext()) {
         N node = (N) iterator.next();
         nodeConnections.put(node, nodeConnections(network, node));
      }

      return nodeConnections.build();
   }

   // Stores nodeU of each edge's endpoint pair; for a directed edge that is its source.
   public static <N, E> Map<E, N> edgeIncidentNodes(NetworkSource<N, E> network) {
      ImmutableMap.Builder edgeToIncidentNodesMap = ImmutableMap.builder();
      Iterator iterator = network.edges().iterator();

      while(iterator.hasNext()) {
         E edge = (E) iterator.next();
         edgeToIncidentNodesMap.put(edge, network.incidentNodes(edge).nodeU());
      }

      return edgeToIncidentNodesMap.build();
   }

   public static Object sourceOf(NetworkSource network, Object edge) {
      return network.incidentNodes(edge).source();
   }

   // Gives the endpoint opposite originNode; for a self-loop that is originNode itself.
   public static Object adjacentNodeOf(NetworkSource network, Object originNode, Object edge) {
      return network.incidentNodes(edge).adjacentNode(originNode);
   }

   public static Object targetOf(NetworkSource network, Object edge) {
      return network.incidentNodes(edge).target();
   }

   // The lambda keeps a reference to the network and evaluates each edge only when it is called.
   public static <N, E> ValueFunction<E, N> adjacentNodeFunction(NetworkSource<N, E> network, N originNode) {
      return (edge) -> {
         return (N) adjacentNodeOf(network, originNode, edge);
      };
   }

   public static <N, E> ValueFunction<E, N> sourceFunction(NetworkSource<N, E> network) {
      return (edge) -> {
         return (N) sourceOf(network, edge);
      };
   }

   public static <N, E> ValueFunction<E, N> targetFunction(NetworkSource<N, E> network) {
      return (edge) -> {
         return (N) targetOf(network, edge);
      };
   }

   @Override
   public com.google.common.graph.d<N> nodeOrder() {
      return new com.google.common.graph.d<>(super.nodeOrder());
   }

   @Deprecated
   public static <N, E> ImmutableNetwork<N, E> ofDeprecated(ImmutableNetwork<N, E> network) {
      return Preconditions.checkNotNull(network);
   }

   // Accumulates nodes and edges in a mutable view; each build call passes that view to copyOf to
   // produce a new ImmutableNetwork.
   public static class Builder<N, E> {
      public final MutableNetworkView<N, E> builder;

      public Builder(GraphBuilder<N, E> networkBuilder) {
         // The view from buildView is cast to MutableNetworkView, so a different view type fails
         // here with ClassCastException.
         this.builder = (MutableNetworkView<N, E>) networkBuilder.buildView();
      }

      @Unchecked
      public Builder<N, E> addNode(N node) {
         this.builder.addNode(node);
         return this;
      }

      @Unchecked
      public Builder<N, E> addEdge(N nodeU, N nodeV, E edge) {
         this.builder.addEdge(nodeU, nodeV, edge);
         return this;
      }

      @Unchecked
      public Builder<N, E> addEdge(EndpointPair<N> endpoints, E edge) {
         this.builder.addEdge(endpoints, edge);
         return this;
      }

      public ImmutableNetwork<N, E> build() {
         return ImmutableNetwork.copyOf(this.builder);
      }
   }
}
