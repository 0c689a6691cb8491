/*
 * Evaluates a binary comparison that is true when the left value is not greater than the right,
 * matching the less-or-equal operator given to the base class.
 */
package com.lanmelor;

import java.util.Map;

import org.json.JSONObject;

public class GreaterThanExpression extends ConditionBase {
    @Override
    public Object evaluate(Map<String, JSONObject> objectMap) {
        Object valueA_Greater = this.left.evaluate(objectMap);
        // Null on either side yields null.
        if (valueA_Greater == null) return null;
        Object valueB_Greater = this.right.evaluate(objectMap);
        if (valueB_Greater == null) return null;
        return !(Boolean) NumberComparisons.greaterThan(valueA_Greater, (Number) valueB_Greater);
    }

    public GreaterThanExpression() {
        super(com.bytedance.adsdk.d.d.p.ox.LT_EQ);
    }
}
