/*
 * Holds an optional ChildNode in addition to the message kept by BaseNode, and passes 2 as the
 * first base-constructor argument. Two nodes are equal only when their base state matches and
 * their children are equal, where two null children count as equal.
 */
package com.lanmelor;

public class CompositeNode extends BaseNode {

    public ChildNode child;

    public CompositeNode(String message) {
        super(2, message);
    }

    public ChildNode getChild() {
        return child;
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        if (!(obj instanceof CompositeNode)) {
            return false;
        }
        CompositeNode that = ((CompositeNode) obj);
        // A node with no child equals only another node with no child; a node with a child never
        // equals one without.
        return this.child != null
                ? this.child.equals(that.child)
                : that.child == null;
    }

    @Override
    public int hashCode() {
        // Only the base state is hashed, so nodes that differ only in their child share a hash,
        // which still agrees with equals.
        return super.hashCode();
    }

    @Override
    public String toString() {
        return (child != null ? "CompositeNode(" + child + ")" : "CompositeNode(no child)") + getSuffix();
    }

    public void setChild(ChildNode node) {
        child = node;
    }
}
