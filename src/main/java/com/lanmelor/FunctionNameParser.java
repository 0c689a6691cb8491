/*
 * Parses a run of letters and digits as a function name: when a '(' follows, it pushes a
 * FunctionCallExpression and continues after the parenthesis; otherwise the resolver handles the
 * token from the start.
 */
package com.lanmelor;

import java.util.Deque;

public class FunctionNameParser extends TokenParser {
    @Override // com.lanmelor.TokenParser
    public int parse(String expression, int start, Deque<ExprNode> stack, ExpressionResolver resolver) {
        StringBuilder name = new StringBuilder();
        int index = start;
        while (true) {
            char ch = charAt(index, expression);
            if (Character.isLetter(ch) || Character.isDigit(ch)) {
                name.append(ch);
                index++;
            } else if (ch == '(') {
                stack.push(new FunctionCallExpression(name.toString()));
                return index + 1;
            } else {
                // For example "pi+1" stops at '+', so the resolver restarts at the original start
                // index.
                return resolver.resolve(expression, start, stack);
            }
        }
    }
}
