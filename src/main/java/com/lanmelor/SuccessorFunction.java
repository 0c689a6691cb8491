package com.lanmelor;

/**
 * Gives the nodes that have an edge to a node.
 */
@GraphMarker
@ImplementationMarker
public interface SuccessorFunction<N> {
    Iterable<? extends N> predecessors(N node);
}
