package com.lanmelor;

/**
 * A node that holds a dimension: other nodes depend on it for their margin, it is not a position.
 */
public class SentinelNode extends GraphNode {
    public SentinelNode(GraphOwner owner) {
        super(owner);
    }
}
