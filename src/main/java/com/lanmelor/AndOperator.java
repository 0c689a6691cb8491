package com.lanmelor;

import java.util.Map;

import org.json.JSONObject;

/**
 * Logical and: true when both operands hold a valid value (see ExpressionBuilder.isValidValue); the right one is not evaluated when the left fails.
 */
public class AndOperator extends ConditionBase {
    public AndOperator() {
        super(com.bytedance.adsdk.d.d.p.ox.DOUBLE_AMP);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        return ExpressionBuilder.isValidValue(left.evaluate(map))
                && ExpressionBuilder.isValidValue(right.evaluate(map));
    }
}
