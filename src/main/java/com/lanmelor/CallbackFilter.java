/*
 * Adapts a Predicate into a NodeVisitor: visit passes each node to the stored predicate, and
 * returns false when the predicate is null.
 */
package com.lanmelor;

public class CallbackFilter extends NodeVisitor {
    public final Predicate callback;

    public interface Predicate {
        boolean accept(Node node);
    }

    public CallbackFilter(Predicate predicate) {
        this.callback = predicate;
    }

    @Override
    public boolean visit(Node node) {
        Predicate predicate = this.callback;
        return predicate != null && predicate.accept(node);
    }
}
