package com.lanmelor;

import com.bytedance.adsdk.d.d.p.iw;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A variable of an expression: a path into the template object such as "ad.images[0].url".
 */
public class VariableNode implements ExprNode {
    public final String name;

    public VariableNode(String name) {
        this.name = name;
    }

    /** The value at the path, or null when a step of it is missing. */
    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        Object current = context.get("default_key");
        for (String step : name.replace("[", ".").replace("]", "").split("\\.")) {
            if (step.isEmpty()) {
                continue;
            }
            if (current instanceof JSONObject) {
                current = ((JSONObject) current).opt(step);
            } else if (current instanceof JSONArray) {
                try {
                    current = ((JSONArray) current).opt(Integer.parseInt(step));
                } catch (NumberFormatException e) {
                    return null;
                }
            } else {
                return null;
            }
        }
        return current == JSONObject.NULL ? null : current;
    }

    @Override
    public ExprType getType() {
        return iw.VARIABLE;
    }

    @Override
    public String describe() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
