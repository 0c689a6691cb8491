/*
 * Stores a graph, directed or not, whose edges are objects of their own. Each node maps to its
 * NodeConnections, and each edge maps to one reference node that is one of its endpoints. Queries
 * about a node look up that node's connections and delegate to them. Queries about an edge first
 * find its reference node, then ask that node's connections for the opposite end. The behaviour
 * flags and element orders are copied from the builder once and never change. Asking about a node
 * or edge that is not stored throws IllegalArgumentException after a not-null check.
 */
package com.lanmelor;

import com.google.common.collect.ImmutableSet;
import com.google.common.graph.ElementOrder;

import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

@ApiMarker
public class ConfigurableGraph<N, E> extends BaseNetwork<N, E> {
   public final boolean directed;
   public final boolean allowsParallelEdges;
   public final boolean allowsSelfLoops;
   public final ElementOrder<N> nodeOrder;
   public final ElementOrder<E> edgeOrder;
   public final MapNodeStore<N, NodeConnections<N, E>> nodeConnections;
   public final MapNodeStore<E, N> edgeToReferenceNode;

   public ConfigurableGraph(EdgeGraphBuilder<? super N, ? super E> builder) {
      // When the builder gives no size hints, capacity defaults to 10 nodes and 20 edges; each
      // store's type follows the matching builder order.
      this(
         builder,
         builder.nodeOrder.createStore(builder.expectedNodeCount.or(10)),
         builder.edgeOrder.createStore(builder.expectedEdgeCount.or(20))
      );
   }

   public ConfigurableGraph(EdgeGraphBuilder<? super N, ? super E> builder, Map<N, NodeConnections<N, E>> nodeConnections, Map<E, N> edgeToReferenceNode) {
      this.directed = builder.directed;
      this.allowsParallelEdges = builder.allowsParallelEdges;
      this.allowsSelfLoops = builder.allowsSelfLoops;
      this.nodeOrder = (ElementOrder<N>) builder.nodeOrder.cast();
      this.edgeOrder = (ElementOrder<E>) builder.edgeOrder.cast();
      // The choice rests on the concrete map type: only a TreeMap is wrapped in SortedNodeStore,
      // every other map in the plain store.
      this.nodeConnections = (MapNodeStore<N, NodeConnections<N, E>>)(nodeConnections instanceof TreeMap
         ? new SortedNodeStore<N, NodeConnections<N, E>>(nodeConnections)
         : new MapNodeStore<N, NodeConnections<N, E>>(nodeConnections));
      this.edgeToReferenceNode = new MapNodeStore<E, N>(edgeToReferenceNode);
   }

   @Override
   public Set<N> nodes() {
      return this.nodeConnections.keySet();
   }

   @Override
   public Set<E> edges() {
      return this.edgeToReferenceNode.keySet();
   }

   @Override
   public boolean isDirected() {
      return this.directed;
   }

   @Override
   public boolean allowsParallelEdges() {
      return this.allowsParallelEdges;
   }

   @Override
   public boolean allowsSelfLoops() {
      return this.allowsSelfLoops;
   }

   @Override
   public ElementOrder<N> nodeOrder() {
      return this.nodeOrder;
   }

   @Override
   public ElementOrder<E> edgeOrder() {
      return this.edgeOrder;
   }

   @Override
   public Set<N> adjacentNodes(N node) {
      return this.checkedConnections(node).adjacentNodes();
   }

   @Override
   public Set<N> predecessors(N node) {
      return this.checkedConnections(node).predecessors();
   }

   @Override
   public Set<N> successors(N node) {
      return this.checkedConnections(node).successors();
   }

   @Override
   public Set<E> incidentEdges(N node) {
      return this.checkedConnections(node).incidentEdges();
   }

   @Override
   public Set<E> inEdges(N node) {
      return this.checkedConnections(node).inEdges();
   }

   @Override
   public Set<E> outEdges(N node) {
      return this.checkedConnections(node).outEdges();
   }

   @Override
   public EdgeEndpoints<N> incidentNodes(E edge) {
      N referenceNode = this.referenceNode(edge);
      NodeConnections<N, E> connections = this.nodeConnections.get(referenceNode);
      Objects.requireNonNull(connections);
      // The result pairs the reference node with the node its connections record opposite this
      // edge; e.g. edge e stored under A and joining A to B gives A and B.
      return EdgeEndpoints.of(this, referenceNode, connections.adjacentNode(edge));
   }

   @Override
   public Set<E> edgesConnecting(N nodeU, N nodeV) {
      NodeConnections<N, E> connections = this.checkedConnections(nodeU);
      // Without self-loops, asking for edges from a node to the same reference returns an empty
      // set at once; nodeV needs no membership check then, since nodeU was already checked.
      if (!this.allowsSelfLoops && nodeU == nodeV) {
         return ImmutableSet.of();
      } else {
         Preconditions.checkArgument(this.containsNode(nodeV), "Node %s is not an element of this graph.", nodeV);
         return connections.edgesConnecting(nodeV);
      }
   }

   public final NodeConnections<N, E> checkedConnections(N node) {
      NodeConnections<N, E> connections = this.nodeConnections.get(node);
      // The null check runs only after the lookup fails, so a null node reaches the not-null check
      // instead of the not-an-element message.
      if (connections == null) {
         Preconditions.checkNotNull(node);
         throw new IllegalArgumentException(String.format("Node %s is not an element of this graph.", node));
      } else {
         return connections;
      }
   }

   public final N referenceNode(E edge) {
      N referenceNode = this.edgeToReferenceNode.get(edge);
      if (referenceNode == null) {
         Preconditions.checkNotNull(edge);
         throw new IllegalArgumentException(String.format("Edge %s is not an element of this graph.", edge));
      } else {
         return referenceNode;
      }
   }

   public final boolean containsNode(N node) {
      return this.nodeConnections.containsKey(node);
   }

   public final boolean containsEdge(E edge) {
      return this.edgeToReferenceNode.containsKey(edge);
   }
}
