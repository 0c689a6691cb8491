/*
 * Closes a bracket while parsing onto a shared node deque. Nodes are popped back to the nearest
 * METHOD or LEFT_PAREN node. They are then either split at commas into arguments of that call
 * node, which is pushed back, or parsed into one node that replaces the group.
 */
package com.lanmelor;

import com.bytedance.adsdk.d.d.p.d;
import com.bytedance.adsdk.d.d.p.p;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class ClosingParenHandler extends TokenParser {

    @Override
    public int parse(String str, int offset, Deque<ExprNode> deque, ExpressionResolver resolver) {
        if (')' != charAt(offset, str)) {
            return resolver.resolve(str, offset, deque);
        }
        ExprNode first;
        int i;
        LinkedList<ExprNode> args = new LinkedList<>();
        // Polling the head and prepending keeps args in source order. A LEFT_PAREN is consumed
        // here, while a METHOD node is pushed back later.
        do {
            first = deque.pollFirst();
            if (first == null) {
                break;
            }
            if (first.getType() == d.METHOD) {
                break;
            }
            if (first.getType() == p.LEFT_PAREN) {
                break;
            }
            args.addFirst(first);
        } while (first.getType() != p.LEFT_PAREN);

        // The deque ran out with no opener, so the message reports the input up to this ')'.
        if (first == null) {
            throw new IllegalArgumentException(str.substring(0, offset));
        }

        if (first.getType() == d.METHOD) {
            FunctionCallExpression function = (FunctionCallExpression) first;
            List<ExprNode> argList = new LinkedList<>();
            LinkedList<ExprNode> current = new LinkedList<>();
            // For example, a , b c gives parse(a) and parse(b c), and an empty group gives no
            // arguments.
            for (ExprNode param : args) {
                if (param.getType() == p.COMMA) {
                    argList.add(ExpressionBuilder.parse(current, str, offset));
                    current.clear();
                } else {
                    current.addLast(param);
                }
            }
            if (!current.isEmpty()) {
                argList.add(ExpressionBuilder.parse(current, str, offset));
            }

            function.setArgs(argList.toArray(new ExprNode[argList.size()]));
            i = offset + 1;
            deque.push(function);
        } else {
            deque.push(ExpressionBuilder.parse(args, str, offset));
            i = offset + 1;
        }
        return i;
    }
}
