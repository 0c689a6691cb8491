/*
 * Expression node for a numeric literal: the text is parsed once in the constructor, and
 * evaluation returns that number regardless of the lookup map.
 */
package com.lanmelor;

import java.util.Map;

import org.json.JSONObject;

public class NumberValue implements ExprNode {
    public Number value;

    public NumberValue(String text) {
        // Text without a dot becomes an Integer, or a Long if out of int range, e.g. "3000000000";
        // exponent forms without a dot such as "1e5" make both parses throw.
        if (text.indexOf('.') < 0) {
            try {
                value = Integer.valueOf(text);
            } catch (NumberFormatException ex) {
                value = Long.valueOf(text);
            }
        } else {
            // Decimals are kept as Float unless they overflow its range
            value = Float.valueOf(text);
            if (Float.isInfinite((Float) value)) {
                // For example "1.0e39" overflows Float and is kept as a Double.
                value = Double.valueOf(text);
            }
        }
    }

    @Override
    public Object evaluate(Map<String, JSONObject> lookup) {
        return value;
    }

    @Override
    public ExprType getType() {
        return com.bytedance.adsdk.d.d.p.iw.NUMBER;
    }

    @Override
    public String describe() {
        return value.toString();
    }

    @Override
    public String toString() {
        return describe();
    }
}
