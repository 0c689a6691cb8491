/*
 * Pushes a left-parenthesis node and advances one character when offset holds '(', otherwise hands
 * the same position to the given resolver.
 */
package com.lanmelor;

import java.util.Deque;

public class LeftParenParser extends TokenParser {

    @Override
    public int parse(String expression, int offset, Deque<ExprNode> nodeStack, ExpressionResolver priority) {

        char op = charAt(offset, expression);
        if ('(' != op) {
            return priority.resolve(expression, offset, nodeStack);
        }

        nodeStack.push(new WrappedRequest(com.bytedance.adsdk.d.d.p.p.LEFT_PAREN));

        // '('
        return offset + 1;
    }

}
