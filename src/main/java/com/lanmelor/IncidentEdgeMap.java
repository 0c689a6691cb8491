/*
 * Abstract per-node edge store that maps each edge to its incident node. In-edges and all-edges
 * are that same edge set, and both node views come from the subclass's nodeSet. The UnlessSelfLoop
 * variants do nothing for self-loops.
 */
package com.lanmelor;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.CheckForNull;

@ApiMarker
public abstract class IncidentEdgeMap<N, E> implements Network<N, E> {
    public final Map<E, N> incidentEdges;

    public IncidentEdgeMap(Map<E, N> incidentEdgeMap) {
        this.incidentEdges = Preconditions.checkNotNull(incidentEdgeMap);
    }

    @Override
    public Set<E> edges() {
        // This is a read-only view over the live key set, so later adds and removes show through.
        return Collections.unmodifiableSet(this.incidentEdges.keySet());
    }

    @Override
    public N incidentNode(E edge) {
        // Throws NullPointerException for an edge not in the map.
        return Objects.requireNonNull(this.incidentEdges.get(edge));
    }

    @Override
    public Set<N> adjacentNodes() {
        return nodeSet();
    }

    @Override
    public Set<N> nodes() {
        return nodeSet();
    }

    @Override
    public Set<E> inEdges() {
        return edges();
    }

    @Override
    public Set<E> allEdges() {
        return edges();
    }

    @Override
    public void addIncident(E edge, N node) {
        // Fails on an edge that is already present, because put then returns its previous node.
        Preconditions.checkArgument(this.incidentEdges.put(edge, node) == null);
    }

    @Override
    public N removeIncident(E edge) {
        // Throws NullPointerException when the edge was absent.
        return Objects.requireNonNull(this.incidentEdges.remove(edge));
    }

    @Override
    @CheckForNull
    public N removeEdgeUnlessSelfLoop(E edge, boolean selfLoop) {
        if (selfLoop) {
            return null;
        }
        return removeIncident(edge);
    }

    @Override
    public void addEdgeUnlessSelfLoop(E edge, N node, boolean selfLoop) {
        if (!selfLoop) {
            addIncident(edge, node);
        }
    }
}
