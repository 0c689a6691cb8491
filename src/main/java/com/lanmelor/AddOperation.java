package com.lanmelor;

import java.util.Map;

import org.json.JSONObject;

/**
 * Addition: null when either operand is null; operands must be numbers.
 */
public class AddOperation extends ConditionBase {
    public AddOperation() {
        super(com.bytedance.adsdk.d.d.p.ox.PLUS);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        Object l = left.evaluate(map);
        if (l == null) return null;
        Object r = right.evaluate(map);
        if (r == null) return null;
        return NumberOps.add((Number) l, (Number) r);
    }
}
