/*
 * Supplies JSON parsers built from expression strings. getParser wraps each expression in a
 * Template, which compiles it once and evaluates it against each JSONObject it is given.
 */
package com.lanmelor;

import org.json.JSONObject;

public class TemplateFactory implements JsonParserProvider {

    @Override
    public JsonParser getParser(String expression) {
        return Template.create(expression);
    }

    /**
     * 类注释：将表达式通过ExpressionParser进行求值，并且把结果作为字符串返回
     */
    public static class Template implements JsonParser {
        public String template;
        public ExpressionParser parser;

        public Template(String template) {
            this.template = template;
            this.parser = ExpressionParser.compile(template);
        }

        @Override
        public Object parse(JSONObject json) {
            // When compile produced null, the template text itself is returned unchanged.
            if (parser == null) {
                return template;
            }
            Object result = parser.evaluate(json);
            if (result instanceof String) {
                return result;
            }
            // A MethodResult is first run through OperatorFactory, and other values go through
            // String.valueOf, so a null result becomes the text null.
            if (result instanceof MethodResult) {
                return String.valueOf(OperatorFactory.execute((MethodResult) result));
            }
            return String.valueOf(result);
        }

        public static Template create(String template) {
            return new Template(template);
        }
    }
}
