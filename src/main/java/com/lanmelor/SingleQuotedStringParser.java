/*
 * Parses a single-quoted string literal and pushes its inner text onto the node stack; any other
 * character goes to the next resolver in the chain.
 */
package com.lanmelor;

import java.util.Deque;

public class SingleQuotedStringParser extends TokenParser {

    @Override
    public int parse(String expr, int i, Deque<ExprNode> stack, ExpressionResolver chain) {
        char ch = charAt(i, expr);
        if ('\'' != ch) {
            return chain.resolve(expr, i, stack);
        }
        int start = i + 1;
        int n = expr.length();
        while (start < n && '\'' != charAt(start, expr)) {
            start++;
        }
        if ('\'' != charAt(start, expr)) {
            throw new com.bytedance.adsdk.d.dq.dq("String expression not surrounded by '", expr.substring(i));
        }
        String lexeme = expr.substring(i + 1, start);
        stack.push(new StringLiteral(lexeme));
        // For 'ab' at index 0 the lexeme is ab and parsing resumes at index 4.
        return start + 1;
    }

}
