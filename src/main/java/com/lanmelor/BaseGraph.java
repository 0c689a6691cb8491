package com.lanmelor;

import com.google.errorprone.annotations.DoNotMock;

/**
 * A function that returns the successors of a graph node.
 */
@ApiMarker
@DoNotMock("Implement with a lambda, or use GraphBuilder to build a Graph with the desired edges")
@ImplementationMarker
public interface BaseGraph<N> {

    /**
     * Returns the nodes which have an incoming edge from {@code node}.
     */
    Iterable<? extends N> successors(N node);

}
