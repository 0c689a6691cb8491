package com.lanmelor;

import java.util.Map;

import org.json.JSONObject;

/**
 * Inequality: the negation of EqualsOperation.
 */
public class NotEqualsOperation extends ConditionBase {
    public NotEqualsOperation() {
        super(com.bytedance.adsdk.d.d.p.ox.NOT_EQ);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        return !EqualsOperation.valuesEqual(left.evaluate(map), right.evaluate(map));
    }
}
