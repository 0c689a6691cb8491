package com.lanmelor;

import java.util.Map;

import org.json.JSONObject;

public class ProductFunction extends ConditionBase {
  public ProductFunction() {
    super(com.bytedance.adsdk.d.d.p.ox.GT);
  }

  @Override
  public Object evaluate(Map<String, JSONObject> context) {
    // A null from either operand yields null; the right operand is evaluated only when the left is
    // non-null.
    Object leftResult = this.leftOperand.evaluate(context);
    if (leftResult == null) return null;

    Object rightResult = this.rightOperand.evaluate(context);
    if (rightResult == null) return null;

    // A non-Number right result fails the cast.
    return NumberMath.combine(leftResult, (Number) rightResult);
  }

}
