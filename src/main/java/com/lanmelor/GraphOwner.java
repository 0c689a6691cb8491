package com.lanmelor;

/**
 * The run that owns dependency-graph nodes (GraphNode) of one widget: it takes over the nodes that
 * defer their resolution to it.
 */
public abstract class GraphOwner {
    /** The widget whose positions the nodes resolve. */
    public Element2 info;

    /** Resolves a deferred node once all its dependencies have resolved. */
    public abstract void enqueue(GraphNode node);
}
