package core.core.layout.base.core.core;

/**
 * Stand-in for a relocated constraint-layout type (not served): the kind of a dependency-graph
 * node. Its users name only UNKNOWN, a node's kind before one is given.
 */
public enum NodeLevel {
    UNKNOWN
}
