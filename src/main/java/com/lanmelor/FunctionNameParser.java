package com.lanmelor;

import java.util.Deque;

public class FunctionNameParser extends TokenParser {
    @Override // com.lanmelor.TokenParser
    public int parse(String expression, int start, Deque<ExprNode> stack, Resolver3 resolver) {
        StringBuilder name = new StringBuilder();
        int index = start;
        while (true) {
            char ch = charAt(index, expression);
            if (CharMatcher.isLetter(ch) || CharMatcher.isDigit(ch)) {
                name.append(ch);
                index++;
            } else if (ch == '(') {
                stack.push(new FunctionCallExpression(name.toString()));
                return index + 1;
            } else {
                return resolver.resolve(expression, start, stack);
            }
        }
    }
}
