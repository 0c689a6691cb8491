package com.lanmelor;

import java.util.Map;

import org.json.JSONObject;

/**
 * Remainder: null when either operand is null; operands must be numbers.
 */
public class ModOperation extends ConditionBase {
    public ModOperation() {
        super(com.bytedance.adsdk.d.d.p.ox.MOD);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> map) {
        Object l = left.evaluate(map);
        if (l == null) return null;
        Object r = right.evaluate(map);
        if (r == null) return null;
        return NumberOps.mod((Number) l, (Number) r);
    }
}
