package com.lanmelor;

import java.util.Map;

import org.json.JSONObject;

/**
 * Equality: numbers compare by value whatever their box (1 == 1.0), anything else with equals.
 */
public class EqualsOperation extends ConditionBase {
    public EqualsOperation() {
        super(com.bytedance.adsdk.d.d.p.ox.EQ);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        return valuesEqual(left.evaluate(map), right.evaluate(map));
    }

    public static boolean valuesEqual(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }
}
