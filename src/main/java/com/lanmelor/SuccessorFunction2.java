/*
 * Maps a node to the nodes it leads to, defining a graph's edges.
 */
package com.lanmelor;

@GraphMarker
@ImplementationMarker
@UsageHint("Implement with a lambda, or use GraphBuilder to build a Graph with the desired edges")
public interface SuccessorFunction2<N> {
    Iterable<? extends N> successors(N n);
}
