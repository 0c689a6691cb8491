package com.lanmelor;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Deque;
import java.util.Map;

import org.json.JSONObject;

/**
 * The last link of the expression tokenizer: reads an operator (two-character ones first) and
 * pushes it as an operator token; any other text is handed on.
 */
public class DefaultTokenParser extends TokenParser {

    @Override
    public int parse(String expression, int offset, Deque<ExprNode> nodes, ExpressionResolver next) {
        ox match = null;
        for (ox operator : ox.values()) {
            if (expression.startsWith(operator.dq(), offset)
                    && (match == null || operator.dq().length() > match.dq().length())) {
                match = operator;
            }
        }
        if (match == null) {
            return next.resolve(expression, offset, nodes);
        }
        nodes.push(new OperatorToken(match));
        return offset + match.dq().length();
    }

    /** An operator as read, before the operations are folded around it. */
    public static class OperatorToken implements ExprNode {
        public final ox operator;

        public OperatorToken(ox operator) {
            this.operator = operator;
        }

        @Override
        public Object evaluate(Map<String, JSONObject> context) {
            throw new UnsupportedOperationException(operator.dq());
        }

        @Override
        public ExprType getType() {
            return operator;
        }

        @Override
        public String describe() {
            return operator.dq();
        }

        @Override
        public String toString() {
            return describe();
        }
    }
}
