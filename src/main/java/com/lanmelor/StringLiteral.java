/*
 * Expression node for a fixed string: evaluating it ignores the cache and returns the value
 * unchanged.
 */
package com.lanmelor;

import java.util.Map;

import org.json.JSONObject;

/**
 * A string literal expression.
 */
public class StringLiteral implements ExprNode {
  public final String value;

  public StringLiteral(String value) {
    this.value = value;
  }

  @Override
  public Object evaluate(Map<String, JSONObject> cache) {
    return value;
  }

  @Override
  public ExprType getType() {
    return com.bytedance.adsdk.d.d.p.iw.STRING;
  }

  @Override
  public String describe() {
    // Quotes are added without escaping, so a value of it's is shown as 'it's'.
    return "'" + value + "'";
  }

  @Override
  public String toString() {
    return describe();
  }
}
