/*
 * Node in a tree of scopes that links only upward to its parent and is tagged with one of the kind
 * constants 1001 to 1005.
 */
package com.lanmelor;

public class ScopeNode {
    public final static int ROOT = 1001;
    public final static int GROUP = 1002;
    public final static int ELEMENT = 1003;
    public final static int ATTRIBUTE = 1004;
    public final static int TEXT = 1005;

    /**
     * Null for a root node; the parent link is fixed, while kind may change later.
     */
    public final ScopeNode parent;
    public int kind;

    public ScopeNode(ScopeNode aParent, int aNodeType) {
        parent = aParent;
        kind = aNodeType;
    }
}
