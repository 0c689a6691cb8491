/*
 * Tokenizer rule that turns a single comma into a COMMA node and hands any other character to the
 * next resolver unchanged.
 */
package com.lanmelor;

import java.util.Deque;

public class CommaTokenRule extends TokenParser {
    @Override
    public int parse(String c, int pos, Deque<ExprNode> stack, ExpressionResolver handler) {
        if (',' != charAt(pos, c)) {
            return handler.resolve(c, pos, stack);
        }

        // Push a comma token and move past it
        stack.push(new WrappedRequest(com.bytedance.adsdk.d.d.p.p.COMMA));
        return pos + 1;
    }
}
