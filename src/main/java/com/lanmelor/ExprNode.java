package com.lanmelor;

import java.util.Map;

import org.json.JSONObject;

/**
 * A node of a parsed template expression: a token while parsing, a value or operation after.
 */
public interface ExprNode {
    /** The node's value against the data, which holds the template object under "default_key". */
    Object evaluate(Map<String, JSONObject> context);

    ExprType getType();

    /** The node written back as expression text. */
    String describe();
}
