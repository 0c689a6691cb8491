package com.lanmelor;

import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public interface ExpressionResolver {
    /**
     * Receives the text, a start offset into it, and a caller-supplied deque of ExprNode.
     */
    int resolve(String charSequence, int offset, Deque<ExprNode> container);

    /**
     * A template value with each ${expression} in it replaced by the expression's value against
     * data (an expression alone gives its value's text); text without one is returned as it is.
     */
    static String resolve(String text, JSONObject data) {
        if (text == null || !text.contains("${")) {
            return text;
        }
        Matcher matcher = Pattern.compile("\\$\\{([^}]*)\\}").matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            Object value = TemplateFactory.Template.create(matcher.group(1)).parse(data);
            matcher.appendReplacement(result, Matcher.quoteReplacement(String.valueOf(value)));
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
