/*
 * Base for visitors that inspect a TreeNode and return a boolean from visit.
 */
package com.lanmelor;

public abstract class NodeVisitor {
    public NodeVisitor() {

    }

    public abstract boolean visit(TreeNode node);
}
