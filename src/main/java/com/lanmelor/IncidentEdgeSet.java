package com.lanmelor;

import com.google.common.graph.EndpointPair;

import java.util.AbstractSet;
import java.util.Set;

import javax.annotation.CheckForNull;

/**
 * A class to represent an incident edge set between one node and all of its neighbors.
 */
@ApiMarker
public abstract class IncidentEdgeSet<N> extends AbstractSet<EndpointPair<N>> {
    public final N node;
    public final NodeGraph<N> graph;

    public IncidentEdgeSet(NodeGraph<N> graph, N node) {
        this.graph = graph;
        this.node = node;
    }

    @Override
    public boolean contains(@CheckForNull Object obj) {
        if (!(obj instanceof EndpointPair)) {
            return false;
        }
        EndpointPair<?> endpointPair = (EndpointPair<?>) obj;
        // When the graph is directed, only ordered pairs can match. Otherwise only unordered
        // pairs can.
        if (graph.isDirected()) {
            if (!endpointPair.isOrdered()) {
                return false;
            }
            Object source = endpointPair.source();
            Object target = endpointPair.target();
            // Matches if node is the source with target among successors, or the target with
            // source among predecessors.
            return (node.equals(source) && graph.successors(node).contains(target))
                    || (node.equals(target) && graph.predecessors(node).contains(source));
        } else {
            if (endpointPair.isOrdered()) {
                return false;
            }
            Set<N> adjacentNodes = graph.predecessors(node);
            Object nodeU = endpointPair.nodeU();
            Object nodeV = endpointPair.nodeV();
            // Either endpoint may be node, and the other must be in predecessors(node).
            return (node.equals(nodeV) && adjacentNodes.contains(nodeU))
                    || (node.equals(nodeU) && adjacentNodes.contains(nodeV));
        }
    }

    @Override
    public int size() {
        if (graph.isDirected()) {
            // A self-loop appears in both degrees, so it is subtracted once: in 2 and out 3 with a
            // loop gives 4.
            return graph.inDegree(node) + graph.outDegree(node)
                    - (graph.successors(node).contains(node) ? 1 : 0);
        } else {
            return graph.predecessors(node).size();
        }
    }

    @Override
    public boolean remove(@CheckForNull Object o) {
        // The set is a view that does not support removal.
        throw new UnsupportedOperationException();
    }
}
