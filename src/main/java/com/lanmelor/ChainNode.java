/*
 * Links nodes into a chain in which each node keeps its parent. ROOT is a BitRangeNode with a null
 * parent and a range of 0 to 0. withRange and withOffset each return a new child whose parent is
 * the receiver, and each subclass implements apply.
 */
package com.lanmelor;

public abstract class ChainNode {
    public static final ChainNode ROOT = new BitRangeNode(null, 0, 0);
    public final ChainNode parent;

    public ChainNode(ChainNode parent) {
        this.parent = parent;
    }

    public final ChainNode withRange(int start, int end) {
        return new BitRangeNode(this, start, end);
    }

    public final ChainNode withOffset(int start, int end) {
        return new OffsetChainNode(this, start, end);
    }

    public abstract void apply(BitArray input, byte[] output);

    public final ChainNode getParent() {
        return parent;
    }
}
