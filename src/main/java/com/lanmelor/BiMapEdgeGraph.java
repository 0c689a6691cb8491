/*
 * ofImmutable copies a given edge map into an immutable bimap, and createMutable starts an empty
 * hash bimap sized for two entries. The inverse view, from node to edge, answers which edges touch
 * a node.
 */
package com.lanmelor;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.ImmutableBiMap;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Incident edges kept in a bi-directional map from each edge to its adjacent node.
 */
@ApiMarker
public final class BiMapEdgeGraph<N, E> extends IncidentEdgeMap<N, E> {

    public BiMapEdgeGraph(Map<E, N> incidentEdgeMap) {
        super(incidentEdgeMap);
    }

    public static <N, E> BiMapEdgeGraph<N, E> ofImmutable(Map<E, N> incidentEdges) {
        return new BiMapEdgeGraph<>(ImmutableBiMap.copyOf(incidentEdges));
    }

    public static <N, E> BiMapEdgeGraph<N, E> createMutable() {
        return new BiMapEdgeGraph<>(HashBiMap.create(2));
    }

    @Override
    public Set<N> nodes() {
        // A bimap's values are unique, so they form a set; the wrapper stops callers from changing
        // it.
        return Collections.unmodifiableSet(((BiMap<E, N>)incidentEdges).values());
    }

    @Override
    public Set<E> incidentEdgesOf(N node) {
        return new InverseEdgeSet<>(((BiMap<E, N>)incidentEdges).inverse(), node);
    }
}
