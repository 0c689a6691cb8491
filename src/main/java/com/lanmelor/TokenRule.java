/*
 * Skips ahead from pos with advance, then hands the token start to the resolver and returns its
 * result.
 */
package com.lanmelor;

import java.util.Deque;

public class TokenRule extends TokenParser {
    @Override
    public int parse(String s, int pos, Deque<ExprNode> result, ExpressionResolver res) {
        final int tokenStart = advance(pos, s);
        return res.resolve(s, tokenStart, result);
    }
}
