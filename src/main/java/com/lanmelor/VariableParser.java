/*
 * Reads an identifier starting with a letter and pushes it as a keyword or variable node, or hands
 * non-letter positions to the resolver.
 */
package com.lanmelor;

import java.util.Deque;

/**
 * 变量解析器
 */
public class VariableParser extends TokenParser {

    @Override
    public int parse(String expression, int offset, Deque<ExprNode> nodeStack, ExpressionResolver priority) {
        char op = charAt(offset, expression);
        if (!Character.isLetter(op)) {
            return priority.resolve(expression, offset, nodeStack);
        }

        return readVariable(expression, offset, nodeStack);
    }

    public final int readVariable(String expression, int offset, Deque<ExprNode> nodeStack) {
        int end = offset;
        while (true) {
            char c = charAt(end, expression);
            // The name runs while characters are letters, digits, '.', '[', ']', '_' or '-', so
            // "a.b[0]-c+1" yields "a.b[0]-c" and returns 8.
            if ((!Character.isLetter(c))
                    && (!Character.isDigit(c))
                    && ('.' != c)
                    && ('[' != c)
                    && (']' != c)
                    // 下划线也作为变量名的一部分
                    && ('_' != c)
                    && ('-' != c)) {
                break;
            }
            end++;
        }

        String var = expression.substring(offset, end);
        final Object keyword = com.bytedance.adsdk.d.d.p.dq.dq(var);
        // A non-null lookup result marks a keyword; either node holds the same text.
        final ExprNode node = keyword != null ? new KeywordNode(var) : new VariableNode(var);
        nodeStack.push(node);
        return end;
    }
}
