/*
 * Evaluates a greater-than comparison. Both operands are evaluated against the JSON map, a null
 * from either yields null, and otherwise the left result is compared with the right one as a
 * Number.
 */
package com.lanmelor;

import java.util.Map;

import org.json.JSONObject;

public class ProductFunction extends ConditionBase {
  public ProductFunction() {
    super(com.bytedance.adsdk.d.d.p.ox.GT);
  }

  @Override
  public Object evaluate(Map<String, JSONObject> context) {
    Object leftResult = this.left.evaluate(context);
    if (leftResult == null) return null;

    // Not reached when the left operand is null.
    Object rightResult = this.right.evaluate(context);
    if (rightResult == null) return null;

    return NumberComparisons.greaterThan(leftResult, (Number) rightResult);
  }

}
