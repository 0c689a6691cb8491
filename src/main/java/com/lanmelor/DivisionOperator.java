/*
 * Evaluates a division node: both operand subtrees are evaluated against the same map and
 * NumberOps.divide computes the quotient.
 */
package com.lanmelor;

import java.util.Map;

import org.json.JSONObject;

public class DivisionOperator extends ConditionBase {
    public DivisionOperator() {
        super(com.bytedance.adsdk.d.d.p.ox.DIVISION);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        Object dividend = left.evaluate(map);
        // A null left operand returns null without evaluating the right side; a non-Number operand
        // makes the cast below throw ClassCastException.
        if (dividend == null) {
            return null;
        }
        Object divisor = right.evaluate(map);
        if (divisor == null) {
            return null;
        }
        return NumberOps.divide((Number) dividend, (Number) divisor);
    }
}
