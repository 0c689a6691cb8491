/*
 * Declares a graph whose edges of type E are objects in their own right, queried by node or by
 * endpoint pair, and also usable as a successor function. The annotations mark it as not to be
 * instantiated directly, and the message points callers to NetworkBuilder. asGraph exposes the
 * node-only graph view, and nodeOrder and edgeOrder give the iteration order of nodes and edges.
 */
package com.lanmelor;

import com.google.common.graph.ElementOrder;
import com.google.common.graph.EndpointPair;

import java.util.Set;

import javax.annotation.CheckForNull;

@ApiMarker
@DoNotInstantiate("Use NetworkBuilder to create a real instance")
@ImplementationMarker
public interface NetworkGraph<N, E> extends SuccessorFunction2<N>, SuccessorFunction<N>
{
    @Override
    public abstract Set<N> successors(final N n);

    public abstract Set<E> incidentEdges(final N n);

    public abstract EndpointPair<N> incidentNodes(final E e);

    public abstract Graph<N> asGraph();

    public abstract boolean hasEdgeConnecting(final N n, final N n2);

    public abstract ElementOrder<N> nodeOrder();

    public abstract Set<N> predecessors(final N n);

    public abstract int inDegree(final N n);

    public abstract Set<E> edgesConnecting(final N n, final N n2);

    @CheckForNull
    public abstract E edgeOf(final EndpointPair<N> endpointPair);

    public abstract Set<E> outEdges(final N n);

    public abstract boolean allowsParallelEdges();

    public abstract Set<E> adjacentEdges(final EndpointPair<N> endpointPair);

    public abstract Set<E> inEdges(final N n);

    @CheckForNull
    public abstract E edgeBetween(final N n, final N n2);

    /**
     * equals and hashCode are redeclared abstract, so every implementation must define its own
     * equality rather than inherit Object's identity-based equality.
     */
    @Override
    public abstract boolean equals(@CheckForNull final Object o);

    public abstract Set<N> adjacentNodes(final N n);

    @Override
    public abstract int hashCode();

    public abstract Set<N> nodes();

    public abstract Set<E> adjacentEdgesOf(final E e);

    public abstract int degree(final N n);

    public abstract Set<E> edges();

    public abstract ElementOrder<E> edgeOrder();

    public abstract boolean isDirected();

    public abstract int outDegree(final N n);

    public abstract boolean containsEdge(final EndpointPair<N> endpointPair);

    public abstract boolean allowsSelfLoops();

}
