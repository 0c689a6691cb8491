package com.lanmelor;

import com.google.common.base.Optional;
import com.google.common.graph.ElementOrder;

/**
 * A builder for network graphs whose properties (directedness, parallel edges, self loops,
 * element orders and expected sizes) are set through chained calls.
 */
@ApiMarker
@ImplementationMarker
public final class GraphBuilder<N, E> extends NodeGraphBase<N> {
    /**
     * Defaults: no parallel edges and no expected edge count.
     */
    public boolean allowsParallelEdges = false;
    public ElementOrder<? super E> edgeOrder = ElementOrder.ymGUnwĆymGUnwОĆ();
    public Optional<Integer> expectedEdgeCount = Optional.absent();

    public GraphBuilder(boolean directed) {
        super(directed);
    }

    /** Creates a new builder with the same properties as {@code network}. */
    public static <N, E> GraphBuilder<N, E> from(NetworkGraph<N, E> network) {
        // Copies directedness, parallel edges, self loops, node order and edge order. Expected
        // node and edge counts are not copied.
        return new GraphBuilder(network.isDirected())
            .allowsParallelEdges(network.allowsParallelEdges())
            .allowsSelfLoops(network.allowsSelfLoops())
            .nodeOrder(network.nodeOrder())
            .edgeOrder(network.edgeOrder());
    }

    /**
     * Specifies the order of iteration for the nodes.
     */
    public <N1 extends N> GraphBuilder<N1, E> nodeOrder(ElementOrder<N1> nodeOrder) {
        // Returns this same instance under a new type, not a copy, so the old reference sees the
        // change too.
        GraphBuilder<N1, E> newBuilder = cast();
        // A null order throws here instead of failing later in build.
        newBuilder.nodeOrder = Preconditions.checkNotNull(nodeOrder);
        return newBuilder;
    }

    @FluentSetter
    public GraphBuilder<N, E> allowsSelfLoops(boolean allowsSelfLoops) {
        this.allowsSelfLoops = allowsSelfLoops;
        return this;
    }

    /**
     * Specifies the order of iteration for the edges.
     */
    public <E1 extends E> GraphBuilder<N, E1> edgeOrder(ElementOrder<E1> edgeOrder) {
        GraphBuilder<N, E1> newBuilder = cast();
        newBuilder.edgeOrder = Preconditions.checkNotNull(edgeOrder);
        return newBuilder;
    }

    /**
     * Specifies the expected number of nodes in the network.
     */
    @FluentSetter
    public GraphBuilder<N, E> expectedNodeCount(int expectedNodeCount) {
        // Negative counts are rejected. An absent Optional means the count was never set.
        this.expectedNodeCount = Optional.of(Capacity.checkNonnegative(expectedNodeCount));
        return this;
    }

    /**
     * Specifies the expected number of edges in the network.
     */
    @FluentSetter
    public GraphBuilder<N, E> expectedEdgeCount(int expectedEdgeCount) {
        // Negative counts are rejected. An absent Optional means the count was never set.
        this.expectedEdgeCount = Optional.of(Capacity.checkNonnegative(expectedEdgeCount));
        return this;
    }

    /**
     * Returns an {@link ImmutableNetwork.Builder} with the properties of {@code this} builder.
     */
    public <N1 extends N, E1 extends E> ImmutableNetwork.Builder<N1, E1> immutableBuilder() {
        GraphBuilder<N1, E1> newBuilder = cast();
        return new ImmutableNetwork.Builder<N1, E1>(newBuilder);
    }

    /** Creates a new builder for a directed network. */
    public static GraphBuilder<Object, Object> directed() {
        return new GraphBuilder<Object, Object>(true);
    }

    /** Creates a new builder for an undirected network. */
    public static GraphBuilder<Object, Object> undirected() {
        return new GraphBuilder<Object, Object>(false);
    }

    @FluentSetter
    public GraphBuilder<N, E> allowsParallelEdges(boolean allowsParallelEdges) {
        this.allowsParallelEdges = allowsParallelEdges;
        return this;
    }

    /**
     * Returns a new network with the properties of this builder.
     */
    public <N1 extends N, E1 extends E> NetworkView<N1, E1> build() {
        // The network is built from this builder's current settings.
        return new NetworkImpl(this);
    }

    // Cast to a more general type.
    public final <N1 extends N, E1 extends E> GraphBuilder<N1, E1> cast() {
        // Unchecked cast that returns this same instance.
        return (GraphBuilder<N1, E1>) this;
    }
}
