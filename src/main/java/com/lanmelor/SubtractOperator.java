/*
 * A condition node that evaluates its left and right operands against the same params and
 * subtracts the right from the left. A null from either side gives a null result.
 */
package com.lanmelor;

import java.util.Map;

import org.json.JSONObject;

/**
 * Subtraction operator
 */
public class SubtractOperator extends ConditionBase {

    public SubtractOperator() {
        super(com.bytedance.adsdk.d.d.p.ox.MINUS);
    }

    @Override public Object evaluate(Map<String, JSONObject> params) {
        Object l = left.evaluate(params);
        // The right operand is not evaluated at all when the left one is null.
        if (l == null) return null;

        Object r = right.evaluate(params);
        if (r == null) return null;

        // Both results must be Numbers, or the cast throws ClassCastException.
        return NumberOps.subtract((Number) l, (Number) r);
    }
}
