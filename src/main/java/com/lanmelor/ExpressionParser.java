/*
 * Compiles an expression string into an ExprNode tree and evaluates it against JSON objects. A
 * static chain of token parsers turns the text into nodes on a deque. parse(), run once by the
 * constructor, feeds the source through that chain, reverses the nodes and lets ExpressionBuilder
 * build rootNode, which evaluate() then walks.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ExpressionParser {

    public static final ExpressionResolver rootRule;

    static {
        TokenParser[] tokenParsers = new TokenParser[]{
                new TokenRule(),
                new LeftParenParser(),
                new ClosingParenHandler(),
                new SingleQuotedStringParser(),
                new FunctionNameParser(),
                new CommaTokenRule(),
                new NumberTokenParser(),
                new VariableParser(),
                new DefaultTokenParser()
        };

        // Terminal fallback returns the position unchanged, which parse() treats as an
        // unrecognized character.
        ExpressionResolver rule = new ExpressionResolver() {
            @Override
            public int resolve(String source, int tokenEnd, Deque<ExprNode> stack) {
                return tokenEnd;
            }
        };

        // Chain the parsers so each one falls back to the next
        for (int i = tokenParsers.length - 1; i >= 0; i--) {
            // Walking backwards wraps each parser around the chain built so far, so TokenRule is
            // tried first and DefaultTokenParser last.
            TokenParser parser = tokenParsers[i];
            ExpressionResolver prev = rule;
            rule = new ExpressionResolver() {
                @Override
                public int resolve(String input, int pos, Deque<ExprNode> nodeDeque) {
                    return parser.parse(input, pos, nodeDeque, prev);
                }
            };
        }

        rootRule = rule;
    }

    public final ExpressionResolver rule;
    public Deque<ExprNode> nodes = new LinkedList<ExprNode>();
    public String source;
    public ExprNode rootNode;

    public ExpressionParser(String expression, ExpressionResolver rule) {
        this.rule = rule;
        this.source = expression;
        try {
            parse();
        } catch (Exception e) {
            // Any parse failure, including the IllegalArgumentException below, is rethrown wrapped
            // with the expression text.
            throw new com.bytedance.adsdk.d.dq.d(expression, e);
        }
    }

    public static ExpressionParser compile(String expression) {
        return new ExpressionParser(expression, rootRule);
    }

    public <T> T evaluate(JSONObject jsonObject) {
        Map<String, JSONObject> map = new HashMap<>();
        // A single object is evaluated under the key "default_key".
        map.put("default_key", jsonObject);
        return evaluate(map);
    }

    public <T> T evaluate(Map<String, JSONObject> map) {
        return (T) rootNode.evaluate(map);
    }

    public final void parse() {
        int p = 0;
        int count = source.length();
        while (p < count) {
            int pos = rule.resolve(source, p, nodes);
            if (pos != p) {
                p = pos;
                continue;
            }

            throw new IllegalArgumentException("Unrecognized expression, unrecognized " +
                    "characters encountered during parsing:" + source.substring(0, p));
        }

        List<ExprNode> exprNodes = new ArrayList<ExprNode>();
        while (true) {
            ExprNode node = nodes.pollFirst();
            if (node == null) {
                break;
            }
            // Inserting each polled node at the front reverses the deque: [c, b, a] becomes [a, b,
            // c].
            exprNodes.add(0, node);
        }

        rootNode = ExpressionBuilder.parse(exprNodes, source, p);
        // With the deque released, parse() cannot run again; rootNode holds the result.
        nodes = null;

    }

}
