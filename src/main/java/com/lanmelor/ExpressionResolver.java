package com.lanmelor;

import java.util.Deque;

public interface ExpressionResolver {
    /**
     * Receives the text, a start offset into it, and a caller-supplied deque of ExprNode.
     */
    int resolve(String charSequence, int offset, Deque<ExprNode> container);
}
