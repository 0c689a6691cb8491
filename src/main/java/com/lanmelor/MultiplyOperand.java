package com.lanmelor;

import java.util.Map;

import org.json.JSONObject;

/**
 * Multiplies the values of the left and right child expressions as Numbers.
 */
public class MultiplyOperand extends ConditionBase {

    public MultiplyOperand(){
        super(com.bytedance.adsdk.d.d.p.ox.MULTI);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> jsonObjHashMap) {
        // Left is evaluated first, and a null result returns null without evaluating right. A
        // non-Number value throws ClassCastException.
        Object leftValue = left.evaluate(jsonObjHashMap);
        if(leftValue == null) {
            return null;
        } else {
            Object rightValue = right.evaluate(jsonObjHashMap);
            return rightValue == null?null:NumberOps.multiply((Number)leftValue, (Number)rightValue);
        }
    }
}
