/*
 * Tracks one node's incoming and outgoing edges in a directed graph and derives its predecessor
 * and successor views from them. Multisets counting how often each neighbor appears among the edge
 * maps' values are built on demand and held through soft references. Each edge insert or removal
 * updates a cache only while it still exists, and a cleared cache is rebuilt from the maps on the
 * next read.
 */
package com.lanmelor;

import com.google.common.collect.HashMultiset;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Multiset;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

@ApiMarker
public final class DirectedEdgeConnections<N, E> extends AbstractEdgeConnections<N, E> {
    /**
     * The garbage collector may clear either cache at any time, so readers go through dereference
     * and rebuild the multiset when it returns null.
     */
    @FinalField
    @CheckForNull
    public transient Reference<Multiset<N>> predecessorsCache;
    @FinalField
    @CheckForNull
    public transient Reference<Multiset<N>> successorsCache;

    /**
     * Takes immutable copies of both maps, so later changes to the caller's maps are not seen
     * here.
     */
    public static <N, E> DirectedEdgeConnections<N, E> of(Map<E, N> incomingEdges, Map<E, N> outgoingEdges, int selfLoopCount) {
        return new DirectedEdgeConnections<>(ImmutableMap.copyOf(incomingEdges), ImmutableMap.copyOf(outgoingEdges), selfLoopCount);
    }

    public final Multiset<N> predecessorMultiset() {
        Multiset<N> predecessors = dereference(predecessorsCache);
        if (predecessors == null) {
            predecessors = HashMultiset.create(inEdges.values());
            predecessorsCache = new SoftReference<>(predecessors);
        }
        return predecessors;
    }

    @Override
    public void putInEdge(E edge, N node) {
        super.putInEdge(edge, node);
        Multiset<N> predecessors = dereference(predecessorsCache);
        if (predecessors != null) {
            // This keeps the cached count for node in step with the in-edge just added, one count
            // per edge.
            Preconditions.checkTrue(predecessors.add(node));
        }
    }

    public final Multiset<N> successorMultiset() {
        Multiset<N> successors = dereference(successorsCache);
        if (successors == null) {
            successors = HashMultiset.create(outEdges.values());
            successorsCache = new SoftReference<>(successors);
        }
        return successors;
    }

    @Override
    public N removeInEdge(E edge) {
        N node = super.removeInEdge(edge);
        Multiset<N> predecessors = dereference(predecessorsCache);
        if (predecessors != null) {
            // A false result from remove would mean the cache held no count for node, out of step
            // with the in-edge map.
            Preconditions.checkTrue(predecessors.remove(node));
        }
        return node;
    }

    @Override
    public N removeOutEdge(E edge, boolean allowsSelfLoops) {
        N node = super.removeOutEdge(edge, allowsSelfLoops);
        Multiset<N> successors = dereference(successorsCache);
        if (successors != null) {
            Preconditions.checkTrue(successors.remove(node));
        }
        return node;
    }

    @Override
    public void putOutEdge(E edge, N node, boolean allowsSelfLoops) {
        super.putOutEdge(edge, node, allowsSelfLoops);
        Multiset<N> successors = dereference(successorsCache);
        if (successors != null) {
            Preconditions.checkTrue(successors.add(node));
        }
    }

    public DirectedEdgeConnections(Map<E, N> inEdges, Map<E, N> outEdges, int selfLoopCount) {
        super(inEdges, outEdges, selfLoopCount);
    }

    public static <N, E> DirectedEdgeConnections<N, E> createEmpty() {
        // With capacity 2 and load factor 1, each map stays small until a third edge forces a
        // resize.
        return new DirectedEdgeConnections<>(new HashMap(2, 1), new HashMap(2, 1), 0);
    }

    @CheckForNull
    public static <T> T dereference(@CheckForNull Reference<T> reference) {
        return reference == null ? null : reference.get();
    }

    @Override
    public Set<N> predecessors() {
        // Each distinct predecessor appears once, however many parallel edges come from it.
        return Collections.unmodifiableSet(predecessorMultiset().elementSet());
    }

    @Override
    public Set<E> edgesConnecting(N node) {
        return new ConnectingEdgeSet<E>(inEdges, node) {
            @Override
            public int size() {
                // The size is the number of in-edges whose source is node, read from the
                // predecessor count instead of by scanning the map.
                return predecessorMultiset().count(node);
            }
        };
    }

    @Override
    public Set<N> successors() {
        return Collections.unmodifiableSet(successorMultiset().elementSet());
    }
}
