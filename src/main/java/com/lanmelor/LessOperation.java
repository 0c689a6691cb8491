package com.lanmelor;

import java.util.Map;

import org.json.JSONObject;

/**
 * Less than: null when either operand is null; the right operand must be a number.
 */
public class LessOperation extends ConditionBase {
    public LessOperation() {
        super(com.bytedance.adsdk.d.d.p.ox.LT);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        Object l = left.evaluate(map);
        if (l == null) return null;
        Object r = right.evaluate(map);
        if (r == null) return null;
        return NumberComparisons.lessThan(l, (Number) r);
    }
}
